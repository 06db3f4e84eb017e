package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.wu2;

/**
 * Stand-in for the ads SDK (not served here): the base ad view. No ad is ever placed in it, so its delegate stays unset.
 */
public class BaseAdView extends FrameLayout {
    wu2 delegate;

    /**
     * The type is ignored here, whereas the SDK's view builds its delegate with it.
     */
    public BaseAdView(Context context, int type) {
        super(context);
    }
}
