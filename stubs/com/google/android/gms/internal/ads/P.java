// Stand-in for the wrapper in which VideoController hands its callbacks to a video controller:
// it keeps the callbacks.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.VideoController;

public final class P {
    public final VideoController.VideoLifecycleCallbacks callbacks;

    public P(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
