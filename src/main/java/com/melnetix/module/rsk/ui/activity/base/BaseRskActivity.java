/*
 * Gives an RSK activity its own dependency component, built in initActivityComponent from an
 * ActivityModule wrapping the activity and from the application-wide component.
 * getRskActivityComponent returns null until that method has run, and setEthActivityComponent
 * replaces the component directly.
 */
package com.melnetix.module.rsk.ui.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import app.rsk.di.ActivityModule;
import app.rsk.di.RskActivityComponent;
import app.rsk.di.RskActivityInjector;

public abstract class BaseRskActivity extends BaseLockActivity {
    private RskActivityInjector rskActivityComponent;

    public RskActivityInjector getRskActivityComponent() {
        return rskActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        // The cast assumes the application is a BaseApplication, so any other Application class
        // throws ClassCastException here.
        this.rskActivityComponent = RskActivityComponent.builder().activityModule(new ActivityModule(this))
                .appComponent(((BaseApplication) getApplication()).getApplicationComponent()).build();
    }

    public void setEthActivityComponent(RskActivityInjector rskActivityComponent) {
        this.rskActivityComponent = rskActivityComponent;
    }
}
