/*
 * Stand-in for PickerView's OnOptionsSelectListener (com.contrarywind:Android-PickerView), which
 * no registry serves: told the chosen index of each level when the picker's submit is tapped.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
