package app.crop.ui;

import storyart.instastory.featured.storymaker.View.ActivityMoresApp;

/**
 * Keeps the more-apps activity and declares no methods of its own.
 */
public class MoresAppHolder implements c.a.c.r.a_2 {
    public final ActivityMoresApp app;

    public MoresAppHolder(ActivityMoresApp activityMoresApp) {
        app = activityMoresApp;
    }
}
