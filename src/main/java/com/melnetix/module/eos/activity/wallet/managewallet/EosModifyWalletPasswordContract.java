/*
 * Defines the roles for the password change: the view adds nothing to BaseView, and the presenter
 * takes the key record, the new and current passwords and a callback for the resulting keypair.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;

import app.callback.account.PairCallback;

public class EosModifyWalletPasswordContract {
    public interface View2 extends BaseView {

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void modifyWalletPassword(EosKeysInfoBean keysInfo, String newPass, String walletPassword, String password, PairCallback pairCallback);

    }
}
