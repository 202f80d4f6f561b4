/*
 * Builds and holds the dependency-injection component for Arbitrum activities by joining an
 * ArbitrumModule bound to this activity with the application-wide component. Subclasses inject
 * themselves through getActivityComponent, so initActivityComponent must have run first.
 */
package com.melnetix.module.arbitrum.ui.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import app.arbitrum.di.ArbitrumComponent;
import app.arbitrum.di.ArbitrumModule;
import app.arbitrum.di.ArbitrumActivityComponent;

/**
 * @Description activity基类
 */

public abstract class BaseArbitrumActivity extends BaseLockActivity {

    private ArbitrumComponent activityComponent;

    public ArbitrumComponent getActivityComponent() {
        return activityComponent;
    }

    @Override
    public void initActivityComponent() {
        activityComponent = ArbitrumActivityComponent
                .builder()
                .activityModule(new ArbitrumModule(this))
                .appComponent(((BaseApplication)getApplication()).getApplicationComponent())
                .build();
    }

    /**
     * Replaces the component built in initActivityComponent, so a later getActivityComponent call
     * returns the supplied one.
     */
    public void setArbitrumActivityComponent(ArbitrumComponent activityComponent) {
        this.activityComponent = activityComponent;
    }
}
