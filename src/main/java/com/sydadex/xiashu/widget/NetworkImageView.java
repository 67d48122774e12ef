/*
 * A Fresco drawee view whose setUrl parses the address into a Uri and hands it to setImageURI to
 * fetch and show.
 */
package com.sydadex.xiashu.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * An image fetched from its URL.
 */
public class NetworkImageView extends SimpleDraweeView {
    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        setImageURI(Uri.parse(url));
    }
}
