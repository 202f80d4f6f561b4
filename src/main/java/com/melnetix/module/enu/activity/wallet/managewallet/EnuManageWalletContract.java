/*
 * Pairs the view callbacks with the presenter operations for deleting an ENU account and fetching
 * its on-chain details.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

public class EnuManageWalletContract {

    public interface View2 extends BaseView {

        void returnAccount(GetAccountResponse response);

        /**
         * type is the outcome code set by EnuDeleteWalletPresenter: 0 means it switched to another
         * ENU account, passed as the second argument. 1 means it switched to a wallet of another
         * class, 2 means no wallet is left, and 3 means a non-active account was deleted. The bean
         * is null except for 0.
         */
        void returnDeleteSuccess(int type, EnuAccountBean eosAccountBean);
    }


    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * 是否删除钱包
         * @param accountBean
         */
        void deleteWallet(EnuAccountBean accountBean);

        /**
         * 获取账户信息
         * @param walletBean
         */
        void fetchAccount(EnuAccountBean walletBean);
    }
}
