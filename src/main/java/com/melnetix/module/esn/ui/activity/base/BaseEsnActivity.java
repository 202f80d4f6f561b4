/*
 * Gives ESN activities a dependency component built from an activity module and the application's
 * component.
 */
package com.melnetix.module.esn.ui.activity.base;

import esn.di.EsnActivityModule;
import esn.di.EsnComponent;
import esn.di.EsnComponentImpl;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

public abstract class BaseEsnActivity extends BaseLockActivity {
    private EsnComponent esnComponent;

    public EsnComponent getEsnActivityComponent() {
        // Null until initActivityComponent has run or a component has been set.
        return esnComponent;
    }

    @Override
    public void initActivityComponent() {
        // The application object must be a BaseApplication, or the cast throws ClassCastException.
        esnComponent = EsnComponentImpl.builder()
                .setModule(new EsnActivityModule(this))
                .setAppComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }


    public void setEsnActivityComponent(EsnComponent esnComponent) {
        this.esnComponent = esnComponent;
    }
}
