package com.melnetix.module.telos.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

public class TelosWalletManageContract {

    public interface TelosWalletManageView extends BaseView {

        void returnAccount(GetAccountResponse response);

        /**
         * type 0: another telos account became active and is passed in; 1: a wallet of another
         * chain became active; 2: no wallet is left; 3: the deleted account was not the active one.
         */
        void returnDeleteSuccess(int type, TelosAccountBean accountBean);
    }

    public interface Presenter<V extends TelosWalletManageView> extends MvpPresenter<V> {

        void getAccount(TelosAccountBean accountBean);

        void deleteWallet(TelosAccountBean accountBean);
    }
}
