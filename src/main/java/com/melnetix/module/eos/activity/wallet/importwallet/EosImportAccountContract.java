package com.melnetix.module.eos.activity.wallet.importwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

import app.callback.account.ResultCallback2;

public class EosImportAccountContract {

    public interface View2 extends BaseView{
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        /**
         * resultCallback2 receives a string result. ImportAccountSuccessCallback logs that string
         * and opens the main screen.
         */
        void importAccount(String str1 , String str2 , String str3 , String str4 , boolean isMnOrPrivateKey , ResultCallback2 resultCallback2);
    }
}
