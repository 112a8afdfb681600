package app.crop.ui;

import android.view.View;

import com.android.volley.VolleyError;

import storyart.instastory.featured.storymaker.View.ActivityMoresApp;
import storyeditor.storyart.storymaker.igstory.instastory.R;

/**
 * Error listener of the more-apps request: tells the person that the list could not be loaded.
 */
public class MoresAppErrorListener implements com.android.volley.Response.ErrorListener {
    public final ActivityMoresApp app;

    public MoresAppErrorListener(ActivityMoresApp activityMoresApp) {
        app = activityMoresApp;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        app.findViewById(R.id.moreapp_error).setVisibility(View.VISIBLE);
    }
}
