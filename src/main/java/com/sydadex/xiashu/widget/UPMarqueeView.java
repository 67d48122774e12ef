package com.sydadex.xiashu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * The home list's scrolling news line (HomeAdapter's second row): a flipper of the views put in it.
 */
public class UPMarqueeView extends ViewFlipper {
    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
