package com.melnetix.module.soltarix.activity.wallet.createaccount;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

import app.callback.account.AddressCallback;
import app.callback.account.BoolCallback;
import app.callback.account.PairCallback;

/**
 * Contract of the account creation screens: the order for a new account, the invite code, and
 * the check that the created account holds the generated key.
 */
public class SoltaRixCreateWalletContract {

    public interface SoltaRixCreateWalletView extends BaseView {

    }

    public interface Presenter<V extends SoltaRixCreateWalletView> extends MvpPresenter<V> {

        void createAccount(String code, String accountName, String password, String grade, PairCallback callback);

        void loadInviteCode(AddressCallback callback);

        void checkAccountOwnership(String accountName, String publicKey, String privateKey, String password, BoolCallback callback);
    }
}
