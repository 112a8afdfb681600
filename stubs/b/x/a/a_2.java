// Stands in for the pager adapter (androidx.viewpager.widget.PagerAdapter) under its release-build names.
package b.x.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    /** Number of pages. */
    public abstract int a();

    /** Whether the view is the page that a(ViewGroup, int) returned as this object. */
    public abstract boolean a(View view, Object object);

    /** Makes page n; the adapter adds its view to the container itself. */
    public abstract Object a(ViewGroup container, int position);

    /** Removes page n from the container. */
    public abstract void a(ViewGroup container, int position, Object object);
}
