package com.melnetix.module.common.widgets.tablayout.listener;

/**
 * One tab of a CommonTabLayout.
 */
public interface ITabEntity {

    /**
     * The string resource of the tab's title.
     */
    int getTabTitle();

    /**
     * The drawable resource shown while the tab is selected.
     */
    int getTabSelectedIcon();

    /**
     * The drawable resource shown while the tab is not selected.
     */
    int getTabUnselectedIcon();
}
