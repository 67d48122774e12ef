/*
 * What the stand-ins for PickerView's pickers (com.contrarywind:Android-PickerView, which no
 * registry serves) share: a panel over the bottom of the activity's content, the rest dimmed, with
 * a picker's bar above its columns of items, the chosen item of each column framed. Views built in
 * code.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

abstract class PickerPanel {
    interface OnPick {
        void onPick(int index);
    }

    private final Context context;
    private final FrameLayout root;
    /** The picker adds its bar at index 0, above the columns. */
    final LinearLayout panel;
    final LinearLayout columns;

    PickerPanel(Context context, final boolean outSideCancelable) {
        this.context = context;
        root = new FrameLayout(context);
        root.setBackgroundColor(0x66000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outSideCancelable) {
                    dismiss();
                }
            }
        });
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        columns = new LinearLayout(context);
        panel.addView(columns, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(220)));
        root.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void show() {
        if (root.getParent() == null) {
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            content.addView(root, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /**
     * Adds a column of the items (each shown by its toString), the chosen one in chosenColor and
     * framed; a tap on one tells onPick its index.
     */
    void addColumn(List<?> items, int chosen, int chosenColor, int frameColor, int textSize, final OnPick onPick) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; items != null && i < items.size(); i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(String.valueOf(items.get(i)));
            item.setTextColor(i == chosen ? chosenColor : Color.parseColor("#A8A8A8"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            item.setGravity(Gravity.CENTER);
            if (i == chosen) {
                GradientDrawable frame = new GradientDrawable();
                frame.setStroke(dp(1), frameColor);
                item.setBackground(frame);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPick.onPick(index);
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(44)));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        columns.addView(scroll, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    int dp(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
