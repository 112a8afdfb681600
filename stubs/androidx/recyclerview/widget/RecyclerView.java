// Stand-in for androidx.recyclerview.widget.RecyclerView, under the member names of the release build
// (a_2, b_2, x, ...) plus the plain Adapter/ViewHolder pair. A small working list without recycling: it makes a
// holder for every item, binds it, and lays the item views out in one scrolling column, row or grid (a ScrollView
// or HorizontalScrollView holding LinearLayouts) as its layout manager says; it rebinds when the adapter's data changes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    public static final int VERTICAL = 1;

    a_2 adapter;
    LayoutManager layout;
    final List<x> holders = new ArrayList<>();
    final List<Helper> helpers = new ArrayList<>();
    Helper taking;
    /** A ScrollView or HorizontalScrollView holding content. */
    FrameLayout scroller;
    LinearLayout content;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a_2 adapter) {
        if (this.adapter != null) this.adapter.a.lists.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.a.lists.add(this);
        fill(true);
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        layout.list = this;
        fill(true);
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    /** Item animations are not played. */
    public void setItemAnimator(b.s.a.k animator) {
    }

    /** The item view at that adapter position, or null. */
    public View getItemView(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position).b_4 : null;
    }

    /** The holder whose item view is under (px, py), in this list's coordinates, or null. */
    public x holderAt(float px, float py) {
        if (content == null) return null;
        for (x h : holders) {
            int[] at = inContent(h.b_4);
            float l = at[0] + content.getLeft() - scroller.getScrollX() + scroller.getLeft();
            float t = at[1] + content.getTop() - scroller.getScrollY() + scroller.getTop();
            if (px >= l && px < l + h.b_4.getWidth() && py >= t && py < t + h.b_4.getHeight()) return h;
        }
        return null;
    }

    public void smoothScrollBy(int dx, int dy) {
        if (scroller instanceof ScrollView) ((ScrollView) scroller).smoothScrollBy(dx, dy);
        else if (scroller != null) ((HorizontalScrollView) scroller).smoothScrollBy(dx, dy);
    }

    public void addHelper(Helper helper) {
        helpers.add(helper);
    }

    /** The adapter's data changed. */
    void changed() {
        fill(false);
        for (Helper h : helpers) h.changed();
    }

    /** Makes and binds the holders; fresh drops the old ones first. */
    @SuppressWarnings("unchecked")
    void fill(boolean fresh) {
        if (fresh) {
            for (x h : holders) h.position = -1;
            holders.clear();
        }
        if (adapter == null || layout == null) {
            removeAllViews();
            scroller = null;
            content = null;
            return;
        }
        int n = adapter.a(), had = holders.size();
        while (holders.size() > n) holders.remove(holders.size() - 1).position = -1;
        while (holders.size() < n) holders.add(adapter.b(this, 0));
        for (int i = 0; i < n; i++) {
            x h = holders.get(i);
            h.position = i;
            adapter.b(h, i);
        }
        if (fresh || n != had || content == null) place();
    }

    /** Puts the item views in one column or row, or in rows (columns) of spans cells. */
    void place() {
        boolean vertical = layout.orientation == VERTICAL;
        Context c = getContext();
        if (scroller == null || (scroller instanceof ScrollView) != vertical) {
            removeAllViews();
            scroller = vertical ? new ScrollView(c) : new HorizontalScrollView(c);
            content = new LinearLayout(c);
            content.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            scroller.addView(content, vertical ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (x h : holders) {
            if (h.b_4.getParent() instanceof ViewGroup) ((ViewGroup) h.b_4.getParent()).removeView(h.b_4);
        }
        content.removeAllViews();
        int spans = layout.spans;
        LinearLayout line = null;
        for (int i = 0; i < holders.size(); i++) {
            View v = holders.get(i).b_4;
            if (spans <= 1) {
                content.addView(v);
                continue;
            }
            if (i % spans == 0) {
                line = new LinearLayout(c);
                line.setOrientation(vertical ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                line.setWeightSum(spans);
                content.addView(line, vertical
                        ? new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            FrameLayout cell = new FrameLayout(c);
            cell.addView(v);
            line.addView(cell, vertical ? new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        }
    }

    /** Where the view lies inside content. */
    int[] inContent(View v) {
        int[] at = new int[2];
        for (View p = v; p != content && p != null; p = (View) p.getParent()) {
            at[0] += p.getLeft();
            at[1] += p.getTop();
        }
        return at;
    }

    /** Runs the layout manager's pending scroll (LinearLayoutManager.f), once laid out. */
    void scrollPending() {
        if (layout == null || layout.pending < 0 || content == null) return;
        View v = getItemView(layout.pending);
        int offset = layout.pendingOffset;
        layout.pending = -1;
        if (v == null) return;
        int[] at = inContent(v);
        if (layout.orientation == VERTICAL) scroller.scrollTo(0, at[1] - offset);
        else scroller.scrollTo(at[0] - offset, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scrollPending();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        for (Helper h : helpers) h.see(e);
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        for (Helper h : helpers) {
            if (h.intercept(e)) {
                taking = h;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (taking == null) return super.onTouchEvent(e);
        taking.touch(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) taking = null;
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (Helper h : helpers) h.draw(canvas);
        super.dispatchDraw(canvas);
    }

    /** Hook for the list's helpers (b.s.a.F snap, b.s.a.y swipe). */
    public abstract static class Helper {
        /** Every touch event that reaches the list. */
        public void see(MotionEvent e) {
        }

        /** True takes the gesture from the items; its further events come to touch. */
        public boolean intercept(MotionEvent e) {
            return false;
        }

        public void touch(MotionEvent e) {
        }

        /** Draws before the item views are drawn. */
        public void draw(Canvas canvas) {
        }

        /** The adapter's data changed and the holders were rebound. */
        public void changed() {
        }
    }

    /** How the items are laid out: orientation and spans per line. */
    public abstract static class LayoutManager {
        int orientation = VERTICAL, spans = 1;
        RecyclerView list;
        /** Item to scroll to at the next layout (-1 none) and its offset from the start. */
        int pending = -1, pendingOffset;

        public boolean canScrollVertically() {
            return orientation == VERTICAL;
        }
    }

    /** Adapter: b(ViewGroup, int) makes a holder, b(VH, int) binds it, a() counts the items. */
    public abstract static class a_2<VH extends x> {
        /** Its observers; a.b() says that the data changed. */
        public final b_2 a = new b_2();

        public abstract VH b(ViewGroup parent, int viewType);

        public abstract void b(VH holder, int position);

        public abstract int a();
    }

    /** The adapter's observers. */
    public static class b_2 {
        final List<RecyclerView> lists = new ArrayList<>();

        /** The data changed: every list showing the adapter rebinds. */
        public void b() {
            for (RecyclerView list : new ArrayList<>(lists)) list.changed();
        }
    }

    /** View holder: b_4 is its item view. */
    public abstract static class x {
        public final View b_4;
        int position = -1;

        public x(View itemView) {
            b_4 = itemView;
        }

        /** Its adapter position, -1 when it has none. */
        public int k() {
            return position;
        }
    }

    /** The adapter under its plain names. */
    public abstract static class Adapter<VH extends ViewHolder> extends a_2<VH> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void notifyDataSetChanged() {
            a.b();
        }

        @Override
        public VH b(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @Override
        public void b(VH holder, int position) {
            onBindViewHolder(holder, position);
        }

        @Override
        public int a() {
            return getItemCount();
        }
    }

    /** The view holder under its plain names. */
    public static class ViewHolder extends x {
        public final View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
