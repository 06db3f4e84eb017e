/*
 * Builds a request through chained Builder calls that each write into the builder's tu2. build()
 * hands the builder to the private constructor, which wraps that tu2 in a uu2. a() returns that
 * uu2 to callers such as InterstitialAd.loadAd.
 */
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.tu2;
import com.google.android.gms.internal.ads.uu2;

import java.util.Date;

public final class AdRequest {
    /**
     * Set once in the constructor and returned unchanged by a().
     */
    private final uu2 a;

    /**
     * Only reachable through the builder's build().
     */
    private AdRequest(Builder builder) {
        // The outer class may read the builder's private field directly because Builder is nested
        // in it.
        this.a = new uu2(builder.a);
    }

    public final uu2 a() {
        return this.a;
    }

    public static final class Builder {
        /**
         * Each builder owns its own tu2, and every setter writes into it.
         */
        private final tu2 a = new tu2();

        public Builder() {
            // Every builder starts with this fixed string passed to i, which is the same call c()
            // makes.
            this.a.i("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        /**
         * The class and bundle are passed on first; the same fixed string may then go to j as
         * well.
         */
        public final Builder b(Class<?> cls, Bundle bundle) {
            this.a.c(cls, bundle);
            // cls must be non-null. When cls is AdMobAdapter, bundle must also be non-null, or
            // getBoolean throws.
            if (cls.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                // Only on this branch is j called; otherwise b adds nothing beyond the c call.
                this.a.j("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        /**
         * Each deprecated setter forwards its single argument unchanged to one tu2 method.
         */
        @Deprecated
        public final Builder c(String str) {
            this.a.i(str);
            return this;
        }

        @Deprecated
        public final Builder e(Date date) {
            this.a.d(date);
            return this;
        }

        @Deprecated
        public final Builder f(int value) {
            this.a.k(value);
            return this;
        }

        @Deprecated
        public final Builder g(boolean value) {
            this.a.e(value);
            return this;
        }

        @Deprecated
        public final Builder i(boolean value) {
            this.a.B(value);
            return this;
        }

        /**
         * Setters return this so calls can be chained before build().
         */
        public final Builder a(String str) {
            this.a.h(str);
            return this;
        }

        public final AdRequest build() {
            // Each call makes a new AdRequest from the builder's state at that moment, so one
            // builder can produce several requests.
            return new AdRequest(this);
        }

        /**
         * The location goes to tu2's b as given.
         */
        public final Builder h(Location location) {
            this.a.b(location);
            return this;
        }
    }
}
