/*
 * Base activity for the neo module that owns a per-activity injector, built from a
 * NeoActivityModule bound to this activity and the application-wide component. Subclasses fetch it
 * with getNeoActivityComponent() to inject themselves.
 */
package com.melnetix.module.neo.ui.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;
import neo.activity.di.NeoActivityComponent;
import neo.activity.di.NeoActivityInjector;
import neo.activity.di.NeoActivityModule;

public abstract class BaseNeoActivity extends BaseLockActivity {

    /**
     * Null until initActivityComponent() or the setter runs; a subclass that calls inject on it
     * earlier gets a NullPointerException.
     */
    private NeoActivityInjector neoActivityComponent;

    public BaseNeoActivity() {
        super();
    }

    public NeoActivityInjector getNeoActivityComponent() {
        return neoActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        // The application object must be a BaseApplication, otherwise this cast throws
        // ClassCastException.
        neoActivityComponent = NeoActivityComponent.builder()
                .module(new NeoActivityModule(this))
                .applicationComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    public void setNeoActivityComponent(NeoActivityInjector neoActivityComponent) {
        this.neoActivityComponent = neoActivityComponent;
    }

}
