// Stand-in for the ads library's precondition helper.
package com.google.android.gms.common.internal;

public final class r {
    public static <T> T a(T ref, Object message) {
        if (ref == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return ref;
    }
}
