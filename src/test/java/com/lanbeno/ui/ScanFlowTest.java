/*
 * Robolectric tests of the scan flow from the home screen. They cover the button labels, the
 * permission rationale (allowed, refused, and with no permission array at all), the pick intent
 * and the crop intent it leads to, and a full scan that saves a timestamp-named PNG and opens the
 * gallery. Each started activity's result is passed back to MainActivity by hand, which drives the
 * whole chain without a real picker. The scan screen is the stub ScanActivity, whose Done button
 * returns the picked file's URI uncropped.
 */
package com.lanbeno.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.lanbeno.decipherx.R;
import com.lanbeno.ui.gallery.ImageStore;
import com.lanbeno.ui.gallery.PermissionRationaleDialog;
import com.scanlibrary.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScanFlowTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    @Test
    public void appStarts() throws Exception {
        MainActivity main = App.start();
        assertEquals("Scan", ((Button) main.findViewById(R.id.btnScan)).getText().toString());
        assertEquals("Gallery", ((Button) main.findViewById(R.id.btnGallery)).getText().toString());
    }

    /**
     * Idles first so the fragment transaction from show() has run, then returns the AlertDialog
     * the fragment created.
     */
    private static AlertDialog rationale(Activity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((PermissionRationaleDialog)
                activity.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void permissionRationale() throws Exception {
        MainActivity main = App.start();
        // No permission is granted yet, so Scan opens the rationale instead of the picker.
        main.findViewById(R.id.btnScan).performClick();
        AlertDialog dialog = rationale(main, "rationale");
        assertEquals(main.getString(R.string.permission_rationale),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button requests the permission. Robolectric records the request rather than
        // showing a system prompt.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(MainActivity.REQUEST_PERMISSION, request.requestCode);
        assertEquals(READ, request.requestedPermissions[0]);
        // Granted: the image is asked for
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivity().getAction());

        main.findViewById(R.id.btnScan).performClick();
        // Refusing shows the not-granted string as a toast.
        rationale(main, "rationale").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.permission_not_granted), ShadowToast.getTextOfLatestToast());

        // A dialog with no permission array, under its own tag so the earlier fragment is not
        // found.
        PermissionRationaleDialog.newInstance(R.string.permission_rationale, null, 7,
                R.string.permission_not_granted).show(main.getFragmentManager(), "none");
        rationale(main, "none").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The request fails only when the looper runs the click's work, which is why assertThrows
        // wraps idle().
        assertThrows(IllegalArgumentException.class, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    /** Scan pressed with the permission granted, and the image picked: the scan screen's intent. */
    private static Intent pickAndCrop(MainActivity main, File picked) {
        // With the permission granted in advance, Scan goes straight to the picker.
        shadowOf(main.getApplication()).grantPermissions(READ);
        main.findViewById(R.id.btnScan).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        // Hands the chosen file back as the picker's result, which MainActivity turns into the
        // crop request.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    @Test
    public void pickAndCropReachesScanScreen() throws Exception {
        MainActivity main = App.start();
        File picked = App.image(main.getCacheDir(), "picked.png", 5);
        Intent scan = pickAndCrop(main, picked);
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(picked.getPath(), scan.getStringExtra("img_location"));
        assertEquals("Crop Document", scan.getStringExtra("title"));
        assertEquals(0x7f07008e, scan.getIntExtra("title_img_res", 0));
        assertEquals(R.color.scanActivityGreen, scan.getIntExtra("ab_color", 0));
    }

    /** One whole scan of the picked image, from Scan to Done: the gallery that opens. */
    private static GridView scan(MainActivity main, File picked) {
        Intent scan = pickAndCrop(main, picked);
        // The scan screen is built from the captured intent, and its layout's first child is the
        // Done button.
        ScanActivity screen = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        // The screen's result is returned under the crop request's code, which leads MainActivity
        // to save the image and start the gallery.
        shadowOf(main).receiveResult(scan, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageGridView.class.getName(), gallery.getComponent().getClassName());
        return Robolectric.buildActivity(ImageGridView.class, gallery).setup().get().findViewById(R.id.gridView);
    }

    @Test
    public void saveAddsImageAndOpensGallery() throws Exception {
        MainActivity main = App.start();
        File picked = App.image(main.getCacheDir(), "picked.png", 5);
        GridView grid = scan(main, picked);
        String[] saved = App.imagesDir().list();
        assertEquals(1, saved.length);
        // The name follows the shape nn-nn-nnnn_nn-nn-nn.png, a save time that ends in whole
        // seconds.
        assertTrue(saved[0].matches("\\d\\d-\\d\\d-\\d{4}_\\d\\d-\\d\\d-\\d\\d\\.png"));
        assertEquals(Uri.fromFile(new File(App.imagesDir(), saved[0])).toString(),
                ImageStore.getUriStrings().get(0));
        assertEquals(1, grid.getAdapter().getCount());

        // Names resolve only to the second, so a second save within the same second would reuse
        // the first name. Waiting keeps the two files apart.
        Thread.sleep(1000);
        assertEquals(2, scan(main, picked).getAdapter().getCount());
        assertEquals(2, App.imagesDir().list().length);
    }
}
