/*
 * Declares the account-lookup contract: the presenter is asked to load an account by name, and its
 * view gets back either the fetched account response or a plain error notice.
 */
package com.melnetix.module.telos.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

public class AccountContract {

    public interface View2 extends BaseView {

        void returnEosAccount(GetAccountResponse accountResponse);

        void returnErrorAccount();

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadAccount(String account);

    }
}
