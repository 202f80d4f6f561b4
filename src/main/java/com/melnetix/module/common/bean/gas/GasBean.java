/*
 * Holds one gas choice for display: a title, a gwei string, a select flag, and a duration split
 * into a number (min) and a string resource id for its unit (time). The constructor runs
 * changeTimeStamp, which sets both values from one seconds count, so getMin and getTime only match
 * when they are set together.
 */
package com.melnetix.module.common.bean.gas;

import android.text.TextUtils;

import app.common.resources.R;

public class GasBean {

    private String title;

    private String gwei;

    private String min;

    /**
     * String resource id for the unit of min. It stays 0 if the timestamp was empty or not a
     * number.
     */
    private int time;

    private boolean isSelect;

    public GasBean(String title, String gwei, String timeStamp, boolean isSelect) {
        this.title = title;
        this.gwei = gwei;
        this.min = changeTimeStamp(timeStamp);
        this.isSelect = isSelect;
    }

    /**
     * Parses seconds and scales the value by range with integer division. For example, "45" gives
     * "45" with seconds, "90" gives "1" with minutes, and "7200" gives "2" with hours. time is set
     * as a side effect. Empty or unparsable input returns "" and leaves time as it was.
     */
    public String changeTimeStamp(String timeStamp) {
        if (TextUtils.isEmpty(timeStamp)) {
            return "";
        }
        String MIN = "";
        try {
            Long longStamp = Long.valueOf(timeStamp);
            if (longStamp < 60) {
                MIN = String.valueOf(longStamp);
                time = R.string.pickerview_seconds;
            } else if (longStamp < 60 * 60) {
                MIN = String.valueOf(longStamp / 60);
                time = R.string.pickerview_minutes;
            } else {
                MIN = String.valueOf(longStamp / 60 / 60);
                time = R.string.pickerview_hours;
            }
        } catch (Exception e) {
            return "";
        }
        return MIN;
    }

    public String getGwei() {
        return gwei;
    }

    public String getMin() {
        return min;
    }

    public int getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setGwei(String gwei) {
        this.gwei = gwei;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
