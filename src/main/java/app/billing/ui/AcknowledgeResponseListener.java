package app.billing.ui;

import c.a.a.a.b;
import c.a.a.a.g_2;
import c.a.a.a.j;

/**
 * Acknowledge result: OK handles the purchase, anything else counts it as done.
 */
public class AcknowledgeResponseListener implements b {
    public final BillingManager manager;
    public final j purchase;

    public AcknowledgeResponseListener(BillingManager manager, j purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public void a(g_2 result) {
        if (result.a == 0) {
            manager.handlePurchase(purchase);
        } else {
            manager.countCompleted();
        }
    }
}
