/*
 * Stand-in for the Banner library's image loader (com.youth.banner 1.4, which no registry serves):
 * the app's loaders extend it to make the view of a page and show one image in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** The view of one page; a plain ImageView unless the loader makes another. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    /** Shows the image named by path (whatever the app handed to Banner.setImages) in the view. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
