package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK (not served here): a second kind of ad listener that InterstitialAd hands on when its AdListener is one.
 */
public interface br2 {
}
