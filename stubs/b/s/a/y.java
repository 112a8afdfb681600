// Stand-in for the release build's ItemTouchHelper (b.s.a.y), swipe part only: a horizontal drag on a row of the
// list calls the callback's draw method (from the list's dispatchDraw) with the current dX while the row moves;
// let go past half the row's width, the row goes out and the callback's swiped method hears the direction
// (4 left, 8 right), otherwise the row springs back (draw with dX 0, not active).
package b.s.a;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class y extends RecyclerView.Helper {
    static final int LEFT = 4, RIGHT = 8, ACTION_STATE_SWIPE = 1;

    public final d_2 callback;
    RecyclerView list;
    /** The row under the finger, and the row being moved (or swiped out). */
    RecyclerView.x candidate, holder;
    float downX, downY, dX;
    boolean active;
    int slop;

    public y(d_2 callback) {
        this.callback = callback;
    }

    /** Attaches to the list. */
    public void a(RecyclerView list) {
        this.list = list;
        slop = ViewConfiguration.get(list.getContext()).getScaledTouchSlop();
        list.addHelper(this);
    }

    @Override
    public boolean intercept(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            candidate = list.holderAt(downX, downY);
        } else if (action == MotionEvent.ACTION_MOVE && candidate != null) {
            float dx = e.getX() - downX, dy = e.getY() - downY;
            if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy)
                    && (callback.swipeDirs & (dx < 0 ? LEFT : RIGHT)) != 0) {
                holder = candidate;
                candidate = null;
                active = true;
                dX = dx;
                list.invalidate();
                return true;
            }
        }
        return false;
    }

    @Override
    public void touch(MotionEvent e) {
        if (holder == null) return;
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            dX = e.getX() - downX;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            active = false;
            int width = holder.b_4.getWidth();
            if (action == MotionEvent.ACTION_UP && Math.abs(dX) > width / 2f) {
                // swiped: the row goes all the way out, then the callback hears it
                dX = dX < 0 ? -width : width;
                list.invalidate();
                callback.a(holder, dX < 0 ? LEFT : RIGHT);
                return;
            }
            dX = 0;
        }
        list.invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (holder == null) return;
        callback.a(canvas, list, holder, dX, 0, ACTION_STATE_SWIPE, active);
        // sprung back: nothing more to draw
        if (!active && dX == 0) holder = null;
    }

    @Override
    public void changed() {
        // the rows were rebound: a swiped-out row comes back in place
        if (holder != null) {
            holder.b_4.setTranslationX(0);
            holder.b_4.setTranslationY(0);
        }
        holder = null;
        active = false;
        dX = 0;
    }

    /** The callback (SimpleCallback): move and swipe directions, draw, move and swiped. */
    public abstract static class d_2 {
        public final int swipeDirs;

        public d_2(int dragDirs, int swipeDirs) {
            this.swipeDirs = swipeDirs;
        }

        /** Move: whether source may take target's place (rows are only swiped here, never dragged). */
        public abstract boolean b(RecyclerView list, RecyclerView.x source, RecyclerView.x target);

        /** Draws a row that is being moved; by default moves its view by dX, dY. */
        public void a(Canvas c, RecyclerView list, RecyclerView.x holder, float dX, float dY, int actionState,
                      boolean active) {
            B.a.a(c, list, holder.b_4, dX, dY, actionState, active);
        }

        /** Swiped: direction 4 left, 8 right. */
        public abstract void a(RecyclerView.x holder, int direction);
    }
}
