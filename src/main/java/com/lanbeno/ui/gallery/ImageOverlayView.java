package com.lanbeno.ui.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbeno.decipherx.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageOverlayView extends RelativeLayout {

    private TextView descriptionView;
    private Context context;
    private String shareText;

    public ImageOverlayView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        final View view = inflate(getContext(), R.layout.view_image_overlay, this);
        descriptionView = view.findViewById(R.id.tvDescription);
        view.findViewById(R.id.btnShare).setOnClickListener((v) -> {
            shareImage();
        });
        view.findViewById(R.id.btnDelete).setOnClickListener((v) -> {
            deleteImage();
        });
    }

    private void shareImage() {
        String filePath = shareText.replaceFirst("file:///", "");
        Bitmap b = BitmapFactory.decodeFile(filePath);
        // decodeFile yields null when the path is missing or not a decodable image, so nothing is
        // written or sent.
        if (b == null) {
            Toast.makeText(getContext(), "Can't Share the Image", Toast.LENGTH_SHORT).show();
            return;
        }
        // The fixed name means each share overwrites the previous copy.
        File file = new File(context.getExternalCacheDir(), "toshare" + ".png");
        try (FileOutputStream fOut = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();

        } catch (IOException e) {
            Toast.makeText(getContext(), "Can't Share the Image", Toast.LENGTH_SHORT).show();
            return;
        }

        // Offer the copy in the external cache to other apps
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        try {
            context.startActivity(Intent.createChooser(shareIntent, "Share photo"));
        } catch (Exception e) {
        }
    }

    private void deleteImage() {
        String filePath = shareText.replaceFirst("file:///", "");
        File file = new File(filePath);
        // delete returns false for a missing or undeletable file, leaving ImageStore untouched.
        boolean deleted = file.delete();
        if (deleted) {
            // Looked up by the unmodified shareText, which must equal a stored URI string exactly.
            ImageStore.removeImage(shareText);
            Toast.makeText(getContext(), "DELETED", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "Can't Delete the Image", Toast.LENGTH_SHORT).show();
        }
    }

    public void setDescription(String s) {
        descriptionView.setText(s);
    }

    public void setShareText(String s) {
        this.shareText = s;
    }
}
