package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.VideoController;

/**
 * Stand-in for the ads SDK (not served here): an ad view's delegate, which gives its video controller.
 */
public interface wu2 {
    VideoController j();
}
