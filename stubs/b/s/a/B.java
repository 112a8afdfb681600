// Stand-in for the release build's default item-touch drawing (b.s.a.B, ItemTouchUIUtilImpl): moves the row's
// view by dX, dY.
package b.s.a;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class B implements A {
    public static final A a = new B();

    @Override
    public void a(Canvas c, RecyclerView list, View view, float dX, float dY, int actionState, boolean active) {
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }
}
