/*
 * Builds and holds the dependency graph for this module's screens, joining an ActivityModule
 * around the activity to the application-wide component. Subclasses read it through
 * getActivityComponent to inject themselves, so initActivityComponent must run before that read,
 * or they get null.
 */
package com.melnetix.module.ckb.ui.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import app.ckb.di.ActivityModule;
import app.ckb.di.CkbActivityComponent;
import app.ckb.di.DaggerCkbActivityComponent;

public abstract class BaseCkbActivity extends BaseLockActivity {

    private CkbActivityComponent activityComponent;
    public CkbActivityComponent getActivityComponent() {
        return activityComponent;
    }

    @Override
    public void initActivityComponent() {
        // The cast requires the Application object to be a BaseApplication; any other type throws
        // ClassCastException here.
        activityComponent = DaggerCkbActivityComponent.builder()
                .module(new ActivityModule(this))
                .component(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    public void setActivityComponent(CkbActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }
}
