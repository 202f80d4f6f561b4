/*
 * Builds and holds the per-activity Dagger component that Movr screens inject from, joining a
 * module that receives the activity with the application-wide component read from the application
 * object.
 */
package com.melnetix.module.movr.ui.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;
import movr.injection.DaggerMovrActivityComponent;
import movr.injection.MovrActivityComponent;
import movr.injection.MovrActivityModule;

public abstract class BaseMovrActivity extends BaseLockActivity {

    private MovrActivityComponent activityComponent;

    public BaseMovrActivity() {
    }

    public MovrActivityComponent getActivityComponent() {
        return activityComponent;
    }

    @Override
    public void initActivityComponent() {
        // The application must be a BaseApplication or the cast throws; each call builds a fresh
        // component and replaces any one stored before.
        this.activityComponent = DaggerMovrActivityComponent.builder().module(new MovrActivityModule(this)).appComponent(((BaseApplication) getApplication()).getApplicationComponent()).build();
    }

    public void setMovrActivityComponent(MovrActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }
}
