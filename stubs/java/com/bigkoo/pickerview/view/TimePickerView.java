/** Replacement for Android-PickerView (not served by Maven Central): year…second wheels kept inside the range; submit reports the Date. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final int[] values = new int[6];
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]);
            if (!options.type[i]) continue;
            final int k = i;
            pickers[i] = addWheel();
            pickers[i].setFormatter(v -> (k == 1 ? v + 1 : v) + options.label[k]);
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                values[k] = newVal;
                normalize();
                if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(getDate());
            });
        }
        normalize();
    }

    /** Clamps each field to the range (a bound holds while the fields before it sit on it) and sets the wheels. */
    private void normalize() {
        Calendar start = mPickerOptions.startDate, end = mPickerOptions.endDate;
        Calendar c = Calendar.getInstance();
        c.clear();
        boolean low = start != null, high = end != null;
        for (int i = 0; i < 6; i++) {
            int f = FIELDS[i];
            int min = i == 0 ? 1900 : i == 2 ? 1 : 0;
            int max = i == 0 ? 2100 : i == 1 ? 11 : i == 2 ? c.getActualMaximum(f) : i == 3 ? 23 : 59;
            if (low) min = Math.max(min, start.get(f));
            if (high) max = Math.min(max, end.get(f));
            values[i] = Math.max(min, Math.min(max, values[i]));
            low = low && values[i] == start.get(f);
            high = high && values[i] == end.get(f);
            c.set(f, values[i]);
            if (pickers[i] != null) {
                pickers[i].setMinValue(min);
                pickers[i].setMaxValue(max);
                pickers[i].setValue(values[i]);
                pickers[i].setWrapSelectorWheel(mPickerOptions.cyclic);
            }
        }
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int i = 0; i < 6; i++) c.set(FIELDS[i], values[i]);
        return c.getTime();
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener != null) mPickerOptions.timeSelectListener.onTimeSelect(getDate(), clickView);
    }
}
