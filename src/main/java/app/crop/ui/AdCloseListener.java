package app.crop.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import storyart.instastory.featured.storymaker.View.ActivityMain;

public class AdCloseListener extends AdListener {
    public final ActivityMain activity;
    public final ActivityMain.OnCloseListener listener;

    public AdCloseListener(ActivityMain activity, ActivityMain.OnCloseListener listener) {
        super();
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The close listener runs here as well as in onAdClosed(), so the caller proceeds on both paths.
        this.listener.onClose();
    }

    @Override
    public void d() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void m() {
    }

    /**
     * Requests a new ad and then notifies the close listener.
     */
    @Override
    public void onAdClosed() {
        InterstitialAd interstitialAd = ActivityMain.getInterstitialAd(this.activity);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The new request is issued before onClose, so it is already under way when the listener
        // continues.
        interstitialAd.loadAd(adRequest);
        this.listener.onClose();
    }
}
