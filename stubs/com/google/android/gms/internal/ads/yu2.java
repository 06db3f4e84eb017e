package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the ads SDK (not served here): the interstitial behind InterstitialAd. It sends nothing anywhere: a load
 * makes an ad ready at once, and a shown ad is used up and closes on the main looper once the
 * calling code has returned, telling the AdListener set by then.
 */
public final class yu2 {
    private final Handler mainHandler;
    private final Bundle metadata = new Bundle();
    private AdListener adListener;
    private br2 listener;
    private com.google.android.gms.ads.z.a_2 metadataCallback;
    private com.google.android.gms.ads.z.d handler;
    private String adUnitId;
    private boolean f;
    private boolean l;
    private boolean loaded;

    public yu2(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public Bundle a() {
        return metadata;
    }

    public boolean b() {
        return loaded;
    }

    /**
     * The request is ignored and the load always succeeds at once, unlike the SDK, where a load
     * can fail and is reported to the AdListener later.
     */
    public void j(uu2 request) {
        loaded = true;
    }

    public void h() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }

    public void c(AdListener adListener) {
        this.adListener = adListener;
    }

    public void i(br2 listener) {
        this.listener = listener;
    }

    public void d(com.google.android.gms.ads.z.a_2 callback) {
        metadataCallback = callback;
    }

    public void g(com.google.android.gms.ads.z.d handler) {
        this.handler = handler;
    }

    public void e(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void f(boolean value) {
        f = value;
    }

    public void l(boolean value) {
        l = value;
    }
}
