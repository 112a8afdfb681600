// Stands in for the ads InterstitialAd (release-build name c.d.b.b.a.h_2): a plain stand-in that
// always loads and, shown, opens and closes at once; no network.
package c.d.b.b.a;

import android.content.Context;

public class h_2 {
    public final a_2 a = new a_2();
    public b_2 listener;
    public boolean loaded;

    public h_2(Context context) {
    }

    /** The ad's loader. */
    public class a_2 {
        /** Loads the ad and tells the listener it loaded. */
        public void a(d_2.b_2 params) {
            loaded = true;
            if (listener != null) listener.c();
        }
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad: the listener hears it open, then close; it must be loaded again. */
    public void c() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) {
            listener.e();
            listener.a();
        }
    }
}
