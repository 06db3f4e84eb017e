/*
 * Static entry points that all forward to the single object returned by xu2.j(). Each passes
 * either an app id or a completion listener, with null for the other.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.xu2;

public class MobileAds {

    @Deprecated
    public static final class Settings {
    }

    @Deprecated
    public static void initialize(Context context, String appId, Settings options) {
        // options is not used. appId is forwarded with no listener.
        xu2.j().e(context, appId, null);
    }

    public static void initialize(Context context, com.google.android.gms.ads.initialization.OnInitializationCompleteListener listener) {
        // Forwards the listener with no app id.
        xu2.j().e(context, null, listener);
    }

    @Deprecated
    public static void initialize(Context context, String appId) {
        // Delegates to the three-argument form, which forwards no listener.
        initialize(context, appId, null);
    }
}
