/*
 * Gives NEAR screens an activity-scoped injection component. initActivityComponent builds it from
 * a module bound to this activity and from the application's component, and it must run before
 * getNearActivityComponent returns anything other than null. The application object must be a
 * BaseApplication, or the cast throws.
 */
package com.melnetix.module.near.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import near.activity.di.NearActivityComponent;
import near.activity.di.NearActivityInjector;
import near.activity.di.NearActivityModule;

public abstract class BaseNearActivity extends BaseLockActivity {

    private NearActivityInjector nearActivityComponent;

    public NearActivityInjector getNearActivityComponent() {
        return nearActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        nearActivityComponent = NearActivityComponent.builder()
                .module(new NearActivityModule(BaseNearActivity.this))
                .applicationComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    /**
     * Replaces the built component, for example with a different injector in tests.
     */
    public void setNearActivityComponent(NearActivityInjector nearActivityComponent) {
        this.nearActivityComponent = nearActivityComponent;
    }
}
