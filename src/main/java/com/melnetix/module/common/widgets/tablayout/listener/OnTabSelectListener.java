package com.melnetix.module.common.widgets.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    /**
     * A tap on the tab that is already selected.
     */
    void onTabReselect(int position);
}
