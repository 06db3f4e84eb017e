package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK (not served here): the listener an InterstitialAd tells of its ad.
 */
public abstract class AdListener {
    /**
     * The shown ad was closed.
     */
    public void onAdClosed() {
    }
}
