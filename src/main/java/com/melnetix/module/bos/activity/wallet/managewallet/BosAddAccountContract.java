/*
 * Declares the add-account exchange: the presenter takes an address through addAccount, and the
 * view gets back either the looked-up account or a bare error signal.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

public class BosAddAccountContract {

    public interface BosAddAccountView extends BaseView {

        void returnEosAccount(GetAccountResponse account);

        void returnErrorAccount();
    }

    public interface BosAddAccountPresenter<V extends BosAddAccountView> extends MvpPresenter<V> {

        void addAccount(String address);

    }


}
