package app.crop.ui;

import c.d.b.b.a.b_2;
import c.d.b.b.a.d_2;
import c.d.b.b.a.h_2;

import storyart.instastory.featured.storymaker.View.ActivityMain;

public class AdCloseListener extends b_2 {
    public final ActivityMain activity;
    public final ActivityMain.OnCloseListener listener;

    public AdCloseListener(ActivityMain activity, ActivityMain.OnCloseListener listener) {
        super();
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void c() {
    }

    @Override
    public void a(int errorCode) {
        // The close listener runs here as well as in a(), so the caller proceeds on both paths.
        this.listener.onClose();
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void m() {
    }

    /**
     * Requests a new ad and then notifies the close listener.
     */
    @Override
    public void a() {
        h_2 interstitialAd = ActivityMain.getInterstitialAd(this.activity);
        d_2 adRequest = new d_2.a_2().a();
        // The new request is issued before onClose, so it is already under way when the listener
        // continues.
        interstitialAd.a.a(adRequest.a);
        this.listener.onClose();
    }
}
