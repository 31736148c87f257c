package com.lanbeno.ui.gallery;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanbeno.decipherx.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    final String tag = ImageGridAdapter.class.getName();
    /**
     * URIs of the images loaded from the app's image directory
     */
    List<Uri> imageUris;
    private Context context;

    public ImageGridAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // This fills the shared static lists in ImageStore. imageUris refers to the list that
        // loadImages returns.
        imageUris = ImageStore.loadImages(context);
    }

    @Override
    public int getCount() {

        // The count comes from the string list, not imageUris, because getView indexes that same
        // list. This keeps every position in range.
        return ImageStore.getUriStrings().size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the position itself, not the image.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * When requested, this adapter returns a view holding a SimpleDraweeView
     * that shows the image for the given position.
     * The view is only created if it has not been created before,
     * otherwise, convertView is reused
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            view = inflater.inflate(R.layout.gridview_simple_drawee_item, parent, false);
        }

        SimpleDraweeView simpleDraweeItem = view.findViewById(R.id.simpleDraweeItem);

        // Entries added through addUriString are shown here even though they have no matching Uri.
        simpleDraweeItem.setImageURI(ImageStore.getUriStrings().get(position));

        return view;
    }

}
