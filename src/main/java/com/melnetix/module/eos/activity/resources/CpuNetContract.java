/*
 * Declares the calls between a presenter that loads an account's CPU and NET data and the view
 * that receives the resulting account response.
 */
package com.melnetix.module.eos.activity.resources;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

public class CpuNetContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadCpuAndNet();
    }


    public interface View2 extends BaseView {

        /**
         * In CpuNetPresenter the response arrives with the EOS balance already set on it.
         */
        void returnCpuAndNet(GetAccountResponse response);
    }
}
