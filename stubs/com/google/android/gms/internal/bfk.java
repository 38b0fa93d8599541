// Stand-in for the ads SDK's marker annotation (part of an ad service, not served here).
package com.google.android.gms.internal;

public @interface bfk {
}
