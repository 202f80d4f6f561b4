package com.melnetix.module.common.widgets.kchart.entity;

import java.util.Date;

/**
 * One period of a price chart.
 */
public interface KChartEntry {

    float getOpen();

    float getClose();

    Date getDate();

    float getVolume();

    /**
     * The highest price of the period; by default the higher of open and close.
     */
    default float getHigh() {
        return Math.max(getOpen(), getClose());
    }

    /**
     * The lowest price of the period; by default the lower of open and close.
     */
    default float getLow() {
        return Math.min(getOpen(), getClose());
    }
}
