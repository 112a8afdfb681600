// Stand-in for the release build's snap helper (b.s.a.F, LinearSnapHelper): when a touch on the list ends,
// the list scrolls so the item nearest its centre is centred.
package b.s.a;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class F extends RecyclerView.Helper {
    public RecyclerView list;

    /** Attaches to the list. */
    public void a(RecyclerView list) {
        this.list = list;
        list.addHelper(this);
    }

    @Override
    public void see(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) list.post(this::snap);
    }

    void snap() {
        if (list.getLayoutManager() == null) return;
        boolean vertical = list.getLayoutManager().canScrollVertically();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        int centre = vertical ? at[1] + list.getHeight() / 2 : at[0] + list.getWidth() / 2;
        Integer best = null;
        View item;
        for (int i = 0; (item = list.getItemView(i)) != null; i++) {
            item.getLocationInWindow(at);
            int d = (vertical ? at[1] + item.getHeight() / 2 : at[0] + item.getWidth() / 2) - centre;
            if (best == null || Math.abs(d) < Math.abs(best)) best = d;
        }
        if (best != null && best != 0) list.smoothScrollBy(vertical ? 0 : best, vertical ? best : 0);
    }
}
