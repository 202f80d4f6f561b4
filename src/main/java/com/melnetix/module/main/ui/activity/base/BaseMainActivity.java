/*
 * Builds and holds the Dagger activity component that subclasses and their fragments inject from,
 * combining an ActivityModule for this activity with the application's component. The getter
 * returns null until initActivityComponent has run, and setEthActivityComponent can replace the
 * component afterwards.
 */
package com.melnetix.module.main.ui.activity.base;

import com.melnetix.module.common.base.BaseActivity;
import com.melnetix.module.common.base.BaseApplication;

import app.di.component.ActivityComponent;
import app.di.component.ActivityModule;
import app.di.component.DaggerAppComponent;

public abstract class BaseMainActivity extends BaseActivity {

    private ActivityComponent mainActivityComponent;

    public ActivityComponent getMainActivityComponent() {
        return mainActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        // The cast throws ClassCastException unless the running Application is a BaseApplication,
        // since its application component is the parent of this one.
        mainActivityComponent = DaggerAppComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    public void setEthActivityComponent(ActivityComponent ethActivityComponent) {
        this.mainActivityComponent = ethActivityComponent;
    }
}
