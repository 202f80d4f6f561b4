// Stand-in for MPAndroidChart ViewPortHandler (library not served by any registry): the area of the chart that holds the drawing.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public void setChartDimens(float width, float height, float offset) {
        contentRect.set(offset, offset, width - offset, height - offset);
    }

    public RectF getContentRect() {
        return contentRect;
    }
}
