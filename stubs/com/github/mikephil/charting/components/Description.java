// Stand-in for MPAndroidChart Description (library not served by any registry): text written in a corner of the chart.
package com.github.mikephil.charting.components;

public class Description {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
