// Stand-in for the ads library's ad-click listener type.
package com.google.android.gms.internal.ads;

public interface Rda {
}
