/*
 * Declares callbacks for a scroll view's movement, a header's collapsed state with toolbar
 * heights, and a scroll-height adjustment.
 */
package com.sydadex.xiashu.ui.fragment;

import android.widget.ScrollView;

public interface ScrollTabHolder {
    public void onScroll(ScrollView scrollView, int x, int y, int oldx, int oldy);

    public void onHeaderScroll(boolean isCollapsed, int toolbarDrawnHeight, int toolbarHeight);
 
    public void adjustScroll(int scrollHeight);
}
