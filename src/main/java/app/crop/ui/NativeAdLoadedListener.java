package app.crop.ui;

import com.google.android.ads.nativetemplates.TemplateView;

import storyart.instastory.featured.storymaker.View.ActivityStart;

import storyeditor.storyart.storymaker.igstory.instastory.R;

public class NativeAdLoadedListener implements c.d.b.b.a.b.j.a_2 {

    public final ActivityStart app;

    @Override
    public void a(c.d.b.b.a.b.j nativeAd) {
        app.updateIntroVisibility();
        // Any ad held before has a() called before being replaced, so only the newest ad is kept
        // and shown.
        if (ActivityStart.getNativeAd(app) != null) {
            ActivityStart.getNativeAd(app).a();
        }
        ActivityStart.setNativeAd(app, nativeAd);
        // The template is given a fresh style object before the ad is bound.
        c.d.b.a.a.a_2 mtnStyle = new c.d.b.a.a.a_2();

        TemplateView template = (TemplateView) app.findViewById(R.id.my_template2);
        template.setStyles(mtnStyle);
        template.setNativeAd(ActivityStart.getNativeAd(app));
    }

    public NativeAdLoadedListener(ActivityStart activityStart) {
        app = activityStart;
    }

}
