// Stands in for the ads AdLoader (release-build name c.d.b.b.a.c_2): hands the native-ad listener a
// placeholder ad from the main looper; no network.
package c.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.b.a.b.j;

public class c_2 {
    public final j.a_2 nativeListener;

    public c_2(a_2 builder) {
        nativeListener = builder.nativeListener;
    }

    /** Loads an ad for the request. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> nativeListener.a(new j()));
    }

    /** Loader builder. */
    public static class a_2 {
        public j.a_2 nativeListener;

        public a_2(Context context, String unitId) {
        }

        public a_2 a(j.a_2 nativeListener) {
            this.nativeListener = nativeListener;
            return this;
        }

        public a_2 a(b_2 listener) {
            return this;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
