package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.tu2;
import com.google.android.gms.internal.ads.uu2;

import java.util.Date;

public final class e {
    private final uu2 a;

    /**
     * Only reachable through the builder's d().
     */
    private e(a_2 builder) {
        this.a = new uu2(builder.a);
    }

    public final uu2 a() {
        return this.a;
    }

    public static final class a_2 {
        private final tu2 a = new tu2();

        public a_2() {
            // Every builder starts with this fixed string passed to i, which is the same call c()
            // makes.
            this.a.i("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        public final a_2 b(Class<?> cls, Bundle bundle) {
            this.a.c(cls, bundle);
            // cls must be non-null. When cls is AdMobAdapter, bundle must also be non-null, or
            // getBoolean throws.
            if (cls.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                this.a.j("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        @Deprecated
        public final a_2 c(String str) {
            this.a.i(str);
            return this;
        }

        @Deprecated
        public final a_2 e(Date date) {
            this.a.d(date);
            return this;
        }

        @Deprecated
        public final a_2 f(int value) {
            this.a.k(value);
            return this;
        }

        @Deprecated
        public final a_2 g(boolean value) {
            this.a.e(value);
            return this;
        }

        @Deprecated
        public final a_2 i(boolean value) {
            this.a.B(value);
            return this;
        }

        /**
         * Setters return this so calls can be chained before d().
         */
        public final a_2 a(String str) {
            this.a.h(str);
            return this;
        }

        public final e d() {
            return new e(this);
        }

        public final a_2 h(Location location) {
            this.a.b(location);
            return this;
        }
    }
}
