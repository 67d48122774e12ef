/*
 * Stand-in for SwipeMenuListView's SwipeMenu (com.baoyz.swipemenulistview), which no registry
 * serves: the items a swipe uncovers on one row, left to right.
 */
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
