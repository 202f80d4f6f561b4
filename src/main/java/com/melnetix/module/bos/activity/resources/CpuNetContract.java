/*
 * Pairs a presenter that loads the active account with a view that receives the account data,
 * including the BOS balance that CpuNetPresenter adds.
 */
package com.melnetix.module.bos.activity.resources;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

public class CpuNetContract {
    public interface Presenter<V extends View2>
            extends MvpPresenter<V> {

        void loadAccount();
    }

    public interface View2 extends BaseView{
        /**
         * 获得账户信息
         */
        void returnCpuAndNet(GetAccountResponse result);
    }
}
