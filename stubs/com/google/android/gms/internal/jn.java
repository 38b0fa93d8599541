// Stand-in for the ads SDK's logger (part of an ad service, not served here).
package com.google.android.gms.internal;

import android.util.Log;

public final class jn {
    /** Logs a warning. */
    public static void b(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
