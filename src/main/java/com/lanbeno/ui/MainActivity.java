/*
 * Home screen with two buttons: Scan runs a pick, crop and save chain, and Gallery opens
 * ImageGridView. Scan first checks the read-storage permission. If it is granted, the system
 * picker is asked for any image. If not, a rationale dialog requests the permission, and
 * onRequestPermissionsResult starts the picker on a grant. Each later step returns through
 * onActivityResult, keyed by request code: a picked image goes to ScanResultHandler.cropImage
 * under REQUEST_SCAN, and the scan result goes to saveScannedImage.
 */
package com.lanbeno.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lanbeno.decipherx.R;
import com.lanbeno.ui.gallery.PermissionRationaleDialog;
import com.lanbeno.ui.gallery.ScanResultHandler;

public class MainActivity extends Activity {
    /**
     * Request codes that match each result to its step. They must stay distinct, because both
     * result callbacks branch on them.
     */
    static final int REQUEST_PERMISSION = 1;
    static final int REQUEST_PICK = 2;
    static final int REQUEST_SCAN = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnScan).setOnClickListener((v) -> {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            } else {
                // The not-granted string id is passed along as well; the tests see it as a toast
                // when the dialog's negative button is pressed.
                PermissionRationaleDialog.newInstance(R.string.permission_rationale,
                        new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_PERMISSION, R.string.permission_not_granted)
                        .show(getFragmentManager(), "rationale");
            }
        });
        findViewById(R.id.btnGallery).setOnClickListener((v) ->
                startActivity(new Intent(this, ImageGridView.class)));
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only the first result is read because a single permission is requested. An empty array,
        // as after a cancelled request, leaves the picker unopened.
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or scan stops here, before the returned data is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PICK) {
            // The crop step later reports back here under REQUEST_SCAN, which leads to the save
            // branch.
            ScanResultHandler.cropImage(this, data.getData(), REQUEST_SCAN);
        } else if (requestCode == REQUEST_SCAN) {
            ScanResultHandler.saveScannedImage(this, data);
        }
    }
}
