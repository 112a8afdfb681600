/*
 * Handler called when a native ad has loaded on the start screen. It updates the intro's
 * visibility and stores the new ad in the activity. It then binds that ad, with a default template
 * style, to the template view.
 */
package app.crop.ui;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import storyart.instastory.featured.storymaker.View.ActivityStart;

import storyeditor.storyart.storymaker.igstory.instastory.R;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final ActivityStart app;

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        app.updateIntroVisibility();
        // Any ad held before has destroy() called before being replaced, so only the newest ad is kept
        // and shown.
        if (ActivityStart.getNativeAd(app) != null) {
            ActivityStart.getNativeAd(app).destroy();
        }
        ActivityStart.setNativeAd(app, nativeAd);
        NativeTemplateStyle mtnStyle = new NativeTemplateStyle();

        TemplateView template = app.findViewById(R.id.my_template2);
        template.setStyles(mtnStyle);
        // The ad is read back from the activity, so the view shows the one just stored.
        template.setNativeAd(ActivityStart.getNativeAd(app));
    }

    public NativeAdLoadedListener(ActivityStart activityStart) {
        app = activityStart;
    }

}
