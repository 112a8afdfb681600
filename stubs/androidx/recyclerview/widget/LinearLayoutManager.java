// Stand-in for androidx.recyclerview.widget.LinearLayoutManager under the release build's member names:
// the list lays its items out in one scrolling column (VERTICAL) or row (HORIZONTAL). Reverse layout is not
// supported (every caller passes false).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0, VERTICAL = 1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    /** Scrolls so the item at position starts offset px from the list's start (after the next layout if needed). */
    public void f(int position, int offset) {
        pending = position;
        pendingOffset = offset;
        if (list != null && list.isLaidOut() && !list.isLayoutRequested()) list.scrollPending();
    }
}
