// Stand-in for the ads SDK's interstitial ad (an ad service, not served here): a load makes an
// ad ready at once, showing it uses it up and reports it closed. Nothing is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class h {
    private String adUnitId;
    private a_2 listener;
    private boolean loaded;

    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the request; there is none without an ad unit id. */
    public void a(c_2 request) {
        loaded = adUnitId != null;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad, which the user then closes. */
    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.c();
        }
    }
}
