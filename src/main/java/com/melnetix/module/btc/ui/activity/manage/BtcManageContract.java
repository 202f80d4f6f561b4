/*
 * Declares the contract between the BTC wallet management screen and its presenter. The presenter
 * backs up or deletes a wallet, and the view receives one of the outcome callbacks declared in
 * View2.
 */
package com.melnetix.module.btc.ui.activity.manage;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;

public class BtcManageContract {

    interface View2 extends BaseView {

        void openBackUpMnCodeActivity(String mnCode);

        void showDeleteWalletDialog();

        /**
         * BtcManagePresenter passes null here when the deleted wallet was not the active one.
         */
        void returnDeleteWalletSuccess(BtcWalletInfoBean walletInfoBean);

        void returnNewActiveWallet();

        void openNoWalletActivity();

    }

    interface Presenter<V extends View2> extends MvpPresenter<V> {

        void backUpWallet(String address, String password, BackUpWay backUpWay);

        void deleteWallet(BtcWalletInfoBean walletInfo);
    }
}
