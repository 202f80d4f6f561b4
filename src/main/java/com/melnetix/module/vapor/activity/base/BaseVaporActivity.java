/*
 * Base activity for the Vapor module that owns a dependency component. `initActivityComponent`
 * builds the component from an activity-scoped module and the application's component. Subclasses
 * fetch it with the getter to inject themselves. Until the build runs, or after the setter stores
 * null, the getter returns null.
 */
package com.melnetix.module.vapor.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import vapor.di.VaporActivityModule;
import vapor.di.VaporComponent;
import vapor.di.VaporComponentImpl;

public abstract class BaseVaporActivity extends BaseLockActivity {

    private VaporComponent vaporActivityComponent;

    public VaporComponent getVaporActivityComponent() {
        return vaporActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        // The cast requires the running Application to be a `BaseApplication`; any other
        // application class throws ClassCastException here.
        vaporActivityComponent = VaporComponentImpl.builder()
                .setModule(new VaporActivityModule(this))
                .setAppComponent(((BaseApplication)getApplication()).getApplicationComponent())
                .build();
    }

    /**
     * Replaces the component built above. Injection done later through the getter uses whatever
     * was stored last.
     */
    public void setVaporActivityComponent(VaporComponent vaporActivityComponent) {
        this.vaporActivityComponent = vaporActivityComponent;
    }
}
