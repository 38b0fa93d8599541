// Stand-in for the ads SDK's entry point (an ad service, not served here): sends nothing anywhere.
package com.google.android.gms.ads;

import android.content.Context;

public final class i {
    /** Initialises the SDK with the app id; the stand-in has nothing to set up. */
    public static void a(Context context, String appId) {
    }
}
