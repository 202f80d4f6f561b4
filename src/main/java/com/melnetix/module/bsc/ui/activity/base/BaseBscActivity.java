/*
 * Base for the module's activities: builds a Dagger activity component from a module wrapping the
 * activity plus the application's shared component, and keeps it for subclasses to inject
 * themselves. getActivityComponent returns null until initActivityComponent has run.
 */
package com.melnetix.module.bsc.ui.activity.base;

import di.bsc.BscActivityComponent;
import di.bsc.BscActivityModule;
import di.bsc.DaggerBscActivityComponent;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

public abstract class BaseBscActivity extends BaseLockActivity {

    private BscActivityComponent activityComponent;

    public BscActivityComponent getActivityComponent() {
        return activityComponent;
    }

    public void setEthActivityComponent(BscActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public void initActivityComponent() {
        // Casts getApplication() to BaseApplication, so the app's Application class must extend it
        // or this throws ClassCastException.
        activityComponent = DaggerBscActivityComponent.builder()
                .setModule(new BscActivityModule(this))
                .setCommonComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }


}
