package com.melnetix.module.soltarix.activity.wallet.importwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

import app.callback.account.ResultCallback2;

/**
 * Contract between the account import screen and its presenter.
 */
public class SoltaRixImportAccountContract {

    public interface SoltaRixImportAccountView extends BaseView {

    }

    public interface Presenter<V extends SoltaRixImportAccountView> extends MvpPresenter<V> {

        /**
         * Stores the account with the private key under the password; the outcome goes to
         * callback.
         */
        void importAccount(String accountName, String password, String privateKey, ResultCallback2 callback);
    }
}
