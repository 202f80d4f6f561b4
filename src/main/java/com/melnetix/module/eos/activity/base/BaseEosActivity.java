/*
 * Builds the activity-scoped dependency component for this module's screens by combining an
 * activity module with the application-wide component held by the application object.
 */
package com.melnetix.module.eos.activity.base;

import com.melnetix.module.common.base.BaseActivity;
import com.melnetix.module.common.base.BaseApplication;

import app.eos.injection.DaggerEosActivityComponent;
import app.eos.injection.EosActivityComponent;
import app.eos.injection.EosActivityModule;

public abstract class BaseEosActivity extends BaseActivity {

    private EosActivityComponent eosActivityComponent;

    public EosActivityComponent getEosActivityComponent() {
        return eosActivityComponent;
    }

    @Override
    public void initActivityComponent() {
        // The cast requires the running application to be a BaseApplication; any other Application
        // subclass throws ClassCastException here.
        eosActivityComponent = DaggerEosActivityComponent.builder()
                .eosActivityModule(new EosActivityModule(this))
                .applicationComponent(((BaseApplication)getApplication()).getApplicationComponent())
                .build();
    }

    /**
     * Overwrites the component field outright, so getEosActivityComponent returns whichever
     * component was stored last.
     */
    public void setEthActivityComponent(EosActivityComponent ethActivityComponent) {
        this.eosActivityComponent = ethActivityComponent;
    }

}
