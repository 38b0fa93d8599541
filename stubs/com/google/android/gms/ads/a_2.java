// Stand-in for the ads SDK's ad listener (an ad service, not served here).
package com.google.android.gms.ads;

public abstract class a_2 {
    /** The ad was closed. */
    public void c() {
    }
}
