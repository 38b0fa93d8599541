// Stand-in for the ads SDK's argument check (part of an ad service, not served here).
package com.google.android.gms.common.internal;

public final class y {
    public static <T> T a(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
