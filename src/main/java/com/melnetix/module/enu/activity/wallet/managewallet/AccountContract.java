/*
 * Declares the two sides of the account lookup: a presenter whose loadAccount reports back to its
 * view through returnEosAccount on success or returnErrorAccount on failure.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

public class AccountContract {

    public interface View2 extends BaseView {

        void returnEosAccount(GetAccountResponse response);

        void returnErrorAccount();
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadAccount(String account);
    }
}
