/*
 * Declares the two sides of the bandwidth screen: a view that receives the loaded TRX account info
 * and a presenter that starts the load.
 */
package com.melnetix.module.trx.ui.activity.resource.bandwidth;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.trx.TrxAccountInfoBean;

public class TrxBandWidthContract {
    interface View2 extends BaseView {
        void returnTrxAccountInfo(TrxAccountInfoBean infoBean);
    }

    interface Presenter<V extends BaseView> extends MvpPresenter<V> {
        void loadAccountInfo();
    }
}
