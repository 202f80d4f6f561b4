package com.melnetix.module.common.widgets.picker.time;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /**
     * @param v the view that confirmed the choice
     */
    void onTimeSelect(Date date, View v);
}
