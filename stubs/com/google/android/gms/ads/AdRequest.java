// Stand-in for the ads library's AdRequest: a() is the request data that the delegate takes.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    private final Bundle data;

    /**
     * The library builds AdRequest only through AdRequest.Builder.
     */
    public AdRequest(Bundle data) {
        this.data = data;
    }

    public Bundle a() {
        return data;
    }
}
