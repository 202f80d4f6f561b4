/*
 * Builds and holds the Dagger component for DranoVo screens. It wires an activity module bound to
 * this activity to the application component, which it gets by casting getApplication() to
 * BaseApplication, and subclasses read the result to inject themselves.
 */
package com.melnetix.module.dranovo.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import dranovo.di.DaggerDranoVoActivityComponent;
import dranovo.di.DranoVoActivityComponent;
import dranovo.di.DranoVoActivityModule;

/**
 * Base for DranoVo screens. It builds the DranoVo Dagger component that subclasses read through
 * getDranoVoActivityComponent to inject themselves.
 */
public abstract class BaseDranoVoActivity extends BaseLockActivity {

    private DranoVoActivityComponent dranoVoActivityComponent;

    /**
     * Returns null until initActivityComponent or setDranoVoActivityComponent has stored a
     * component.
     */
    public DranoVoActivityComponent getDranoVoActivityComponent() {
        return dranoVoActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        dranoVoActivityComponent = DaggerDranoVoActivityComponent.builder()
                .activityModule(new DranoVoActivityModule(this))
                .appComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    /**
     * Replaces the component built in initActivityComponent, so later injections use the one
     * supplied here.
     */
    public void setDranoVoActivityComponent (DranoVoActivityComponent dranoVoActivityComponent) {
        this.dranoVoActivityComponent = dranoVoActivityComponent;
    }
}
