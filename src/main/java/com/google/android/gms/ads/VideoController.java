/*
 * Keeps the callbacks and the controller under one lock, so whichever of the two arrives second
 * triggers registration. Setting callbacks registers them on a controller already present. Setting
 * a controller replays any stored callbacks onto it.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.mu2;

import javax.annotation.concurrent.GuardedBy;

public final class VideoController {
    @GuardedBy("lock")
    private VideoLifecycleCallbacks callbacks;
    /**
     * Guards both fields; it is final so every thread locks the same object.
     */
    private final Object lock = new Object();
    @GuardedBy("lock")
    private mu2 controller;

    public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        com.google.android.gms.common.internal.j.g(callbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (this.lock) {
            this.callbacks = callbacks;
            mu2 controller = this.controller;
            if (controller != null) {
                try {
                    // A new wrapper is made on every call, so each registration hands the
                    // controller a fresh object.
                    controller.t2(new com.google.android.gms.internal.ads.d(callbacks));
                } catch (RemoteException e) {
                    // The RemoteException is logged and swallowed; the callbacks stay stored and
                    // are replayed if another controller is set.
                    fp.c("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    public final void b(mu2 controller) {
        synchronized (this.lock) {
            // Setting null keeps the stored callbacks but leaves nothing to register them on.
            this.controller = controller;
            if (this.callbacks != null) {
                // Re-entering the lock from setVideoLifecycleCallbacks works because Java monitors
                // are reentrant.
                setVideoLifecycleCallbacks(this.callbacks);
            }
        }
    }

    public final mu2 c() {
        mu2 controller;
        synchronized (this.lock) {
            // The field is read under the lock and returned after the lock is released.
            controller = this.controller;
        }
        return controller;
    }

    /**
     * Every method has an empty default body, so subclasses override only the events they need.
     */
    public static class VideoLifecycleCallbacks {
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
