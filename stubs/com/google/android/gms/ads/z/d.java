package com.google.android.gms.ads.z;

/**
 * Stand-in for the ads SDK (not served here): a handler that InterstitialAd.h hands on; the stand-in never calls it.
 */
public interface d {
}
