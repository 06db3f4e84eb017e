package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.xu2;

public class MobileAds {

    @Deprecated
    public static final class a_2 {
    }

    @Deprecated
    public static void c(Context context, String str, a_2 options) {
        // options is not used. str is forwarded with no listener.
        xu2.j().e(context, str, null);
    }

    public static void initialize(Context context, com.google.android.gms.ads.initialization.OnInitializationCompleteListener listener) {
        // Forwards the listener with no string.
        xu2.j().e(context, null, listener);
    }

    @Deprecated
    public static void b(Context context, String str) {
        c(context, str, null);
    }
}
