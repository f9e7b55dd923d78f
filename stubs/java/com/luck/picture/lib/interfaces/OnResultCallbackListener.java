/** Replacement for PictureSelector's OnResultCallbackListener (its AARs don't go through aapt 1 here): the picked media, or a cancel. */
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
