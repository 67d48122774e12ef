/*
 * Stand-in for PickerView's OnTimeSelectListener (com.contrarywind:Android-PickerView), which no
 * registry serves: told the chosen date when the time picker hands it back (returnData).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
