/*
 * Declares the view and presenter roles for BOS account creation. View2 adds nothing to BaseView.
 * The presenter checks input, registers an account and checks a created account's keys, answering
 * through PairCallback and BoolCallback.
 */
package com.melnetix.module.bos.activity.wallet.createaccount;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

import app.callback.account.BoolCallback;
import app.callback.account.PairCallback;

public class CreateAccountContract {

    public interface View2 extends BaseView {
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void checkInput(String marketMethod, String nameInput, String nameNew, String passwordNew, PairCallback pairCallback);

        void checkAccountKeys(String accountName, String publicKey, String privateKey, String password, BoolCallback callback);

        void createAccount(String nameNew, String eosKey);

    }

}
