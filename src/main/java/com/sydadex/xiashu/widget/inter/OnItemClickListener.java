/*
 * Callbacks for a tap on a whole item and a delete tap, by position.
 */
package com.sydadex.xiashu.widget.inter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);//item整体的点击事件
    void onDeleteClick(int position);//删除点击事件
}
