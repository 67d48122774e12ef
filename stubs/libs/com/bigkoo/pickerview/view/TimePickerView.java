/*
 * Stand-in for PickerView's TimePickerView (com.contrarywind:Android-PickerView), which no
 * registry serves: over the bottom of the activity's content, the builder's layout as a bar and
 * below it a column for each chosen part of the date (year, month, day, ...), listing only what
 * lies within the range, the chosen value framed. Choosing a value keeps the parts below it as
 * near as the range allows. returnData hands the chosen date to the listener. Views built in code;
 * only the members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;
    private final FrameLayout root;
    private final LinearLayout columns;
    private final Calendar current;
    private View clicked;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        current = (Calendar) builder.date.clone();
        if (builder.startDate != null && current.before(builder.startDate)) {
            current.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && current.after(builder.endDate)) {
            current.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        root = new FrameLayout(builder.context);
        root.setBackgroundColor(0x66000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(builder.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        if (builder.layoutRes != 0) {
            View bar = LayoutInflater.from(builder.context).inflate(builder.layoutRes, panel, false);
            panel.addView(bar);
            builder.customListener.customLayout(bar);
        }
        columns = new LinearLayout(builder.context);
        panel.addView(columns, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(220)));
        root.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        fill();
    }

    public void show() {
        if (root.getParent() == null) {
            ViewGroup content = ((Activity) builder.context).findViewById(android.R.id.content);
            content.addView(root, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /** Shows the picker for this view, which the listener is then handed. */
    public void show(View v) {
        clicked = v;
        show();
    }

    public void dismiss() {
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /** Hands the chosen date to the listener. */
    public void returnData() {
        builder.listener.onTimeSelect(current.getTime(), clicked);
    }

    /** The least (or, with the end, the greatest) value of a part, given the parts above it. */
    private int bound(int level, Calendar limit, boolean least) {
        for (int i = 0; limit != null && i < level; i++) {
            if (current.get(FIELDS[i]) != limit.get(FIELDS[i])) {
                limit = null;
            }
        }
        if (limit != null) {
            return limit.get(FIELDS[level]);
        }
        return least ? current.getActualMinimum(FIELDS[level]) : current.getActualMaximum(FIELDS[level]);
    }

    private void choose(int level, int value) {
        int[] was = new int[FIELDS.length];
        for (int i = level + 1; i < FIELDS.length; i++) {
            was[i] = current.get(FIELDS[i]);
            current.set(FIELDS[i], current.getActualMinimum(FIELDS[i]));
        }
        current.set(FIELDS[level], value);
        for (int i = level + 1; i < FIELDS.length; i++) {
            int least = bound(i, builder.startDate, true);
            current.set(FIELDS[i], Math.max(least, Math.min(was[i], bound(i, builder.endDate, false))));
        }
        fill();
    }

    private void fill() {
        columns.removeAllViews();
        for (int level = 0; level < FIELDS.length; level++) {
            if (builder.type[level]) {
                column(level);
            }
        }
    }

    private void column(final int level) {
        LinearLayout list = new LinearLayout(builder.context);
        list.setOrientation(LinearLayout.VERTICAL);
        int chosen = current.get(FIELDS[level]);
        for (int value = bound(level, builder.startDate, true); value <= bound(level, builder.endDate, false); value++) {
            final int picked = value;
            TextView item = new TextView(builder.context);
            item.setText((FIELDS[level] == Calendar.MONTH ? value + 1 : value) + builder.labels[level]);
            item.setTextColor(value == chosen ? Color.parseColor("#2A2A2A") : Color.parseColor("#A8A8A8"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
            item.setGravity(Gravity.CENTER);
            if (value == chosen) {
                GradientDrawable frame = new GradientDrawable();
                frame.setStroke(dp(1), builder.dividerColor);
                item.setBackground(frame);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(level, picked);
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(44)));
        }
        ScrollView scroll = new ScrollView(builder.context);
        scroll.addView(list);
        columns.addView(scroll, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    private int dp(int dp) {
        return Math.round(dp * builder.context.getResources().getDisplayMetrics().density);
    }
}
