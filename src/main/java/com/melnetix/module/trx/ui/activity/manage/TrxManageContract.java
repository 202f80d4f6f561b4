/*
 * Defines the contract between the wallet management screen and its presenter. The view asks the
 * presenter to check a password before a backup or a delete. The presenter answers through one of
 * the view's navigation or dialog callbacks.
 */
package com.melnetix.module.trx.ui.activity.manage;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;

public class TrxManageContract {

    interface Presenter<V extends View2> extends MvpPresenter<V> {
        void deleteWallet(TrxWalletInfoBean location);
        void verifyPasswordAndBackUp(TrxWalletInfoBean trxWalletInfoBean, String Password, BackUpWay backUpWay);
    }

    interface View2 extends BaseView {
        void openBackUpPrivateKeyActivity(String privateKey);
        void showDeleteWalletDialog();
        void returnDeleteWalletSuccess(TrxWalletInfoBean trxWalletInfoBean);

        void returnNewActiveWallet();

        void openNoWalletActivity();
    }
}
