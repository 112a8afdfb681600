package app.crop.ui;

import storyart.instastory.featured.storymaker.View.ActivityMoresApp;

/**
 * Keeps the more-apps activity and declares no methods of its own.
 */
public class MoresAppStringListener implements c.a.c.r.b_2<String>  {
   public final ActivityMoresApp app;

   public MoresAppStringListener(ActivityMoresApp activityMoresApp) {
       app = activityMoresApp;
   }
}
