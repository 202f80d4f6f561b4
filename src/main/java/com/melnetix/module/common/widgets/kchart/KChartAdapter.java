package com.melnetix.module.common.widgets.kchart;

import com.melnetix.module.common.widgets.kchart.entity.KChartEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The periods a chart shows, oldest first.
 */
public class KChartAdapter {

    private final List<KChartEntry> data = new ArrayList<>();

    public int getCount() {
        return data.size();
    }

    public KChartEntry getItem(int position) {
        return data.get(position);
    }

    public void setData(List<? extends KChartEntry> entries) {
        data.clear();
        if (entries != null) {
            data.addAll(entries);
        }
    }
}
