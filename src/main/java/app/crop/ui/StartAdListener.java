package app.crop.ui;

import storyart.instastory.featured.storymaker.View.ActivityStart;

/**
 * The activity argument is not kept, and the int override does nothing.
 */
public class StartAdListener extends c.d.b.b.a.b_2 {

    public StartAdListener(ActivityStart activityStart) {}

    @Override
    public void a(int i) {
    }

}
