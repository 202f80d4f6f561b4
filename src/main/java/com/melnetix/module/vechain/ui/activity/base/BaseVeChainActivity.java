/*
 * Gives the VeChain activities a shared dependency graph: initActivityComponent builds a
 * VeChainActivityComponent from a VeChainActivityModule for this activity and the application's
 * component, and subclasses read it through the getter to inject themselves. The getter returns
 * null until initActivityComponent has run or the setter has stored a component.
 */
package com.melnetix.module.vechain.ui.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;
import v.k.c.vechain.di.DaggerVeChainActivityComponent;
import v.k.c.vechain.di.VeChainActivityComponent;
import v.k.c.vechain.di.VeChainActivityModule;

public abstract class BaseVeChainActivity extends BaseLockActivity {

    private VeChainActivityComponent veChainActivityComponent;

    public VeChainActivityComponent getVeChainActivityComponent() {
        return veChainActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        // The cast requires the app's Application class to be a BaseApplication, otherwise this
        // throws ClassCastException.
        veChainActivityComponent = DaggerVeChainActivityComponent.builder()
                .setModule(new VeChainActivityModule(this))
                .setDependency(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    /**
     * Overwrites whatever initActivityComponent built, so a component stored here replaces the one
     * subclasses will inject from.
     */
    public void setEthActivityComponent(VeChainActivityComponent veChainActivityComponent) {
        this.veChainActivityComponent = veChainActivityComponent;
    }
}
