package app.billing.ui;

import java.util.List;

import c.a.a.a.g_2;
import c.a.a.a.l;
import c.a.a.a.m;

/**
 * Collects the in-app details, then asks for the subscriptions' (subSkus), then hands all of them
 * to the callback. The second query's callback has no subSkus.
 */
public class ProductsQueryCallback implements m {
    public final BillingManager manager;
    public final List<String> subSkus;
    public final BillingManager.ProductsCallback callback;

    public ProductsQueryCallback(BillingManager manager, List<String> subSkus, BillingManager.ProductsCallback callback) {
        this.manager = manager;
        this.subSkus = subSkus;
        this.callback = callback;
    }

    @Override
    public void a(g_2 result, List<l> details) {
        if (details != null) {
            manager.skuDetails.addAll(details);
        }
        if (subSkus != null) {
            manager.querySkuDetails(subSkus, true, new ProductsQueryCallback(manager, null, callback));
        } else {
            callback.onProducts(manager.skuDetails);
        }
    }
}
