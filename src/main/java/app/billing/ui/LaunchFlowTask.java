package app.billing.ui;

import android.app.Activity;

import c.a.a.a.l;

/**
 * Pending action: starts the purchase flow of the product; its outcome reaches the
 * PurchaseUpdateListener.
 */
public class LaunchFlowTask implements Runnable {
    public final BillingManager manager;
    public final l details;
    public final Activity activity;

    public LaunchFlowTask(BillingManager manager, l details, Activity activity) {
        this.manager = manager;
        this.details = details;
        this.activity = activity;
    }

    @Override
    public void run() {
        manager.billingClient.a(activity, details);
    }
}
