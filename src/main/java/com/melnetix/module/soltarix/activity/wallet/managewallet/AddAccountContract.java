/*
 * Pairs the view and presenter interfaces for looking up an account by name: queryAccount answers
 * the view through returnEosAccount or returnErrorAccount.
 */
package com.melnetix.module.soltarix.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

public class AddAccountContract {

    public interface AddAccountView extends BaseView {
        void returnEosAccount(GetAccountResponse eosAccountInfo);

        void returnErrorAccount();
    }

    public interface AddAccountPresenterContract<V extends AddAccountView> extends MvpPresenter<V> {
        void queryAccount(String accountName);
    }
}
