package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.y;
import com.google.android.gms.internal.ara;
import com.google.android.gms.internal.ase;
import com.google.android.gms.internal.bfk;
import com.google.android.gms.internal.jn;

@bfk
public final class j {
    private ara b;
    private a c;
    private final Object a = new Object();

    public final ara a() {
        ara current;
        synchronized (this.a) {
            current = this.b;
        }
        return current;
    }

    public final void a(a videoLifecycleCallbacks) {
        y.a(videoLifecycleCallbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (this.a) {
            this.c = videoLifecycleCallbacks;
            if (this.b != null) {
                try {
                    this.b.a(new ase(videoLifecycleCallbacks));
                } catch (RemoteException e) {
                    // A failed remote call is only logged; the callbacks stay stored and are
                    // applied again when a new controller is set.
                    jn.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    /**
     * Setting a controller re-applies any stored callbacks to it; the nested call re-enters lock
     * a, which Java locks allow.
     */
    public final void a(ara controller) {
        synchronized (this.a) {
            this.b = controller;
            if (this.c != null) {
                a(this.c);
            }
        }
    }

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
