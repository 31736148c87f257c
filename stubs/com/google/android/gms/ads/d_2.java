// Stand-in for the ads library's ad request: a() is the request data that the delegate takes.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class d_2 {
    private final Bundle data;

    public d_2(Bundle data) {
        this.data = data;
    }

    public Bundle a() {
        return data;
    }
}
