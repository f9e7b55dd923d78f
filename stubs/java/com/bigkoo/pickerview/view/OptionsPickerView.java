/** Replacement for Android-PickerView (not served by Maven Central): up to three linked option wheels; submit reports the indices. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Arrays;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final int[] selected = new int[3];
    private List<? extends T> options1;
    private List<? extends List<? extends T>> options2;
    private List<? extends List<? extends List<? extends T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        selected[0] = options.option1;
        selected[1] = options.option2;
        selected[2] = options.option3;
        for (int i = 0; i < 3; i++) {
            final int k = i;
            pickers[i] = addWheel();
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[k] = newVal;
                // Every wheel after the turned one goes back to its first item in this stub,
                // whereas Android-PickerView by default keeps that wheel's index, cut down to the
                // new list's last item, and resets it only when restoring items is turned on.
                for (int j = k + 1; j < 3; j++) selected[j] = 0;
                refresh(k + 1);
            });
        }
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items, List<? extends List<? extends List<? extends T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        refresh(0);
    }

    private void refresh(int from) {
        if (from <= 0) selected[0] = fill(0, options1);
        if (from <= 1) selected[1] = fill(1, at(options2, selected[0]));
        if (from <= 2) selected[2] = fill(2, at(at(options3, selected[0]), selected[1]));
    }

    private static List<?> at(List<?> list, int index) {
        return list == null || index >= list.size() ? null : (List<?>) list.get(index);
    }

    private int fill(int k, List<?> items) {
        NumberPicker picker = pickers[k];
        picker.setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (items == null) return 0;
        String[] texts = new String[Math.max(1, items.size())];
        Arrays.fill(texts, "");
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        int index = Math.min(selected[k], texts.length - 1);
        picker.setValue(index);
        return index;
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.optionsSelectListener != null) mPickerOptions.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], clickView);
    }
}
