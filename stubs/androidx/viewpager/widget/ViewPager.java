// Stands in for androidx.viewpager.widget.ViewPager under the release-build names the app calls
// (a(boolean, g) sets the page transformer, a(f) adds a page-change listener): pages side by side,
// turned by a horizontal swipe.
package androidx.viewpager.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {

    /** Page-change listener: scrolled, selected, scroll state (0 idle, 1 dragging, 2 settling). */
    public interface f {
        void a(int position, float offset, int offsetPixels);

        void b(int position);

        void a(int state);
    }

    /** Page transformer: position is the page's place relative to the shown one (0 shown, -1 left, 1 right). */
    public interface g {
        void a(View page, float position);
    }

    public b.x.a.a_2 adapter;
    public final List<Object> pages = new ArrayList<>();
    public final List<f> listeners = new ArrayList<>();
    public g transformer;
    public boolean reverseDrawingOrder;
    public int current;

    private final int touchSlop, minFling, flingDistance;
    private boolean dragging;
    private float downX, downY, lastX;
    private VelocityTracker tracker;
    private ValueAnimator settle;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledPagingTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        flingDistance = (int) (25 * getResources().getDisplayMetrics().density);
        setChildrenDrawingOrderEnabled(true);
    }

    /** Replaces all pages: the old adapter removes its pages, the new one makes them. */
    public void setAdapter(b.x.a.a_2 newAdapter) {
        if (settle != null) settle.cancel();
        for (int i = 0; i < pages.size(); i++) adapter.a(this, i, pages.get(i));
        pages.clear();
        adapter = newAdapter;
        current = 0;
        scrollTo(0, 0);
        if (newAdapter != null) {
            for (int i = 0; i < newAdapter.a(); i++) pages.add(newAdapter.a(this, i));
        }
        requestLayout();
    }

    public int getCurrentItem() {
        return current;
    }

    /** Sets the page transformer, run for every page on each scroll. */
    public void a(boolean reverseDrawingOrder, g transformer) {
        this.reverseDrawingOrder = reverseDrawingOrder;
        this.transformer = transformer;
        requestLayout();
    }

    /** Adds a page-change listener. */
    public void a(f listener) {
        listeners.add(listener);
    }

    private int pageWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int positionOf(View child) {
        for (int i = 0; i < pages.size(); i++) {
            if (adapter.a(child, pages.get(i))) return i;
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int w = MeasureSpec.makeMeasureSpec(pageWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = pageWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + positionOf(child) * w;
            child.layout(left, getPaddingTop(), left + w, getPaddingTop() + child.getMeasuredHeight());
        }
        // The shown page is scrolled into view unless a drag or a turn is moving it.
        boolean moving = dragging || (settle != null && settle.isRunning());
        if (!moving && getScrollX() != current * w) scrollTo(current * w, 0);
        else scrolled();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        scrolled();
    }

    /** Tells the listeners where the scroll is and runs the transformer for every page. */
    private void scrolled() {
        int w = pageWidth();
        if (w <= 0) return;
        int x = getScrollX();
        int position = x / w;
        int px = x - position * w;
        for (int i = 0; i < listeners.size(); i++) listeners.get(i).a(position, px / (float) w, px);
        if (transformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            transformer.a(child, (child.getLeft() - getPaddingLeft() - x) / (float) w);
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        return reverseDrawingOrder ? childCount - 1 - drawingPosition : drawingPosition;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(ev)) drag(ev.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.recycle();
                tracker = null;
                break;
            default:
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pages.isEmpty()) return false;
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startsDrag(ev)) drag(ev.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    tracker.computeCurrentVelocity(1000);
                    float velocity = ev.getActionMasked() == MotionEvent.ACTION_UP ? tracker.getXVelocity() : 0;
                    dragging = false;
                    release(velocity, ev.getX() - downX);
                }
                tracker.recycle();
                tracker = null;
                break;
            default:
        }
        return true;
    }

    private void track(MotionEvent ev) {
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(ev);
    }

    private void down(MotionEvent ev) {
        downX = lastX = ev.getX();
        downY = ev.getY();
        dragging = false;
        // A touch during a turn catches the pages where they are.
        if (settle != null && settle.isRunning()) startDrag();
    }

    /** A drag starts once the finger has moved past the slop, more across than up or down. */
    private boolean startsDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(ev.getY() - downY)) return false;
        lastX = downX + (dx > 0 ? touchSlop : -touchSlop);
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        startDrag();
        return true;
    }

    private void startDrag() {
        dragging = true;
        if (settle != null) settle.cancel();
        state(1);
    }

    private void drag(float x) {
        int max = Math.max(0, (pages.size() - 1) * pageWidth());
        scrollTo(Math.max(0, Math.min(max, Math.round(getScrollX() + lastX - x))), 0);
        lastX = x;
    }

    /** On release a fling turns the page its way; otherwise the page more than half shown wins. */
    private void release(float velocity, float distance) {
        int w = pageWidth();
        if (w <= 0) return;
        float position = getScrollX() / (float) w;
        int target;
        if (Math.abs(velocity) > minFling && Math.abs(distance) > flingDistance) {
            target = velocity > 0 ? (int) position : (int) position + 1;
        } else {
            target = Math.round(position);
        }
        turnTo(target);
    }

    private void turnTo(int item) {
        item = Math.max(0, Math.min(item, pages.size() - 1));
        if (item != current) {
            current = item;
            for (int i = 0; i < listeners.size(); i++) listeners.get(i).b(item);
        }
        if (settle != null) settle.cancel();
        settle = ValueAnimator.ofInt(getScrollX(), item * pageWidth());
        settle.setDuration(250);
        settle.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        settle.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!dragging) state(0);
            }
        });
        state(2);
        settle.start();
    }

    private void state(int state) {
        for (int i = 0; i < listeners.size(); i++) listeners.get(i).a(state);
    }
}
