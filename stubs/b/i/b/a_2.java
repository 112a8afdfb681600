// Stand-in for the context helper of the release build's androidx.core (b.i.b.a_2), handing on to the served
// androidx.core ContextCompat.
package b.i.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class a_2 {

    /** The drawable of that resource id. */
    public static Drawable c(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
