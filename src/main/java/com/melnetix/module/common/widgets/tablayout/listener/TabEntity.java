package com.melnetix.module.common.widgets.tablayout.listener;

public class TabEntity implements ITabEntity {

    private final int title;
    private final int selectedIcon;
    private final int unselectedIcon;

    public TabEntity(int title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public int getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
