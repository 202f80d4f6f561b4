package com.melnetix.module.common.widgets.picker.time;

import android.content.Context;
import android.graphics.Color;

import java.util.Calendar;

/**
 * Collects the look and range of a date-and-time picker; {@link #build()} makes the picker.
 */
public class TimePickerBuilder {

    final Context context;
    final OnTimeSelectListener listener;
    int subCalSize = 17;
    int contentTextSize = 18;
    int submitColor = Color.parseColor("#057DFF");
    int cancelColor = Color.parseColor("#057DFF");
    String submitText;
    String cancelText;
    int textColorCenter = Color.BLACK;
    int textColorOut = Color.GRAY;
    int dividerColor = Color.LTGRAY;
    Calendar startDate;
    Calendar endDate;
    boolean dialog;
    boolean cyclic;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Text size of the confirm and cancel buttons, in sp.
     */
    public TimePickerBuilder setSubCalSize(int size) {
        this.subCalSize = size;
        return this;
    }

    /**
     * Text size of the wheels, in sp.
     */
    public TimePickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        this.submitText = text;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        this.textColorOut = color;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    /**
     * The earliest and latest moment that can be picked; either may be null for no limit.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * True shows the picker in the middle of the screen, false along its bottom edge.
     */
    public TimePickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    /**
     * True lets each wheel run past its end back to its start.
     */
    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
