package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.mu2;

import javax.annotation.concurrent.GuardedBy;

public final class r {
    @GuardedBy("lock")
    private a_2 c;
    private final Object a = new Object();
    @GuardedBy("lock")
    private mu2 b;

    public final void a(a_2 callbacks) {
        com.google.android.gms.common.internal.j.g(callbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (this.a) {
            this.c = callbacks;
            mu2 controller = this.b;
            if (controller != null) {
                try {
                    controller.t2(new com.google.android.gms.internal.ads.d(callbacks));
                } catch (RemoteException e) {
                    fp.c("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    public final void b(mu2 controller) {
        synchronized (this.a) {
            this.b = controller;
            if (this.c != null) {
                a(this.c);
            }
        }
    }

    public final mu2 c() {
        mu2 controller;
        synchronized (this.a) {
            controller = this.b;
        }
        return controller;
    }

    public static class a_2 {
        public void a() {
        }

        public void b(boolean value) {
        }

        public void c() {
        }

        public void d() {
        }

        public void e() {
        }
    }
}
