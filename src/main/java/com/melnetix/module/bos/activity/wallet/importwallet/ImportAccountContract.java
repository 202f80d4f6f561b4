/*
 * Declares the view and presenter roles for importing a BOS account from a private key under a
 * chosen wallet name.
 */
package com.melnetix.module.bos.activity.wallet.importwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

import app.callback.account.ResultCallback2;

public class ImportAccountContract {

    public interface View2 extends BaseView {

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void importAccount(String walletName, String accountName, String privateKey,
                ResultCallback2 resultCallback2);
    }
}
