// Stand-in for the ads library's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zl {
    public static void b(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
