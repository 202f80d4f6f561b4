/*
 * Routed activity that implements the energy view and holds an EnergyPresenter supplied through
 * the TRX activity component.
 */
package com.melnetix.module.trx.ui.activity.resource.energy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.trx.ui.activity.base.BaseTrxActivity;

import javax.inject.Inject;

@Route(path = "/trx/trxEnergyPath")
public class TrxEnergyActivity extends BaseTrxActivity implements EnergyContract.View2 {

    @Inject
    EnergyPresenter<EnergyContract.View2> presenter;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        // The presenter field stays null until this call returns, and it is not attached to the
        // view here.
        getTrxActivityComponent().inject(this);
    }

    @Override
    public void initViews() {

    }
}
