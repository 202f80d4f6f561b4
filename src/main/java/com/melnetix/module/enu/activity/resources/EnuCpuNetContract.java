/*
 * Pairs the ENU resource screen's view callback with its presenter: the presenter loads data, then
 * hands one merged account response to returnCpuAndNet.
 */
package com.melnetix.module.enu.activity.resources;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

public class EnuCpuNetContract {

    public interface View2 extends BaseView {
        void returnCpuAndNet(GetAccountResponse response);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        /**
         * Loads the active account together with its ENU balance.
         */
        void fetchCpuAndNet();
    }
}
