/*
 * Builds the dependency component for Torrenix screens by joining a module that wraps the current
 * activity with the application-wide component, then stores it for subclasses to inject from.
 */
package com.melnetix.module.torrenix.ui.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;
import torrenix.injection.DaggerTorrenixActivityComponent;
import torrenix.injection.TorrenixActivityComponent;
import torrenix.injection.TorrenixActivityModule;

/**
 * Base for Torrenix screens. Subclasses inject themselves through the component built here, and the
 * getter returns null until initActivityComponent has run.
 */
public abstract class BaseTorrenixActivity extends BaseLockActivity {

    private TorrenixActivityComponent torrenixActivityComponent;

    public TorrenixActivityComponent getTorrenixActivityComponent() {
        return torrenixActivityComponent;
    }

    public void setTorrenixActivityComponent(TorrenixActivityComponent torrenixActivityComponent) {
        this.torrenixActivityComponent = torrenixActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        // The cast requires the running Application to be a BaseApplication, or this throws
        // ClassCastException; calling this again replaces the stored component with a new one.
        torrenixActivityComponent = DaggerTorrenixActivityComponent
                .builder()
                .setModule(new TorrenixActivityModule(this))
                .setAppComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }
}
