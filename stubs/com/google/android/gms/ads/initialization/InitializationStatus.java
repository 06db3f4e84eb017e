package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ads SDK (not served here): what OnInitializationCompleteListener is handed once MobileAds has initialized.
 */
public final class InitializationStatus {
}
