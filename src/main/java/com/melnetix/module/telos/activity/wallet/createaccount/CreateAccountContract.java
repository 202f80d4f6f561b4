/*
 * Defines the presenter operations the Telos account-creation screens call, and an empty view type
 * they implement. The presenter reports results through the BoolCallback and PairCallback objects
 * passed to it, not through the view.
 */
package com.melnetix.module.telos.activity.wallet.createaccount;

import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.base.BaseView;

import app.callback.account.BoolCallback;
import app.callback.account.PairCallback;

public class CreateAccountContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void createAccount(String passwordStrength, String accountName);

        void verifyAndImportAccount(String accountName, String eosPblickey, String privateKey, String password, BoolCallback callback);

        void validateAndConfirm(String password, String accountName, String passwordLevel1, String passwordLevel2, PairCallback callback);
    }

    public interface View2 extends BaseView {

    }
}
