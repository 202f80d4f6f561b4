package com.melnetix.module.common.widgets.kchart;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The market screens' candlestick chart.
 */
public class KChartView extends BaseKChartView {

    public KChartView(Context context) {
        super(context);
    }

    public KChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
