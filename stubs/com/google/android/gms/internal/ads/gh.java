// Stand-in for the ads library's marker annotation.
package com.google.android.gms.internal.ads;

public @interface gh {
}
