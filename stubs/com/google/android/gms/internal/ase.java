// Stand-in for the ads SDK's remote wrapper of video lifecycle callbacks (part of an ad service,
// not served here).
package com.google.android.gms.internal;

import com.google.android.gms.ads.j;

public final class ase {
    private final j.a callbacks;

    public ase(j.a callbacks) {
        this.callbacks = callbacks;
    }
}
