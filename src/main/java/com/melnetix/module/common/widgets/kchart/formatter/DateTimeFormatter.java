package com.melnetix.module.common.widgets.kchart.formatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the time labels of a chart as "MM-dd HH:mm".
 */
public class DateTimeFormatter {

    private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

    public String format(Date date) {
        return date == null ? "" : format.format(date);
    }
}
