/** Replacement for Android-PickerView's R (not served by Maven Central): its slide animation style, kept in the app's resources. */
package com.bigkoo.pickerview;

public final class R {
    public static final class style {
        public static final int picker_view_slide_anim = com.app.washcar.R.style.picker_view_slide_anim;
    }
}
