/*
 * Gives the TRX module's screens one shared dependency-injection component. initActivityComponent
 * builds it from an activity module that wraps this activity and from the application-wide
 * component, and subclasses fetch it through getTrxActivityComponent to inject themselves.
 */
package com.melnetix.module.trx.ui.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import trx.activity.di.DaggerTrxActivityComponent;
import trx.activity.di.TrxActivityComponent;
import trx.activity.di.TrxActivityModule;

public abstract class BaseTrxActivity extends BaseLockActivity {


    private TrxActivityComponent trxActivityComponent;

    public TrxActivityComponent getTrxActivityComponent() {
        return trxActivityComponent;
    }

    public void setTrxActivityComponent(TrxActivityComponent trxActivityComponent) {
        this.trxActivityComponent = trxActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        // The cast needs the running Application to be a BaseApplication, or it throws
        // ClassCastException; until this runs, the getter returns null unless
        // setTrxActivityComponent has filled the field.
        trxActivityComponent = DaggerTrxActivityComponent.builder()
                .activityModule(new TrxActivityModule(this))
                .appComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

}
