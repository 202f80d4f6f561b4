/*
 * Builds and holds the Dagger component that polygon-module activities use to inject their
 * dependencies. The component is built from a module wrapping this activity plus the
 * application-wide component taken from the app object. getActivityComponent returns null until
 * initActivityComponent has run or a component has been set through setEthActivityComponent.
 */
package com.melnetix.module.polygon.ui.activity.base;

import app.polygon.di.DaggerPolygonActivityComponent;
import app.polygon.di.PolygonActivityComponent;
import app.polygon.di.PolygonActivityModule;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

public abstract class BasePolygonActivity extends BaseLockActivity {
    private PolygonActivityComponent activityComponent;

    public PolygonActivityComponent getActivityComponent() {
        return activityComponent;
    }

    @Override
    public void initActivityComponent() {
        // The cast fails with a ClassCastException if the running application is not a
        // BaseApplication.
        activityComponent = DaggerPolygonActivityComponent.builder()
                .setModule(new PolygonActivityModule(this))
                .setComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    /**
     * Replaces whatever initActivityComponent built, so later getActivityComponent calls and
     * injections use the component passed here.
     */
    public void setEthActivityComponent(PolygonActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }
}
