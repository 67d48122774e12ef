/*
 * Builds a bottom action sheet in code. builder() creates the dialog and the container for the
 * choices, so it must run before setCancelable, setCanceledOnTouchOutside, addSheetItem or show.
 * The sheet's grey background shows through the margins between the white rows, which draws the
 * dividers and the gap above cancel.
 */
package com.sydadex.xiashu.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydadex.xiashu.R;
import com.sydadex.xiashu.utils.BaseUtil;

/**
 * A sheet of choices at the bottom of the screen, above a "取消" button: builder() makes it,
 * addSheetItem adds a choice (numbered from 1 for its listener), show() shows it; a choice closes it.
 */
public class ActionSheetDialog {
    /**
     * Blue is the only color on offer.
     */
    public enum SheetItemColor {
        Blue("#037BFF");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout items;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        // The background appears only in the one-pixel gaps between choices and the 8dp gap above
        // cancel.
        sheet.setBackgroundColor(context.getResources().getColor(R.color.line));
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        sheet.addView(items);
        TextView cancel = item("取消", Color.BLACK);
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = BaseUtil.dp2px(8, context);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sheet.addView(cancel);
        // The sheet is as wide as the screen and sits at the bottom of the window.
        dialog = new Dialog(context, R.style.loadingDialogStyle);
        dialog.setContentView(sheet, new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The number is taken before the row is added: the first choice gets 1, the third gets 3.
        // Cancel is outside this container, so it is never counted.
        final int which = items.getChildCount() + 1;
        TextView item = item(text, Color.parseColor(color.color));
        ((LinearLayout.LayoutParams) item.getLayoutParams()).bottomMargin = 1;
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the listener runs, so the listener runs with the sheet
                // already closed.
                dialog.dismiss();
                listener.onClick(which);
            }
        });
        items.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /** A white row of the sheet with its text in the middle. */
    private TextView item(String text, int color) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(color);
        item.setTextSize(17);
        item.setGravity(Gravity.CENTER);
        item.setBackgroundColor(Color.WHITE);
        // Each row is 48dp high: at density 2 that is 96 px.
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseUtil.dp2px(48, context)));
        return item;
    }
}
