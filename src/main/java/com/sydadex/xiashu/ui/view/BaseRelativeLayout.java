/*
 * A RelativeLayout base for these panels that looks up the context's LayoutInflater once, so
 * subclasses can inflate their layout straight away in their constructors.
 */
package com.sydadex.xiashu.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public class BaseRelativeLayout extends RelativeLayout {
    public LayoutInflater mBaseInflater = null;

    public BaseRelativeLayout(Context context) {
        super(context);
        mBaseInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
