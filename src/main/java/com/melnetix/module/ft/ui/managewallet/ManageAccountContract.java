/*
 * Defines the account screen contract: getAccountInfo loads account info for a wallet, optionally
 * showing a loading view, and delivers it through returnAccount.
 */
package com.melnetix.module.ft.ui.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.ft.FtAccountInfoBean;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;

public class ManageAccountContract {

    public interface View2 extends BaseView {

        void returnAccount(FtAccountInfoBean ftAccountInfoBean);

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void getAccountInfo(FTWalletInfoBean walletInfoBean, boolean showLoading);

    }

}
