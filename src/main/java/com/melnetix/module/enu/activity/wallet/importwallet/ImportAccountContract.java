/*
 * Pairs the presenter and view interfaces for importing an ENU account by name, permission and
 * private key; the view adds nothing beyond BaseView.
 */
package com.melnetix.module.enu.activity.wallet.importwallet;

import app.callback.account.ResultCallback2;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class ImportAccountContract {

    public interface ImportAccountOps<V extends ImportAccountView> extends MvpPresenter<V> {

        /**
         * ImportAccountPresenter passes the account name to the callback once the wallet is stored
         * or overwritten.
         */
        void importAccount(String accountName, String permission, String privateKey, ResultCallback2 callback);

    }

    public interface ImportAccountView extends BaseView {

    }

}
