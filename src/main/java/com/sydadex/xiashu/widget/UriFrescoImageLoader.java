package com.sydadex.xiashu.widget;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

/**
 * The banner's loader of pictures from the net: each page is a Fresco view showing the Uri it is given.
 */
public class UriFrescoImageLoader extends ImageLoader {
    @Override
    public ImageView createImageView(Context context) {
        return new SimpleDraweeView(context);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setImageURI((Uri) path);
    }
}
