package com.sydadex.xiashu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling body of a product page.
 */
public class CategorizeScrollview extends ScrollView {
    public CategorizeScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
