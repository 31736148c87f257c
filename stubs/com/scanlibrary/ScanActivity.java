// Stand-in for the scan library's crop screen; cropping is not rebuilt. It shows the picked image
// under the caller's title, title image and action-bar colour, and Done returns it uncropped.
package com.scanlibrary;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

public class ScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String path = intent.getStringExtra("img_location");
        setTitle(intent.getStringExtra("title"));
        ActionBar bar = getActionBar();
        bar.setIcon(intent.getIntExtra("title_img_res", 0));
        bar.setBackgroundDrawable(new ColorDrawable(getColor(intent.getIntExtra("ab_color", 0))));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("imgPath", Uri.fromFile(new File(path)).toString()));
            finish();
        });
        layout.addView(done);
        ImageView image = new ImageView(this);
        image.setImageBitmap(q.a(path));
        layout.addView(image);
        setContentView(layout);
    }
}
