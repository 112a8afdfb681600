package app.crop.ui;

import android.view.View;

import com.android.volley.VolleyError;

import storyart.instastory.featured.storymaker.View.ActivityMoresApp;
import storyeditor.storyart.storymaker.igstory.instastory.R;

/**
 * Error listener of the more-apps request: tells the person that the list could not be loaded.
 */
public class MoresAppHolder implements c.a.c.r.a_2 {
    public final ActivityMoresApp app;

    public MoresAppHolder(ActivityMoresApp activityMoresApp) {
        app = activityMoresApp;
    }

    @Override
    public void a(VolleyError error) {
        app.findViewById(R.id.moreapp_error).setVisibility(View.VISIBLE);
    }
}
