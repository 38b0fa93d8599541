// Stand-in for the ads SDK's ad request (an ad service, not served here).
package com.google.android.gms.ads;

public final class c_2 {
    private c_2() {
    }

    /** Builds a request. */
    public static final class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
