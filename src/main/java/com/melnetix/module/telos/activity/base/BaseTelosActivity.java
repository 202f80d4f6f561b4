/*
 * Builds and holds the dependency component for Telos screens by pairing a module created around
 * the activity with the application-wide component. Subclasses read it through the getter to
 * inject themselves.
 */
package com.melnetix.module.telos.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import app.di.telos.activity.TelosActivityComponent;
import app.di.telos.activity.TelosActivityComponentImpl;
import app.di.telos.activity.TelosActivityModule;

public abstract class BaseTelosActivity extends BaseLockActivity {


    /**
     * Null until initActivityComponent or the setter assigns it, so the getter returns null before
     * then.
     */
    private TelosActivityComponent mTelosActivityComponent;

    public TelosActivityComponent getTelosActivityComponent() {
        return mTelosActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        // The cast requires the running application to be a BaseApplication; any other application
        // class throws ClassCastException here.
        mTelosActivityComponent = TelosActivityComponentImpl.builder()
                .telosActivityModule(new TelosActivityModule(this))
                .applicationComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    public void setTelosActivityComponent(TelosActivityComponent telosActivityComponent) {
        mTelosActivityComponent = telosActivityComponent;
    }
}
