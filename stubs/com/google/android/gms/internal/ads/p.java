// Stand-in for the ad service's video controller; the caller of VideoController hands one in.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface p {
    void a(P callbacks) throws RemoteException;
}
