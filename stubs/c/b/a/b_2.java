// Stands in for Glide's entry class (com.bumptech.glide.Glide, release-build name c.b.a.b_2): with(...).
package c.b.a;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    public static n b(Context context) {
        return new n(context);
    }

    public static n a(Activity activity) {
        return new n(activity);
    }
}
