/*
 * Billing callback for the start screen. Success and error both load the native ad for the
 * activity, so the ad loads either way; onReady takes no action.
 */
package app.crop.ui;

import app.billing.ui.BillingManager;
import storyart.instastory.featured.storymaker.View.ActivityStart;

public class StartLoadListener implements BillingManager.BillingCallback {

    public final ActivityStart app;

    public StartLoadListener(ActivityStart activityStart) {
        app = activityStart;
    }

    @Override public void onSuccess() { ActivityStart.loadNativeAdForActivity(app, app); }

    @Override public void onError() { ActivityStart.loadNativeAdForActivity(app, app); }

    @Override public void onReady() { }
}
