package com.melnetix.module.common.bean.configs;

import com.melnetix.module.common.widgets.tablayout.listener.ITabEntity;

public class TabBean implements ITabEntity {
    private int tabTitle;
    private int tabSelectedIcon;
    private int tabUnselectedIcon;

    public TabBean(int tabTitle, int tabSelectedIcon, int tabUnselectedIcon) {
        this.tabTitle = tabTitle;
        this.tabSelectedIcon = tabSelectedIcon;
        this.tabUnselectedIcon = tabUnselectedIcon;
    }

    @Override
    public int getTabTitle() {
        return tabTitle;
    }

    @Override
    public int getTabSelectedIcon() {
        return tabSelectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return tabUnselectedIcon;
    }
}
