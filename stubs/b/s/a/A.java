// Stand-in for the release build's item-touch drawing interface (b.s.a.A, ItemTouchUIUtil).
package b.s.a;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface A {
    /** Draws the view of a row that is being moved by dX, dY. */
    void a(Canvas c, RecyclerView list, View view, float dX, float dY, int actionState, boolean active);
}
