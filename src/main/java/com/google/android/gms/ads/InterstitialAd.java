/*
 * Wraps one yu2, built from the context, and forwards each call to one of its methods. loadAd
 * unwraps the request to the uu2 that AdRequest holds. setAdListener adds the only branching.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.br2;
import com.google.android.gms.internal.ads.yu2;

public final class InterstitialAd {
    /**
     * Created once per instance; every public method delegates to it.
     */
    private final yu2 a;

    public InterstitialAd(Context context) {
        this.a = new yu2(context);
        // The null check runs after yu2 has already been built with the context.
        com.google.android.gms.common.internal.j.g(context, "Context cannot be null");
    }

    public final Bundle a() {
        return this.a.a();
    }

    public final boolean isLoaded() {
        // Answers straight from yu2; no load state is kept in this class.
        return this.a.b();
    }

    public final void loadAd(AdRequest request) {
        // request must be non-null, since its a() value is what is passed on.
        this.a.j(request.a());
    }

    public final void setAdListener(AdListener listener) {
        this.a.c(listener);
        // The listener always goes to c. It also goes to i only if it implements br2. Null clears
        // i, but any other listener leaves an earlier i registration in place.
        if (listener != null && (listener instanceof br2)) {
            this.a.i((br2) listener);
        } else if (listener == null) {
            this.a.i(null);
        }
    }

    public final void e(com.google.android.gms.ads.z.a_2 callback) {
        this.a.d(callback);
    }

    public final void setAdUnitId(String str) {
        this.a.e(str);
    }

    public final void g(boolean value) {
        this.a.f(value);
    }

    public final void h(com.google.android.gms.ads.z.d handler) {
        this.a.g(handler);
    }

    public final void show() {
        this.a.h();
    }

    public final void j(boolean value) {
        this.a.l(value);
    }
}
