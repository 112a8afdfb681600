/*
 * Holds a manager and a purchase until run() puts the purchase's b() value into an a_2 request and
 * sends it through the manager's billing client. ConsumeTask matches that same b() value against
 * purchase tokens.
 */
package app.billing.ui;

import c.a.a.a.a_2;
import c.a.a.a.j;

/**
 * Pending action: acknowledges the purchase; the AcknowledgeResponseListener hears the result.
 */
public class AcknowledgeTask implements Runnable {
    public final BillingManager manager;
    public final j purchase;

    public AcknowledgeTask(BillingManager manager, j purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        a_2 params = new a_2(null);
        params.b = purchase.b();
        manager.billingClient.a(params, new AcknowledgeResponseListener(manager, purchase));
    }
}
