/*
 * Gives each activity in this module its own dependency component. initActivityComponent builds it
 * from an ActivityModule wrapping the activity and the application component held by
 * BaseApplication. Subclasses inject themselves through getCosmosActivityComponent, which returns
 * null until initActivityComponent has run or a component has been set.
 */
package com.melnetix.module.cosmos.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import app.cosmos.di.ActivityModule;
import app.cosmos.di.CosmosActivityComponent;
import app.cosmos.di.DaggerCosmosComponent;

public abstract class BaseCosmosActivity extends BaseLockActivity {

    private CosmosActivityComponent cosmosActivityComponent;

    public CosmosActivityComponent getCosmosActivityComponent() {
        return cosmosActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        // The cast throws ClassCastException if the running Application is not a BaseApplication.
        cosmosActivityComponent = DaggerCosmosComponent.builder()
                .module(new ActivityModule(this))
                .applicationComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    /**
     * Replaces the built component, so later injections use whatever component is passed here.
     */
    public void setCosmosActivityComponent(CosmosActivityComponent cosmosActivityComponent) {
        this.cosmosActivityComponent = cosmosActivityComponent;
    }

}
