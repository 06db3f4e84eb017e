package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for the ads SDK (not served here): the video controller that com.google.android.gms.ads.VideoController hands its callbacks to.
 */
public interface mu2 {
    void t2(d callbacks) throws RemoteException;
}
