/*
 * Pairs empty presenter and view interfaces over the shared MVP base types for the energy screen.
 */
package com.melnetix.module.trx.ui.activity.resource.energy;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class EnergyContract {
    interface Presenter<V extends BaseView> extends MvpPresenter<V> {
        
    }

    interface View2 extends BaseView {

    }
}
