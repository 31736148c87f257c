// Stand-in for the scan library's image loader.
package com.scanlibrary;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class q {
    public static Bitmap a(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
