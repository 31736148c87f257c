// Stand-in for the ads library's ad listener class.
package com.google.android.gms.ads;

public abstract class b_2 {
}
