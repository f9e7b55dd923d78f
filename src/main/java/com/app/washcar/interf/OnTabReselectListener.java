/*
 * Lets a fragment react when its already-selected tab is tapped again.
 */
package com.app.washcar.interf;

public interface OnTabReselectListener {
    void onTabReselect();
}
