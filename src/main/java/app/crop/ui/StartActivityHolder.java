package app.crop.ui;

import app.adapter.DraftAdapter;
import storyart.instastory.featured.storymaker.View.ActivityStart;

/**
 * Keeps the start activity for draft callbacks and declares no methods of its own.
 */
public class StartActivityHolder implements DraftAdapter.DraftListener {

    public final ActivityStart app;

    public StartActivityHolder(ActivityStart activityStart) {
        app = activityStart;
    }
}
