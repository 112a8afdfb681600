package app.billing.ui;

import java.util.List;

import c.a.a.a.g_2;
import c.a.a.a.j;
import c.a.a.a.k;

/**
 * Outcome of a purchase flow. Purchases that come back are handled; a flow that ends without a
 * purchase leaves everything unpaid and tells the callback.
 */
public class PurchaseUpdateListener implements k {
    public final BillingManager manager;

    public PurchaseUpdateListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(g_2 result, List<j> purchases) {
        if (result.a == 0 && purchases != null) {
            manager.handlePurchases(purchases);
        } else if (manager.callback != null) {
            manager.callback.onError();
        }
    }
}
