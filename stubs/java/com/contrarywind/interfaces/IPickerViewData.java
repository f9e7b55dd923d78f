/** Replacement for Android-PickerView's wheel item type (not served by Maven Central): the text an option shows. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
