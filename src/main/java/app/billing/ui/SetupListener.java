package app.billing.ui;

import c.a.a.a.f;
import c.a.a.a.g_2;

/**
 * Setup result of the billing client. OK: the manager is ready, the known purchases are applied
 * and the pending action runs. Anything else: not ready, and the callback hears onError.
 */
public class SetupListener implements f {
    public final BillingManager manager;

    public SetupListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(g_2 result) {
        if (result.a == 0) {
            manager.ready = true;
            // Purchases made before start raise the level and save pre_buy_all.
            manager.purchases = manager.getPurchases();
            manager.handlePurchases(manager.purchases);
            // The action runs once; a later reconnection does not repeat it.
            Runnable action = manager.pendingAction;
            manager.pendingAction = null;
            if (action != null) {
                action.run();
            }
        } else {
            manager.ready = false;
            if (manager.callback != null) {
                manager.callback.onError();
            }
        }
    }

    /**
     * The connection was lost: the next request connects again.
     */
    @Override
    public void a() {
        manager.ready = false;
    }
}
