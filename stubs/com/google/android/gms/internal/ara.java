// Stand-in for the ads SDK's remote video controller (part of an ad service, not served here).
package com.google.android.gms.internal;

import android.os.RemoteException;

public interface ara {
    /** Hands the video lifecycle callbacks to the remote controller. */
    void a(ase callbacks) throws RemoteException;
}
