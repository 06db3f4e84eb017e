/*
 * Wraps an hu2 instance in an immutable holder, and the factory returns null rather than wrapping
 * null.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.hu2;

public final class q {
    private final hu2 a;

    private q(hu2 source) {
        this.a = source;
    }

    public static q a(hu2 source) {
        if (source != null) {
            return new q(source);
        }
        return null;
    }
}
