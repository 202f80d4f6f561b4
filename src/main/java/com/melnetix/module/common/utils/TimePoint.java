/*
 * Plain holder for one chart point whose public open, close, date and volume fields are returned
 * unchanged by the KChartEntry getters, with no checks, so date may be null.
 */
package com.melnetix.module.common.utils;

import java.util.Date;

import com.melnetix.module.common.widgets.kchart.entity.KChartEntry;

public class TimePoint implements KChartEntry {
    public float open;
    public float close;
    public Date date;
    public float volume;

    public TimePoint() {
    }

    @Override
    public float getOpen() {
        return this.open;
    }

    @Override
    public Date getDate() {
        return this.date;
    }

    @Override
    public float getClose() {
        return this.close;
    }

    @Override
    public float getVolume() {
        return this.volume;
    }
}
