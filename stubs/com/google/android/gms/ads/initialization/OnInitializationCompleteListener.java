package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ads SDK (not served here): told when MobileAds has initialized.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
