/*
 * Holds a controller and a callbacks object under one lock, so the two can be set in either order:
 * whichever arrives second links them, with the callbacks wrapped in an ase before reaching the
 * controller. a() reads the current controller under the same lock.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.y;
import com.google.android.gms.internal.ara;
import com.google.android.gms.internal.ase;
import com.google.android.gms.internal.bfk;
import com.google.android.gms.internal.jn;

@bfk
public final class j {
    private ara controller;
    private a callbacks;
    private final Object lock = new Object();

    /**
     * The read happens under the lock so that a controller set on another thread is seen here.
     */
    public final ara a() {
        ara current;
        synchronized (this.lock) {
            current = this.controller;
        }
        return current;
    }

    /**
     * The callbacks are stored even when no controller is set yet, so a later a(ara) can apply
     * them. A RemoteException from the controller is caught and passed to jn.b with a message, so
     * this method does not throw it.
     */
    public final void a(a videoLifecycleCallbacks) {
        y.a(videoLifecycleCallbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (this.lock) {
            this.callbacks = videoLifecycleCallbacks;
            if (this.controller != null) {
                try {
                    this.controller.a(new ase(videoLifecycleCallbacks));
                } catch (RemoteException e) {
                    jn.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    /**
     * Setting a controller re-applies any stored callbacks to it; the nested call re-enters the
     * lock, which Java locks allow.
     */
    public final void a(ara controller) {
        synchronized (this.lock) {
            this.controller = controller;
            if (this.callbacks != null) {
                a(this.callbacks);
            }
        }
    }

    /**
     * Base callbacks whose methods all have empty bodies, so a subclass overrides only the ones it
     * needs.
     */
    public static class a {
        public void a() {
        }

        public void a(boolean z) {
        }

        public void b() {
        }

        public void c() {
        }

        public void d() {
        }
    }
}
