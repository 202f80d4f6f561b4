/*
 * Builds the Dagger activity component that the Harmony activities inject from, wiring this
 * activity's module to the application's shared component. Subclasses must call
 * initActivityComponent before getHarmonyActivityComponent, which returns null until then;
 * setEthActivityComponent can replace it.
 */
package com.melnetix.module.harmony.ui.activity.base;

import app.harmony.di.ActivityModule;
import app.harmony.di.DaggerHarmonyActivityComponent;
import app.harmony.di.HarmonyActivityComponent;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

public abstract class BaseHarmonyActivity extends BaseLockActivity {

    private HarmonyActivityComponent harmonyActivityComponent;

    public HarmonyActivityComponent getHarmonyActivityComponent() {
        return harmonyActivityComponent;
    }

    @Override
    public void initActivityComponent() {

        // The cast assumes the running Application is a BaseApplication, since that is where the
        // parent component comes from.
        harmonyActivityComponent = DaggerHarmonyActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    public void setEthActivityComponent(HarmonyActivityComponent harmonyActivityComponent) {
        this.harmonyActivityComponent = harmonyActivityComponent;
    }
}
