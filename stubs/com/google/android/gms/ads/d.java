// Stand-in for the ads library's two listener types that InterstitialAd hands on.
package com.google.android.gms.ads;

public final class d {
    public interface a_2 {
    }

    public interface c_2 {
    }
}
