/*
 * Runs the crop-then-save path of a scan. cropImage starts the library's ScanActivity for a
 * result. saveScannedImage is given that result's intent: it saves the bitmap from q.a as a
 * timestamp-named PNG via ImageStore, records its URI string there and opens the image grid.
 */
package com.lanbeno.ui.gallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.format.DateFormat;

import com.lanbeno.decipherx.R;
import com.lanbeno.ui.ImageGridView;
import com.scanlibrary.ScanActivity;
import com.scanlibrary.q;

import d.a.a.a.a_2;
import d.b.c.k.f_2;

import java.io.File;
import java.util.Date;

public class ScanResultHandler {

    public static void saveScannedImage(Activity activity, Intent data) {
        String filePath = data.getStringExtra("imgPath");
        // Timestamp used as the file name of the saved image
        CharSequence sq = android.text.format.DateFormat.format("MM-dd-yyyy_HH-mm-ss",
                (new Date()).getTime());

        Bitmap source = q.a(Uri.parse(filePath).getPath());
        String path = ImageStore.saveBitmap(activity, source, sq.toString());

        // Added only to the string list, not to ImageStore's URI list.
        ImageStore.addUriString(f_2.a(new File(path)) + File.separator + sq + ".png");

        activity.startActivity(new Intent(activity, ImageGridView.class));
    }


    public static void cropImage(Activity activity, Uri uri, int REQUEST_CODE) {
        // For cropping the selected image
        Intent intent = new Intent(activity, ScanActivity.class); // SCAN ACTIVITY FROM Library

        // Passing parameters to the library
        intent.putExtra("title_img_res", R.drawable.scan_title);
        intent.putExtra("title", "Crop Document");
        intent.putExtra("ab_color", R.color.scanActivityGreen);
        intent.putExtra("language", "en");

        //send image location
        intent.putExtra("img_location", a_2.a(activity, uri));
        // The caller's onActivityResult receives the outcome under REQUEST_CODE.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
