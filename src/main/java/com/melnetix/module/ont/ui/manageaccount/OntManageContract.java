/*
 * Pairs the view and presenter interfaces for the wallet management screen: the presenter deletes
 * or backs up a wallet and answers through the view's navigation and dialog methods. Both
 * interfaces are package-private, so only classes in this package can implement them.
 */
package com.melnetix.module.ont.ui.manageaccount;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;

public class OntManageContract {

    interface OntManageViewContract extends BaseView {

        /**
         * Each open... method receives the one string the presenter got back for that backup type.
         */
        void openBackUpKeyStoreActivity(String privateKey);

        void openBackUpPrivateKeyActivity(String privateKey);

        void openBackUpWIFActivity(String privateKey);

        void openBackUpMnCodeActivity(String mnemonic);

        /**
         * 当没钱包的时候，跳转当钱包创建页面
         */
        void openNoWalletActivity();

        /**
         * 当删除钱包成功时候调用
         *
         */
        void returnDeleteWalletSuccess(OntWalletInfoBean walletInfo);

        /**
         * 返回新的活动账户
         */
        void returnNewActiveWallet();

        /**
         * Called, once the re-import has succeeded, when the requested BackUpWay is none of the
         * four backup types.
         */
        void showDeleteWalletDialog();
    }

    interface OntManagePresenterContract<V extends BaseView> extends MvpPresenter<V> {

        /**
         * 删除钱包
         */
        void deleteWallet(OntWalletInfoBean ontWalletInfoBean);

        /**
         * The view is called only from a successful re-import, so a wrong password ends in the
         * error handler and no screen opens.
         */
        void backUpWallet(String address, String password, BackUpWay backUpWay);
    }

}
