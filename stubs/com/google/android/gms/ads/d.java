// Stand-in for the ads library's two listener types that h_2 hands on.
package com.google.android.gms.ads;

public final class d {
    public interface a_2 {
    }

    public interface c_2 {
    }
}
