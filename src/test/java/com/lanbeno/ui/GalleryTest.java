/*
 * Robolectric tests of the gallery screen. Before each test the app is started, two PNGs 4 and 6
 * pixels wide are written to the images folder, Gallery is pressed, and ImageGridView is built
 * from the intent it started. The tests then check that each cell shows its own file, and that
 * Share sends a copy from the external cache or shows a toast when the file no longer decodes.
 * They also check that Delete removes the file and its URI and refreshes the grid once the viewer
 * closes, or shows a toast when the file is already gone.
 */
package com.lanbeno.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.lanbeno.decipherx.R;
import com.lanbeno.ui.gallery.ImageStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private ImageGridView activity;
    private GridView grid;

    /** Two saved images, then the gallery opened from the app's start. */
    @Before
    public void openGallery() throws Exception {
        MainActivity main = App.start();
        // Written after start() has emptied the store, yet the grid is expected to list both, so
        // the gallery must find them in the folder.
        App.image(App.imagesDir(), "a.png", 4);
        App.image(App.imagesDir(), "b.png", 6);
        main.findViewById(R.id.btnGallery).performClick();
        // Robolectric records started activities without running them, so the intent is captured
        // and used to build the gallery.
        Intent intent = shadowOf(main).getNextStartedActivity();
        activity = (ImageGridView) Robolectric.buildActivity(ImageGridView.class, intent).setup().get();
        grid = activity.findViewById(R.id.gridView);
    }

    /** Taps the first image: the full-screen viewer with its overlay. */
    private Dialog tapFirst() {
        // A null view is enough for performItemClick to run the listener at position 0.
        grid.performItemClick(null, 0, 0);
        // Runs pending main-thread work so the viewer has been shown before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private String firstPath() {
        return Uri.parse(ImageStore.getUriStrings().get(0)).getPath();
    }

    @Test
    public void gridShowsEachImage() {
        assertEquals(2, grid.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            BitmapDrawable cell = (BitmapDrawable) ((com.facebook.drawee.view.SimpleDraweeView)
                    grid.getAdapter().getView(i, null, grid)).getDrawable();
            String path = Uri.parse(ImageStore.getUriStrings().get(i)).getPath();
            // Widths 4 and 6 tell the files apart, so a matching width proves each cell holds its
            // own image, whatever order the store uses.
            assertEquals(BitmapFactory.decodeFile(path).getWidth(), cell.getBitmap().getWidth());
        }
    }

    @Test
    public void shareSendsCopyInExternalCache() {
        Dialog viewer = tapFirst();
        // The test reads back which file came first rather than assuming a.png.
        String name = new File(firstPath()).getName();
        assertEquals(name, ((TextView) viewer.findViewById(R.id.tvDescription)).getText().toString());
        viewer.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share photo", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        File copy = new File(activity.getExternalCacheDir(), "toshare.png");
        assertEquals(Uri.fromFile(copy), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        // The copy must decode to the tapped file's width: 4 for a.png, 6 for b.png.
        assertEquals(name.equals("a.png") ? 4 : 6, BitmapFactory.decodeFile(copy.getPath()).getWidth());
    }

    @Test
    public void shareOfFileThatIsNoImageSaysItCannot() throws Exception {
        Dialog viewer = tapFirst();
        // The file is overwritten only after the viewer opened, so the image is shown but sharing
        // meets undecodable bytes.
        try (FileWriter out = new FileWriter(firstPath())) {
            out.write("not an image");
        }
        // By default Robolectric decodes any bytes into a bitmap. With this off, decoding the text
        // returns null, which is what makes sharing fail.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        viewer.findViewById(R.id.btnShare).performClick();
        assertEquals("Can't Share the Image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deleteRemovesImageOrSaysItCannot() {
        Dialog viewer = tapFirst();
        File file = new File(firstPath());
        viewer.findViewById(R.id.btnDelete).performClick();
        assertFalse(file.exists());
        assertEquals("DELETED", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ImageStore.getUriStrings().size());
        // Dismissing fires the viewer's listener, which refreshes the adapter, and idling lets
        // that run before the count is read.
        viewer.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getCount());

        viewer = tapFirst();
        // Removing the file beforehand makes this delete fail, and the URI list must keep its
        // single entry.
        new File(firstPath()).delete();
        viewer.findViewById(R.id.btnDelete).performClick();
        assertEquals("Can't Delete the Image", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ImageStore.getUriStrings().size());
    }
}
