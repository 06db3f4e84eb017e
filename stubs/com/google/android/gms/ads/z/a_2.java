package com.google.android.gms.ads.z;

/**
 * Stand-in for the ads SDK (not served here): a callback that InterstitialAd.e hands on; the stand-in never calls it.
 */
public interface a_2 {
}
