// Stand-in for the Play Billing library's sku details (l): the store's product entry as JSON.
package c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class l {
    /** productId, type, price, title, description, subscriptionPeriod (subs). */
    public final JSONObject b;

    public l(String json) throws JSONException {
        b = new JSONObject(json);
    }

    /** Formatted price. */
    public String a() {
        return b.optString("price");
    }

    /** Sku. */
    public String b() {
        return b.optString("productId");
    }

    /** Type: "inapp" or "subs". */
    public String c() {
        return b.optString("type");
    }
}
