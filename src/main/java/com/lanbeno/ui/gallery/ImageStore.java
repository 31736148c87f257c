package com.lanbeno.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;

import d.b.c.k.f_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Both lists are static and shared across the process. loadImages only ever adds entries and never
 * clears them.
 */
public class ImageStore {

    // String forms of the image URIs, as shown in the grid
    private static List<String> uriStrings = new ArrayList<>();
    // URIs of the image files found in the app's image directory
    private static List<Uri> uris = new ArrayList<>();

    static String saveBitmap(Activity activity, Bitmap bitmap, String name) {
        ContextWrapper cw = new ContextWrapper(activity);
        // private app directory, created if missing
        File directory = cw.getDir("processedImagesDir", Context.MODE_PRIVATE);
        // ".png" is appended to the name, so saving under an existing name overwrites that file.
        File file = new File(directory, name + ".png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This returns the directory path, not the file path. Callers append the name and ".png"
        // themselves.
        return directory.getAbsolutePath();
    }

    public static List<String> getUriStrings() {
        return uriStrings;
    }

    public static List<Uri> loadImages(Context context) {
        ContextWrapper cw = new ContextWrapper(context);
        // private app directory, created if missing
        File directory = cw.getDir("processedImagesDir", Context.MODE_PRIVATE);
        File[] files = directory.listFiles();
        for (File file : files) {
            Uri uri = f_2.a(file);
            // Entries already present are skipped, so repeated loads do not duplicate them.
            if (!uris.contains(uri)) {
                uris.add(uri);
            }
        }
        // Whenever called, keep the string list in sync with the URI list
        refreshUriStrings();
        return uris;
    }

    public static void removeImage(String shareUri) {
        int location = uriStrings.indexOf(shareUri);
        // The same index is removed from both lists. Entries at one index in each list must
        // therefore describe the same image.
        uris.remove(location);
        uriStrings.remove(location);
    }

    private static void refreshUriStrings() {
        for (Uri uri :
                uris) {
            final String newString = uri.toString();
            // Only strings not yet in the list are added, in the order of uris.
            if (!uriStrings.contains(newString)) {
                uriStrings.add((newString));
            }

        }
    }

    public static void addUriString(String s) {
        // This adds a string with no matching Uri and without a duplicate check.
        uriStrings.add(s);
    }
}
