package com.google.ads.mediation.admob;

/**
 * Stand-in for the ads SDK (not served here): the mediation adapter class that AdRequest.Builder.b checks for.
 */
public final class AdMobAdapter {
}
