/*
 * Base activity for the BTC screens; it builds and holds the Dagger component that subclasses
 * inject themselves from.
 */
package com.melnetix.module.btc.ui.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import app.btc.di.BtcActivityComponent;
import app.btc.di.BtcActivityModule;
import app.btc.di.DaggerBtcActivityComponent;

public abstract class BaseBtcActivity extends BaseLockActivity {

    private BtcActivityComponent btcActivityComponent;

    public BtcActivityComponent getBtcActivityComponent() {
        return btcActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        // The component combines a module made from this activity with the application-wide
        // component. getApplication() must be a BaseApplication or the cast throws, and
        // getBtcActivityComponent() returns null until this runs.
        btcActivityComponent = DaggerBtcActivityComponent
                .builder()
                .setModule(new BtcActivityModule(this))
                .setComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    public void setBtcActivityComponent(BtcActivityComponent btcActivityComponent) {
        this.btcActivityComponent = btcActivityComponent;
    }
}
