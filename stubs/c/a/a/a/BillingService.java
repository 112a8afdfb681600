// Stand-in for the store's billing service (what "com.android.vending.billing.InAppBillingService.BIND" in
// com.android.vending binds to). A Binder that the host hands to bindService; the client (d_2) calls it directly.
// It answers unpaid: it sells the products below, but its purchase flow always ends without a purchase.
// Only a test's own recordPurchase call puts a purchase in it. State is per instance.
package c.a.a.a;

import android.os.Binder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingService extends Binder {
    /** The app's name, bracketed after each title as the store shows it. */
    public static final String APP_NAME = "Story Maker";

    /** The store's catalogue: sku, type, title, description, price, subscription period. */
    public static final String[][] PRODUCTS = {
            {"android.test.purchased", "inapp", "Test purchase", "A test product", "$0.99", ""},
            {"remove_ads", "inapp", "Remove ads", "No more ads in the app", "$1.99", ""},
            {"buy_item", "inapp", "Unlock items", "All stickers and templates", "$2.99", ""},
            {"buy_all", "inapp", "Unlock everything", "Every feature, for good", "$9.99", ""},
            {"subs_one_month", "subs", "Premium 1 month", "Every feature for a month", "$1.49", "P1M"},
            {"subs_three_month", "subs", "Premium 3 months", "Every feature for three months", "$3.99", "P3M"},
            {"subs_six_month", "subs", "Premium 6 months", "Every feature for six months", "$6.99", "P6M"},
            {"subs_nine_month", "subs", "Premium 9 months", "Every feature for nine months", "$8.99", "P9M"},
            {"subs_a_year", "subs", "Premium 1 year", "Every feature for a year", "$10.99", "P1Y"},
    };

    /** Recorded purchases by token, and each one's type. */
    public final Map<String, JSONObject> purchases = new LinkedHashMap<>();
    public final Map<String, String> types = new LinkedHashMap<>();
    public int recorded;

    /** Test only: records a purchase of this sku ("inapp" or "subs"), not yet acknowledged. Returns its token. */
    public synchronized String recordPurchase(String sku, String type) {
        recorded++;
        String token = "token-" + recorded + "-" + sku;
        try {
            JSONObject purchase = new JSONObject();
            purchase.put("orderId", "order-" + token);
            purchase.put("productId", sku);
            purchase.put("purchaseTime", System.currentTimeMillis());
            purchase.put("purchaseState", 0);
            purchase.put("purchaseToken", token);
            purchase.put("acknowledged", false);
            purchases.put(token, purchase);
            types.put(token, type);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return token;
    }

    /** The purchases of this type, as JSON strings. */
    public synchronized List<String> getPurchases(String type) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, JSONObject> entry : purchases.entrySet()) {
            if (type.equals(types.get(entry.getKey()))) {
                list.add(entry.getValue().toString());
            }
        }
        return list;
    }

    /** The details of the skus asked that the store sells as this type, as JSON strings. */
    public synchronized List<String> getSkuDetails(String type, List<String> skus) {
        List<String> list = new ArrayList<>();
        for (String sku : skus) {
            for (String[] product : PRODUCTS) {
                if (product[0].equals(sku) && product[1].equals(type)) {
                    list.add(details(product).toString());
                }
            }
        }
        return list;
    }

    /** The purchase flow: 7 (already owned) if the sku is owned, else 1 (the user canceled): nothing is bought. */
    public synchronized int buy(String sku) {
        for (JSONObject purchase : purchases.values()) {
            if (sku.equals(purchase.optString("productId"))) {
                return 7;
            }
        }
        return 1;
    }

    /** Consumes the purchase: 0, or 8 (not owned) if there is none with this token. */
    public synchronized int consume(String token) {
        if (purchases.remove(token) == null) {
            return 8;
        }
        types.remove(token);
        return 0;
    }

    /** Acknowledges the purchase: 0, or 8 (not owned) if there is none with this token. */
    public synchronized int acknowledge(String token) {
        JSONObject purchase = purchases.get(token);
        if (purchase == null) {
            return 8;
        }
        try {
            purchase.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return 0;
    }

    static JSONObject details(String[] product) {
        JSONObject details = new JSONObject();
        try {
            details.put("productId", product[0]);
            details.put("type", product[1]);
            details.put("title", product[2] + " (" + APP_NAME + ")");
            details.put("description", product[3]);
            details.put("price", product[4]);
            if (!product[5].isEmpty()) {
                details.put("subscriptionPeriod", product[5]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return details;
    }
}
