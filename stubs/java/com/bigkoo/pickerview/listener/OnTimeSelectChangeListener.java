/** Replacement for Android-PickerView (not served by Maven Central): told each date the wheels turn to. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
