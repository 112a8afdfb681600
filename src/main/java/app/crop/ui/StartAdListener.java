/*
 * Ad listener for the start screen whose load-failure handler takes no action.
 */
package app.crop.ui;

import com.google.android.gms.ads.AdListener;

import storyart.instastory.featured.storymaker.View.ActivityStart;

public class StartAdListener extends AdListener {

    public StartAdListener(ActivityStart activityStart) {}

    @Override
    public void onAdFailedToLoad(int i) {
    }

}
