/*
 * MVP contract for the private key step: the presenter looks up the accounts for a key and hands
 * their names to a list callback.
 */
package com.melnetix.module.telos.activity.wallet.importwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

import app.callback.account.ListCallback;

public class ImportPrivateKeyContract {

    public interface Presenter<V extends ImportPrivateKeyContract.View2> extends MvpPresenter<V> {
        /**
         * Results arrive through listener, not as a return value.
         */
        void queryAccounts(String privatekey, ListCallback listener);
    }

    public interface View2 extends BaseView {

    }
}
