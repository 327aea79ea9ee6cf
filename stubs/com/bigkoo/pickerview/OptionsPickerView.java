// Stand-in for Android-PickerView's OptionsPickerView (not served): one wheel in a dialog; OK reports the chosen row.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    final Context context;
    List<?> items;
    int selected;
    OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(List<?> items) {
        this.items = items;
    }

    public void setSelectOptions(int option1) {
        selected = option1;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /**
     * This is one NumberPicker in an AlertDialog, not the library's own wheels, and the listener
     * always gets 0 for option2 and options3.
     */
    public void show() {
        final NumberPicker wheel = new NumberPicker(context);
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(names);
        wheel.setMaxValue(names.length - 1);
        wheel.setValue(selected);
        wheel.setWrapSelectorWheel(false);
        new AlertDialog.Builder(context).setView(wheel)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (listener != null) listener.onOptionsSelect(wheel.getValue(), 0, 0);
                }).show();
    }
}
