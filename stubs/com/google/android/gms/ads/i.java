package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.wu2;

/**
 * Stand-in for the ads SDK (not served here): the base ad view. No ad is ever placed in it, so its delegate b stays unset.
 */
public class i extends FrameLayout {
    wu2 b;

    public i(Context context, int type) {
        super(context);
    }
}
