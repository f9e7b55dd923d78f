/** Replacement for Android-PickerView (not served by Maven Central): what a builder gathers for its picker. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;

    public boolean[] type = {true, true, true, false, false, false};
    public String[] label = {"年", "月", "日", "时", "分", "秒"};
    public Calendar date, startDate, endDate;
    public boolean cyclic;
    public int option1, option2, option3;

    public String textContentTitle = "";
    public int textColorTitle = Color.BLACK, textColorConfirm = 0xFF057DFF, textColorCancel = 0xFF057DFF;
    public int textSizeTitle = 18, textSizeSubmitCancel = 17;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
