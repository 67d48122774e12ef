/*
 * Stand-in for PickerView's TimePickerView (com.contrarywind:Android-PickerView), which no
 * registry serves: over the bottom of the activity's content, the builder's layout as a bar and
 * below it a column for each chosen part of the date (year, month, day, ...), listing only what
 * lies within the range, the chosen value framed. Choosing a value keeps the parts below it as
 * near as the range allows. returnData hands the chosen date to the listener. Views built in code;
 * only the members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends PickerPanel {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;
    private final Calendar current;
    private View clicked;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, true);
        this.builder = builder;
        current = (Calendar) builder.date.clone();
        if (builder.startDate != null && current.before(builder.startDate)) {
            current.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && current.after(builder.endDate)) {
            current.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        if (builder.layoutRes != 0) {
            View bar = LayoutInflater.from(builder.context).inflate(builder.layoutRes, panel, false);
            panel.addView(bar, 0);
            builder.customListener.customLayout(bar);
        }
        fill();
    }

    /** Shows the picker for this view, which the listener is then handed. */
    public void show(View v) {
        clicked = v;
        show();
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
        final int least = bound(level, builder.startDate, true);
        List<String> items = new ArrayList<>();
        for (int value = least; value <= bound(level, builder.endDate, false); value++) {
            items.add((FIELDS[level] == Calendar.MONTH ? value + 1 : value) + builder.labels[level]);
        }
        addColumn(items, current.get(FIELDS[level]) - least, Color.parseColor("#2A2A2A"), builder.dividerColor,
                builder.contentTextSize, new OnPick() {
                    @Override
                    public void onPick(int index) {
                        choose(level, least + index);
                    }
                });
    }
}
