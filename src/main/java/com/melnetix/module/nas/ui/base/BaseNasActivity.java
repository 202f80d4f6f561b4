/*
 * Base for NAS screens. It builds a per-activity Dagger component from a NasActivityModule bound
 * to this activity plus the application's component, and exposes it to subclasses.
 */
package com.melnetix.module.nas.ui.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import nas.injection.DaggerNasActivityComponent;
import nas.injection.NasActivityComponent;
import nas.injection.NasActivityModule;

public abstract class BaseNasActivity extends BaseLockActivity {

    private NasActivityComponent nasActivityComponent;

    public NasActivityComponent getNasActivityComponent() {
        return nasActivityComponent;
    }

    /**
     * The application must be a BaseApplication, or the cast throws ClassCastException. Until this
     * runs, getNasActivityComponent returns null.
     */
    @Override
    public void initActivityComponent() {
        nasActivityComponent = DaggerNasActivityComponent
                .builder()
                .module(new NasActivityModule(this))
                .appComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    public void setNasActivityComponent(NasActivityComponent nasActivityComponent) {
        this.nasActivityComponent = nasActivityComponent;
    }
}
