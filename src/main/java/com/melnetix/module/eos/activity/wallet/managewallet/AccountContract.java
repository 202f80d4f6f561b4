/*
 * Pairs a presenter that looks up an account by name with a view that receives either the account
 * response or a bare error signal.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

public class AccountContract {

    public interface Presenter<V extends AccountPermissionView> extends MvpPresenter<V> {
        void getAccount(String name);
    }


    public interface AccountPermissionView extends BaseView {

        void returnEosAccount(GetAccountResponse response);

        /**
         * Takes no argument, so the view learns only that the lookup failed, not why.
         */
        void returnErrorAccount();
    }
}
