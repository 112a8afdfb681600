// Stands in for com.google.android.gms.ads.formats.UnifiedNativeAd: a plain placeholder ad.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    /** Destroys the ad: the stand-in holds nothing to free. */
    public void destroy() {
    }

    /** Told when a native ad has loaded. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
