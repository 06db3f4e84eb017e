/*
 * A banner view that passes the context with a fixed 0 to BaseAdView and exposes the result of the
 * inherited delegate's j().
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.wu2;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context, 0);
        // The check runs only after super has already received the context.
        com.google.android.gms.common.internal.j.g(context, "Context cannot be null");
    }

    public final VideoController getVideoController() {
        // Reads the delegate into a local once, so the null check and the j() call see the same
        // reference.
        wu2 delegate = this.delegate;
        // Returns null while the inherited delegate is unset.
        return delegate != null ? delegate.j() : null;
    }
}
