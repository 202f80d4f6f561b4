/*
 * Builds and keeps one Dagger position component for each activity that extends this class. It
 * wires a position module, bound to the activity, onto the application-wide component that the
 * application object provides; subclasses read the component back to inject themselves.
 */
package com.melnetix.module.position.base;

import app.position.di.DaggerPositionComponent;
import app.position.di.PositionComponent;
import app.position.di.PositionModule;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

public abstract class BasePositionActivity extends BaseLockActivity {

    private PositionComponent positionComponent;

    /**
     * Returns null until initActivityComponent has run or the setter has supplied a component.
     */
    public PositionComponent getPositionActivityComponent() {
        return positionComponent;
    }

    @Override
    public void initActivityComponent() {

        // The cast requires the application to be a BaseApplication; with any other application
        // class this throws ClassCastException.
        positionComponent = DaggerPositionComponent.builder()
                .positionModule(new PositionModule(this))
                .appComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    public void setPositionActivityComponent(PositionComponent positionComponent) {
        this.positionComponent = positionComponent;
    }
}
