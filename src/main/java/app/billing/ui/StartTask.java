package app.billing.ui;

import android.content.Context;

/**
 * ReadyListener of start(): loads the products; LoadProductsCallback shows the dialog on this
 * context once their items are built.
 */
public class StartTask implements BillingManager.ReadyListener {
    public final BillingManager manager;
    public final Context context;

    public StartTask(BillingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onConnected() {
        manager.context = context;
        manager.loadProducts();
    }
}
