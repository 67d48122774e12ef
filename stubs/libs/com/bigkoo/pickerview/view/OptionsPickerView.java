/*
 * Stand-in for PickerView's OptionsPickerView (com.contrarywind:Android-PickerView), which no
 * registry serves: one to three linked columns of options (each item shown by its toString), the
 * chosen one framed; choosing in a column starts the next columns at their first item. A bar above
 * holds cancel (android.R.id.button2), the title and submit (android.R.id.button1), which hands the
 * chosen indexes to the listener. Views built in code; only the members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> extends PickerPanel {
    private final OptionsPickerBuilder builder;
    private final int[] chosen = new int[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.outSideCancelable);
        this.builder = builder;
        LinearLayout bar = new LinearLayout(builder.context);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        final TextView submit = text(builder.submitText, builder.submitColor, 17);
        submit.setId(android.R.id.button1);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                OptionsPickerView.this.builder.listener.onOptionsSelect(chosen[0], chosen[1], chosen[2], submit);
            }
        });
        TextView cancel = text(builder.cancelText, builder.cancelColor, 17);
        cancel.setId(android.R.id.button2);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(text(builder.titleText, Color.BLACK, 18), new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(submit);
        panel.addView(bar, 0);
    }

    /** One column. */
    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    /** Linked columns: options2.get(i) belongs to options1.get(i), options3.get(i).get(j) to options2.get(i).get(j). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        chosen[0] = chosen[1] = chosen[2] = 0;
        fill();
    }

    private void fill() {
        columns.removeAllViews();
        column(0, options1);
        if (options2 != null && chosen[0] < options2.size()) {
            column(1, options2.get(chosen[0]));
            if (options3 != null && chosen[0] < options3.size() && chosen[1] < options3.get(chosen[0]).size()) {
                column(2, options3.get(chosen[0]).get(chosen[1]));
            }
        }
    }

    private void column(final int level, List<?> items) {
        addColumn(items, chosen[level], builder.textColorCenter, builder.dividerColor, builder.contentTextSize,
                new OnPick() {
                    @Override
                    public void onPick(int index) {
                        chosen[level] = index;
                        for (int deeper = level + 1; deeper < chosen.length; deeper++) {
                            chosen[deeper] = 0;
                        }
                        fill();
                    }
                });
    }

    private TextView text(String text, int color, int sp) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        view.setMinHeight(dp(44));
        return view;
    }
}
