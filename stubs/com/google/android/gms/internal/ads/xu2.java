package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the ads SDK (not served here): the MobileAds initializer. There is nothing to set up, so initialization
 * completes at once and is reported on the main looper.
 */
public final class xu2 {
    private static final xu2 INSTANCE = new xu2();
    private String appId;

    public static xu2 j() {
        return INSTANCE;
    }

    /**
     * The context serves only for its main looper, and the kept appId is never read, whereas
     * MobileAds.initialize sets up the SDK with them.
     */
    public void e(Context context, String appId, final OnInitializationCompleteListener listener) {
        if (appId != null) {
            this.appId = appId;
        }
        if (listener != null) {
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitializationComplete(new InitializationStatus());
                }
            });
        }
    }
}
