/*
 * Declares the manage-wallet screen's view callbacks and a presenter with a single deleteWallet
 * action, typed to any view extending ManageWalletView.
 */
package com.melnetix.module.eth.ui.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class ManageWalletContract {

    public interface ManageWalletView extends BaseView {
        /**
         * 删除钱包弹框
         */
        void showDeleteWalletDialog();

        void returnDeleteWalletSuccess(BaseWalletAbstract walletInfo);

        void returnNewActiveWallet();

        /**
         * 打开空钱包界面
         */
        void openNoWalletActivity();

    }

    /**
     * T lets an implementing presenter attach to any view type that extends ManageWalletView.
     */
    public interface ManageWalletPresenter<T extends ManageWalletView> extends MvpPresenter<T> {
        /**
         * 删除钱包
         */
        void deleteWallet(BaseWalletAbstract walletInfo);
    }
}
