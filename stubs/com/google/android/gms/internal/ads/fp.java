package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for the ads SDK (not served here): the SDK's error log.
 */
public final class fp {
    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
