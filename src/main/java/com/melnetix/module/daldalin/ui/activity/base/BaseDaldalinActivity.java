/*
 * Builds and keeps the injection component for daldalin screens. initActivityComponent assembles
 * it from an ActivityModule wrapping this activity plus the application-wide component. Subclasses
 * read it through getActivityComponent, and a setter can replace it.
 */
package com.melnetix.module.daldalin.ui.activity.base;

import com.melnetix.module.common.base.BaseActivity;
import com.melnetix.module.common.base.BaseApplication;

import daldalin.di.ActivityModule;
import daldalin.di.DaldalinActivityComponent;
import daldalin.di.DaldalinActivityComponentImpl;

/**
 * Base for daldalin screens. It holds the activity-scoped injection component that subclasses
 * inject themselves from.
 */
public abstract class BaseDaldalinActivity extends BaseActivity {

    /**
     * Null until initActivityComponent or the setter assigns it, so getActivityComponent returns
     * null before then.
     */
    private DaldalinActivityComponent mainActivityComponent;

    public DaldalinActivityComponent getActivityComponent() {
        return mainActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        // The cast requires the Application to be a BaseApplication; any other type throws
        // ClassCastException here.
        mainActivityComponent = DaldalinActivityComponentImpl
                .builder()
                .setModule(new ActivityModule(this))
                .setCommonComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    /**
     * Overwrites whatever component initActivityComponent built, so a later call wins.
     */
    public void setEthActivityComponent(DaldalinActivityComponent mainActivityComponent) {
        this.mainActivityComponent = mainActivityComponent;
    }
}
