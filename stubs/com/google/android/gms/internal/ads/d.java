package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.r;

/**
 * Stand-in for the ads SDK (not served here): wraps video lifecycle callbacks for a video controller.
 */
public final class d {
    private final r.a_2 callbacks;

    public d(r.a_2 callbacks) {
        this.callbacks = callbacks;
    }
}
