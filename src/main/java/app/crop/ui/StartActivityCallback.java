/*
 * Billing ready listener: once the billing manager reports a connection, the start activity's
 * project list is set up.
 */
package app.crop.ui;

import app.billing.ui.BillingManager;
import storyart.instastory.featured.storymaker.View.ActivityStart;

public class StartActivityCallback implements BillingManager.ReadyListener {

    public final ActivityStart app;

    public StartActivityCallback(ActivityStart activityStart) {
        app = activityStart;
    }

    @Override public void onConnected() {
            ActivityStart.setupProjectList(app);
    }
}
