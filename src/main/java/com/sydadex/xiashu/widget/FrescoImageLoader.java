package com.sydadex.xiashu.widget;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * The banner's loader of the app's own pictures: each page is a Fresco view showing the drawable
 * whose id it is given.
 */
public class FrescoImageLoader extends UriFrescoImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        super.displayImage(context, Uri.parse("res:///" + path), imageView);
    }
}
