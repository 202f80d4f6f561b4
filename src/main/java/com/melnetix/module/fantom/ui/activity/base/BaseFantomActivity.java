/*
 * Builds and holds the Dagger activity component that Fantom screens use for injection, combining
 * a module created with this activity and the application's component. The field stays null until
 * initActivityComponent or setEthActivityComponent assigns it, so getActivityComponent must be
 * called only afterwards.
 */
package com.melnetix.module.fantom.ui.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import fantom.injection.DaggerFantomActivityComponent;
import fantom.injection.FantomActivityComponent;
import fantom.injection.FantomActivityModule;

public abstract class BaseFantomActivity extends BaseLockActivity {

    private FantomActivityComponent activityComponent;

    public FantomActivityComponent getActivityComponent() {
        return activityComponent;
    }

    @Override
    public void initActivityComponent() {
        activityComponent = DaggerFantomActivityComponent.builder()
                .setModule(new FantomActivityModule(this))
                .setAppComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    public void setEthActivityComponent(FantomActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }
}
