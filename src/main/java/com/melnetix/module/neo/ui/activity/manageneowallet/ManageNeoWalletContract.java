/*
 * Declares both sides of the wallet-management MVP pair. The view side receives deletion outcomes,
 * backup data and the delete dialog request from the presenter. The presenter side offers the
 * delete and backup actions that the view triggers.
 */
package com.melnetix.module.neo.ui.activity.manageneowallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;

public class ManageNeoWalletContract {
    public interface ManageNeoWalletView extends BaseView {
        /**
         * 删除钱包成功
         */
        void returnDeleteWalletSuccess(NeoWalletInfoBean walletInfoBean);

        /**
         * 设置新钱包
         */
        void returnNewActiveWallet();

        /**
         * 打开无钱包页面
         */
        void openNoWalletActivity();

        /**
         * 展示删除钱包
         */
        void showDeleteWalletDialog();


        /**
         * Receives the restored wallet's keystore text when the chosen backup way is KeyStore.
         */
        void openBackUpKeyStoreActivity(String keystore);

        /**
         * Receives the second string of the restore result when the backup way is PrivateKey.
         */
        void openBackUpPrivateKeyActivity(String privateKey);
    }

    public interface ManageNeoWalletPresenter<V extends ManageNeoWalletView> extends MvpPresenter<V> {
        void deleteWallet(NeoWalletInfoBean walletInfoBean);

        void backUpWallet(String password, String tipString, BackUpWay backUpWay);
    }
}
