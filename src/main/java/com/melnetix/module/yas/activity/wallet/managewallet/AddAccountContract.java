/*
 * Pairs the view and presenter interfaces for looking up a chain account by name: queryEosAccount
 * takes the name, and the view has returnEosAccount, which carries the account response, and
 * returnErrorAccount, which carries nothing.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

public class AddAccountContract {

    public interface AddAccountView extends BaseView {

        void returnEosAccount(GetAccountResponse getAccountResponse);

        void returnErrorAccount();
    }

    public interface AddAccountPresenter<V extends AddAccountView> extends MvpPresenter<V> {

        void queryEosAccount(String accountName);
    }

}
