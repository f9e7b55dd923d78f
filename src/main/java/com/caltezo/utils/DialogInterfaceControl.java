/*
 * Declares two no-argument callbacks, onConfirm and onCancel, for implementers.
 */
package com.caltezo.utils;

public interface DialogInterfaceControl {


    void onConfirm();


    void onCancel();

}
