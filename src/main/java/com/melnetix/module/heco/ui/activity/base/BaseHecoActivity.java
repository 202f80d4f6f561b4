/*
 * Abstract base for this module's activities that builds and holds their dependency-injection
 * component, linking an activity-bound module to the application's shared component.
 */
package com.melnetix.module.heco.ui.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import app.elsazo.di.DaggerHecoActivityComponent;
import app.elsazo.di.HecoActivityComponent;
import app.elsazo.di.HecoActivityModule;

public abstract class BaseHecoActivity extends BaseLockActivity {

    private HecoActivityComponent activityComponent;

    public HecoActivityComponent getActivityComponent() {
        return activityComponent;
    }

    @Override
    public void initActivityComponent() {
        // The cast requires the application to be a BaseApplication. Subclasses call
        // getActivityComponent().inject(this), so this must run before they inject.
        activityComponent = DaggerHecoActivityComponent.builder()
                .activityModule(new HecoActivityModule(this))
                .appComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    /**
     * Replaces whatever component initActivityComponent built.
     */
    public void setEthActivityComponent(HecoActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

}
