/*
 * Helpers shared by the UI tests. start() empties ImageStore and launches the activity that the
 * manifest marks as launcher, as the system would, and it throws ClassCastException if that
 * activity is not MainActivity. image() writes a small solid red PNG whose width lets a test
 * recognise it later. imagesDir() is the private folder where the tests expect saved images to be.
 */
package com.lanbeno.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.lanbeno.ui.gallery.ImageStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app as Android does, and makes the images that the tests feed it. */
final class App {
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher activity that the manifest names, started; the image store emptied first. */
    static MainActivity start() throws Exception {
        // Both lists are emptied so that a test starts with no images carried over from an earlier
        // one.
        ImageStore.loadImages(context()).clear();
        ImageStore.getUriStrings().clear();
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and then
        // getComponent() would throw.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible.
        return (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** A PNG of the given width, 3 pixels high. */
    static File image(File dir, String name, int width) throws Exception {
        // Only the width varies (4 for a.png and 6 for b.png in GalleryTest), so a decoded width
        // identifies the file.
        Bitmap bitmap = Bitmap.createBitmap(width, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static File imagesDir() {
        // getDir creates the folder if it does not exist; on disk the platform adds an app_ prefix
        // to its name.
        return context().getDir("processedImagesDir", Context.MODE_PRIVATE);
    }
}
