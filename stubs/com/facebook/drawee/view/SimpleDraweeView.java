// Stand-in for Fresco's image view (served only as AARs with native code): an ImageView that shows
// the image file a URI string names.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURI(String uri) {
        // Decodes only a file path, synchronously; Fresco loads any URI asynchronously.
        setImageBitmap(BitmapFactory.decodeFile(Uri.parse(uri).getPath()));
    }
}
