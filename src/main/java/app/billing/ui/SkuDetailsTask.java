package app.billing.ui;

import java.util.List;

import c.a.a.a.m;

/**
 * Pending action: asks for the details of the skus, subscriptions when subs is true, in-app
 * products otherwise.
 */
public class SkuDetailsTask implements Runnable {
    public final BillingManager manager;
    public final boolean subs;
    public final List<String> skus;
    public final m listener;

    public SkuDetailsTask(BillingManager manager, boolean subs, List<String> skus, m listener) {
        this.manager = manager;
        this.subs = subs;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.billingClient.a(subs ? "subs" : "inapp", skus, listener);
    }
}
