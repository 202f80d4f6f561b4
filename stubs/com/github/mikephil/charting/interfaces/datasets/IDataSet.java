// Stand-in for MPAndroidChart IDataSet (library not served by any registry).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor(int index);

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();
}
