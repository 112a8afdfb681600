// Stands in for Glide's RequestManager (release-build name c.b.a.n): starts a load request.
package c.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class n {
    public final Context context;

    public n(Context context) {
        this.context = context;
    }

    /** load(model): a file path, file:///android_asset/ URI or http(s) URL. */
    public l<Drawable> a(String model) {
        l<Drawable> request = new l<>(context);
        request.F = model;
        request.L = true;
        return request;
    }

    /** A request whose model the caller sets in F (and L). */
    public l<Drawable> c() {
        return new l<>(context);
    }
}
