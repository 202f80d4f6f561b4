/*
 * Base for the Ethereum-module activities. initActivityComponent builds a per-activity Dagger
 * component from an EthActivityModule bound to this activity plus the application-wide component,
 * and subclasses fetch it through getEthActivityComponent to inject themselves. The getter returns
 * null until initActivityComponent or the setter has run.
 */
package com.melnetix.module.eth.ui.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;
import v.k.c.eth.di.DaggerEthActivityComponent;
import v.k.c.eth.di.EthActivityComponent;
import v.k.c.eth.di.EthActivityModule;

public abstract class BaseEthActivity extends BaseLockActivity {

    private EthActivityComponent ethActivityComponent;

    public EthActivityComponent getEthActivityComponent() {
        return ethActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        ethActivityComponent = DaggerEthActivityComponent
                .builder()
                .setModule(new EthActivityModule(this))
                .setDependency(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    public void setEthActivityComponent(EthActivityComponent ethActivityComponent) {
        this.ethActivityComponent = ethActivityComponent;
    }
}
