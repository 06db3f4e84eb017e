package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.VideoController;

/**
 * Stand-in for the ads SDK (not served here): wraps video lifecycle callbacks for a video controller.
 */
public final class d {
    private final VideoController.VideoLifecycleCallbacks callbacks;

    public d(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
