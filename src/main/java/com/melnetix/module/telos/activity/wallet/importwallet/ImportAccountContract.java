/*
 * MVP contract for the account import step: the presenter imports one named account with its key
 * and reports through a callback, and the view adds nothing to BaseView.
 */
package com.melnetix.module.telos.activity.wallet.importwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

import app.callback.account.ResultCallback2;

public class ImportAccountContract {

    public interface Presenter<V extends ImportAccountContract.View2> extends MvpPresenter<V> {
        void importAccount(String walletAddress, String accountName, String privkey, ResultCallback2 callback);
    }

    public interface View2 extends BaseView {

    }
}
