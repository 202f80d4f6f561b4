/*
 * Base activity for this module that builds the Dagger component for its subclasses and keeps it
 * for them to inject from.
 */
package com.melnetix.module.enu.activity.base;

import app.di.module.factory.DaggerEnuActivityComponent;
import app.di.module.factory.EnuActivityComponent;
import app.di.module.factory.EnuActivityModule;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

public abstract class BaseEnuActivity extends BaseLockActivity {

    private EnuActivityComponent enuActivityComponent;

    public EnuActivityComponent getEnuActivityComponent() {
        return enuActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        // Combines a module wrapping this activity with the application-wide component.
        // getApplication() must be a BaseApplication or the cast throws, and
        // getEnuActivityComponent returns null until this method or the setter has run.
        enuActivityComponent = DaggerEnuActivityComponent.builder()
                .setModule(new EnuActivityModule(this))
                .setAppComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    public void setEnuActivityComponent(EnuActivityComponent enuActivityComponent) {
        this.enuActivityComponent = enuActivityComponent;
    }
}
