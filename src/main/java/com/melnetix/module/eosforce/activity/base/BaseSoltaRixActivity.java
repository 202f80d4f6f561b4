/*
 * Builds a per-screen SoltaRix dependency component from an activity module wrapping this screen
 * plus the application-wide component, and hands it to subclasses so they can inject themselves.
 */
package com.melnetix.module.eosforce.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import app.soltarix.di.DaggerSoltaRixComponent;
import app.soltarix.di.SoltaRixActivityModule;
import app.soltarix.di.SoltaRixComponent;

/**
 * Base for SoltaRix screens. Subclasses call getSoltaRixActivityComponent() in their own
 * initInjector to get injected.
 */
public abstract class BaseSoltaRixActivity extends BaseLockActivity {
    /**
     * Holds whatever was last built or set, and stays null until initActivityComponent or the
     * setter assigns it.
     */
    private SoltaRixComponent activityComponent;

    public SoltaRixComponent getSoltaRixActivityComponent() {
        return activityComponent;
    }

    @Override
    public void initActivityComponent() {
        // Requires the Application to be a BaseApplication; any other type fails this cast.
        activityComponent = DaggerSoltaRixComponent.newBuilder()
                .setActivityModule(new SoltaRixActivityModule(this))
                .setAppComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    public void setSoltaRixActivityComponent(SoltaRixComponent activityComponent) {
        this.activityComponent = activityComponent;
    }
}
