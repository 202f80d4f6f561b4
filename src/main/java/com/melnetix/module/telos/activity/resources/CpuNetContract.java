/*
 * Pairs the CPU/NET screen's view with its presenter. The view receives a loaded
 * GetAccountResponse through returnCpuAndNet, and the presenter's loadAccount starts that load.
 */
package com.melnetix.module.telos.activity.resources;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

public class CpuNetContract {

    public interface View2 extends BaseView {

        void returnCpuAndNet(GetAccountResponse getAccountResponse);

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadAccount();

    }

}
