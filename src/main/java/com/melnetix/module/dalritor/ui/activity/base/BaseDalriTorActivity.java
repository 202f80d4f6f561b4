/*
 * Builds and holds the Dalritor injection component for an activity; a subclass injects itself
 * through getDalriTorActivityComponent().inject(this) once initActivityComponent has built it.
 */
package com.melnetix.module.dalritor.ui.activity.base;

import com.melnetix.module.common.base.BaseActivity;
import com.melnetix.module.common.base.BaseApplication;

import app.dalritor.di.ActivityModule;
import app.dalritor.di.DaggerDalriTorActivityComponent;
import app.dalritor.di.DalriTorActivityComponent;

/**
 * Base for Dalritor screens. Subclasses inject through getDalriTorActivityComponent().
 */
public abstract class BaseDalriTorActivity extends BaseActivity {

    /**
     * Null until initActivityComponent or setEthActivityComponent assigns it.
     */
    private DalriTorActivityComponent dalriTorActivityComponent;

    public DalriTorActivityComponent getDalriTorActivityComponent() {
        return dalriTorActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        // Combines an ActivityModule wrapping this activity with the application-wide component;
        // the cast requires the Application to be a BaseApplication, otherwise it throws
        // ClassCastException.
        dalriTorActivityComponent = DaggerDalriTorActivityComponent.builder()
                .setActivityModule(new ActivityModule(this))
                .setAppComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    /**
     * Replaces the component that initActivityComponent built.
     */
    public void setEthActivityComponent(DalriTorActivityComponent dalriTorActivityComponent) {
        this.dalriTorActivityComponent = dalriTorActivityComponent;
    }
}
