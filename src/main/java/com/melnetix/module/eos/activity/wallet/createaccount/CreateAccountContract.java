/*
 * Declares the view and presenter pair for the EOS account creation screens. View2 adds nothing to
 * BaseView. Presenter, bound to a View2 subtype, exposes four operations that each report back
 * through a callback rather than a return value.
 */
package com.melnetix.module.eos.activity.wallet.createaccount;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

import app.callback.account.BoolCallback;
import app.callback.account.CreateAccountCallback;
import app.callback.account.EmptyCallback;
import app.callback.account.TextCallback;

public class CreateAccountContract {

    public interface View2 extends BaseView {

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void createAccount(String accountName, String password, String inviteCode, TextCallback callback);

        void createAccountFromKey(String accountName, EmptyCallback callback);

        void requestCreateAccountSet(CreateAccountCallback callback);

        void createAccountByFriendPay(String eosPublicOwner, String eosPublicActive, String accountName, String eosAccountName, BoolCallback callback);
    }
}
