/*
 * Base for EVM screens that builds a Dagger component from an EvmModule bound to this activity and
 * the application's shared component, which subclasses fetch through getActivityComponent to
 * inject themselves.
 */
package com.melnetix.module.evm.ui.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import evm.di.DaggerEvmComponent;
import evm.di.EvmComponent;
import evm.di.EvmModule;

public abstract class BaseEvmActivity extends BaseLockActivity {

    private EvmComponent activityComponent;

    public EvmComponent getActivityComponent() {
        return activityComponent;
    }

    @Override
    public void initActivityComponent() {
        // The application must be a BaseApplication or this cast throws ClassCastException, and
        // getActivityComponent returns null until this runs or setEvmActivityComponent supplies a
        // component.
        activityComponent = DaggerEvmComponent.builder()
                .setEvmModule(new EvmModule(this))
                .setCommonComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    public void setEvmActivityComponent(EvmComponent activityComponent) {
        this.activityComponent = activityComponent;
    }
}
