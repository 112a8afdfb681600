// Stands in for com.google.android.gms.ads.AdListener: every callback does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Closed. */
    public void onAdClosed() {
    }

    /** Failed to load. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** Loaded. */
    public void onAdLoaded() {
    }

    public void d() {
    }

    /** Opened. */
    public void onAdOpened() {
    }

    public void m() {
    }
}
