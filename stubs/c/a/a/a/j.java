// Stand-in for the Play Billing library's purchase (j): the store's purchase data as JSON.
package c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class j {
    /** The purchase data: productId, purchaseToken, purchaseTime, purchaseState, acknowledged. */
    public final JSONObject c;

    public j(String json) throws JSONException {
        c = new JSONObject(json);
    }

    /** Purchase state: 1 purchased (store state 0), 2 pending. */
    public int a() {
        return c.optInt("purchaseState", 0) == 0 ? 1 : 2;
    }

    /** Purchase token. */
    public String b() {
        return c.optString("purchaseToken");
    }

    /** Sku. */
    public String c() {
        return c.optString("productId");
    }

    /** Purchases result: the purchases of one type, null when they could not be read. */
    public static class a_2 {
        public final g_2 b;
        public final List<j> a;

        public a_2(g_2 result, List<j> purchases) {
            b = result;
            a = purchases;
        }
    }
}
