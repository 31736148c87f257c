// Stand-in for the wrapper that k gives a video controller: it keeps the callbacks.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.k;

public final class P {
    public final k.a_2 callbacks;

    public P(k.a_2 callbacks) {
        this.callbacks = callbacks;
    }
}
