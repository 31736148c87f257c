// Stand-in for a bundled library's file-to-Uri helper: the file: Uri of a file.
package d.b.c.k;

import android.net.Uri;

import java.io.File;

public final class f_2 {
    public static Uri a(File file) {
        return Uri.fromFile(file);
    }
}
