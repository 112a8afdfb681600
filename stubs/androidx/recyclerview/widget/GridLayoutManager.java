// Stand-in for androidx.recyclerview.widget.GridLayoutManager: the list lays its items out in lines of
// spanCount equal cells (rows when VERTICAL, columns when HORIZONTAL).
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        spans = spanCount;
    }
}
