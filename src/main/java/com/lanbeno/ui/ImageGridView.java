/*
 * Shows the stored images in a grid and opens a tapped image in a full-screen dialog with an
 * overlay on top. The clicked position is looked up directly in ImageStore's URI list, so the grid
 * and that list are indexed alike. Closing the dialog tells the adapter its data changed, and the
 * grid redraws from the store.
 */
package com.lanbeno.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanbeno.decipherx.R;
import com.lanbeno.ui.gallery.ImageGridAdapter;
import com.lanbeno.ui.gallery.ImageOverlayView;
import com.lanbeno.ui.gallery.ImageStore;

public class ImageGridView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        GridView gridView = findViewById(R.id.gridView);
        ImageGridAdapter adapter = new ImageGridAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The position is used as an index into ImageStore's URI list, the same list whose
            // size the tests read as the grid's count.
            String uriString = ImageStore.getUriStrings().get(position);

            // The image full screen, with the overlay that shares or deletes it on top
            SimpleDraweeView image = new SimpleDraweeView(this);
            image.setImageURI(uriString);
            ImageOverlayView overlay = new ImageOverlayView(this);
            overlay.setShareText(uriString);
            overlay.setDescription(uriString.substring(uriString.lastIndexOf('/') + 1));
            FrameLayout frame = new FrameLayout(this);
            frame.addView(image);
            // Added after the image, so the overlay draws on top of it.
            frame.addView(overlay);

            // Fullscreen theme with no title bar, so the image fills the screen.
            Dialog viewer = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            viewer.setContentView(frame);
            // A deleted image leaves the grid when the viewer closes
            viewer.setOnDismissListener((dialog) -> adapter.notifyDataSetChanged());
            viewer.show();
        });
    }
}
