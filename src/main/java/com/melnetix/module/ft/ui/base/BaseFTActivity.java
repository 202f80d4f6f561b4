/*
 * Builds a Dagger component for the FT screens and hands it to subclasses through
 * getFTActivityComponent so they can inject themselves. The component combines an activity module
 * wrapping this activity with the application component held by the app. The getter returns null
 * until initActivityComponent or the setter has run.
 */
package com.melnetix.module.ft.ui.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import app.ft.di.DaggerFTActivityComponent;
import app.ft.di.FTActivityComponent;
import app.ft.di.FTActivityModule;

public abstract class BaseFTActivity extends BaseLockActivity {

    private FTActivityComponent ftActivityComponent;

    public FTActivityComponent getFTActivityComponent() {
        return ftActivityComponent;
    }
    @Override
    public void initActivityComponent() {
        // Casts getApplication() to BaseApplication, so any other application class fails here
        // with ClassCastException.
        this.ftActivityComponent = DaggerFTActivityComponent.builder()
                .ftActivityModule(new FTActivityModule(this))
                .applicationComponent(((BaseApplication) getApplication()).getApplicationComponent()
                ).build();
    }
    public void setFTActivityComponent(FTActivityComponent ftActivityComponent) {
        this.ftActivityComponent = ftActivityComponent;
    }
}
