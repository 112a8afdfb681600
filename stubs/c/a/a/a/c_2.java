// Stand-in for the Play Billing library's abstract client (BillingClient, c_2): the calls the app makes.
package c.a.a.a;

import android.app.Activity;

import java.util.List;

public abstract class c_2 {
    /** Purchases of this type ("inapp" or "subs") known to the store. */
    public abstract j.a_2 a(String skuType);

    /** Asks the store for the details of these skus of this type; the listener hears them on the main thread. */
    public abstract void a(String skuType, List<String> skus, m listener);

    /** Starts the purchase flow; its outcome reaches the purchases-updated listener. */
    public abstract g_2 a(Activity activity, l details);

    /** Consumes the purchase with this token; the listener hears the result on the main thread. */
    public abstract void a(String purchaseToken, h listener);

    /** Acknowledges the purchase; the listener hears the result on the main thread. */
    public abstract void a(a_2 params, b listener);
}
