package app.billing.ui;

import c.a.a.a.g_2;
import c.a.a.a.h;

/**
 * Pending action: consumes the purchase of the sku; once consumed its item is unpaid again, and
 * the dialog is refreshed.
 */
public class ConsumeTask implements Runnable, h {
    public final BillingManager manager;
    public final String sku;

    public ConsumeTask(BillingManager manager, String sku) {
        this.manager = manager;
        this.sku = sku;
    }

    @Override
    public void run() {
        for (BillingManager.PurchaseItem item : manager.items) {
            if (item.sku.equals(sku) && item.purchase != null) {
                manager.billingClient.a(item.purchase.b(), this);
            }
        }
    }

    /**
     * Consume result, on the main thread.
     */
    @Override
    public void a(g_2 result, String purchaseToken) {
        if (result.a == 0) {
            for (BillingManager.PurchaseItem item : manager.items) {
                if (item.purchase != null && item.purchase.b().equals(purchaseToken)) {
                    if (manager.purchases != null) {
                        manager.purchases.remove(item.purchase);
                    }
                    item.purchase = null;
                    item.purchased = false;
                    manager.updateItemState(item);
                }
            }
        }
        manager.refreshDialog();
    }
}
