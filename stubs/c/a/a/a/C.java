// Stand-in for the Play Billing library's broadcast manager (C): holds the purchases-updated receiver.
package c.a.a.a;

import android.content.Context;

public class C {
    public final Context a;
    public final D b;

    public C(Context context, k listener) {
        a = context;
        b = new D(this, listener);
    }
}
