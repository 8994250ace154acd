/*
 * Stand-in for com.lxj:xpopupext (not served): the day picked in a TimePickerPopup.
 */
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);
}
