/*
 * Declares the contract between the wallet-management screen and its presenter. The view side
 * holds the callbacks the presenter drives after deleting or decrypting a wallet, and the
 * presenter side holds the two operations the screen calls.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;

public class ManageWalletContract {
    /**
     * After the active wallet is deleted, ManageWalletPresenter picks returnDeleteWalletSuccess,
     * returnNewActiveWallet or openNoWalletActivity from the code that switchActiveWallet returns.
     */
    public interface ManageWalletView extends BaseView {
        /**
         * 打开无钱包页面
         */
        void openNoWalletActivity();

        /**
         * 打开备份助记词页面
         */
        void openBackUpMnActivity(String mn,String address);

        /**
         * 打开备份私钥页面
         */
        void openBackUpPrivateKeyActivity(String privateKey);

        /**
         * 打开keystore页面
         */
        void openBackUpKeyStoreActivity(String keystore);

        /**
         * 弹出删除钱包提示dialg
         */
        void showDeleteWalletDialog();


        /**
         * 删除钱包成功后 返回结果
         *
         * @param walletInfo 新的用户数据  该数据为null表示有剩下的钱包
         */
        void returnDeleteWalletSuccess(BaseDalriTorWalletInfoBean walletInfo);

        /**
         * 删除钱包后 存在新的用户
         */
        void returnNewActiveWallet();

    }

    /**
     * backUpWallet ends in one of the three openBackUp callbacks or in showDeleteWalletDialog,
     * chosen by backUpWay.
     */
    public interface ManageWalletPresenterApi<V extends ManageWalletView> extends MvpPresenter<V> {
        /**
         * 删除钱包
         */
        void deleteWallet(BaseDalriTorWalletInfoBean walletInfo);

        /**
         * 备份钱包
         */
        void backUpWallet(BaseWalletAbstract wallet, String payPwd,BackUpWay backUpWay);
    }

}
