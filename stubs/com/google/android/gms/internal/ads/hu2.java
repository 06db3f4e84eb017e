package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK (not served here): the source that com.google.android.gms.ads.q wraps.
 */
public interface hu2 {
}
