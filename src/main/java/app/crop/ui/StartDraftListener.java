/*
 * Draft listener for the draft adapter that keeps a reference to the start activity.
 */
package app.crop.ui;

import app.adapter.DraftAdapter;
import storyart.instastory.featured.storymaker.View.ActivityStart;

public class StartDraftListener implements DraftAdapter.DraftListener {

    public final ActivityStart app;

    public StartDraftListener(ActivityStart activityStart) {
        app = activityStart;
    }
}
