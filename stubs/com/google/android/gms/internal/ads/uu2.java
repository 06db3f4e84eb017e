package com.google.android.gms.internal.ads;

import android.os.Bundle;

/**
 * Stand-in for the ads SDK (not served here): a built ad request: a copy of what its builder was handed.
 */
public final class uu2 {
    private final Bundle values;

    public uu2(tu2 builder) {
        values = new Bundle(builder.values);
    }
}
