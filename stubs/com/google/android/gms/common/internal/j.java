package com.google.android.gms.common.internal;

/**
 * Stand-in for the ads SDK (not served here): the SDK's argument checks.
 */
public final class j {
    public static <T> T g(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
