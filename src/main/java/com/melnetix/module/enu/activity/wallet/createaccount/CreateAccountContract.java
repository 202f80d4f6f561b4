/*
 * Declares the presenter operations the create-account screens call. Each takes its inputs as
 * strings and reports back through PairCallback or BoolCallback. View2 is the view type the
 * presenter attaches to.
 */
package com.melnetix.module.enu.activity.wallet.createaccount;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

import app.callback.account.BoolCallback;
import app.callback.account.PairCallback;

public class CreateAccountContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void checkAndCreate(String inviteCode, String accountName, String eosName, String passwordStrength, PairCallback callback);

        void checkAndActivate(String accountName, String owner, String privateKey, String password, BoolCallback callback);

        void createAccount(String inviteCode, String accountName);

    }

    /**
     * View2 adds nothing to BaseView; the success activity implements it so it can attach to the
     * presenter.
     */
    public interface View2 extends BaseView {

    }

}
