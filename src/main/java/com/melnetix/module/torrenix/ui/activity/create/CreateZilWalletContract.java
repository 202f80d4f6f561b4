/*
 * Pairs the presenter and view roles of wallet creation: the view calls createZilWallet with a
 * context, name and password, and the presenter answers through
 * returnCreateZilWalletInfoSuccessful with the wallet record and its WIF string.
 */
package com.melnetix.module.torrenix.ui.activity.create;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;

public class CreateZilWalletContract {

    public interface CreateZilWalletMvpPresenter<V extends CreateZilWalletView> extends MvpPresenter<V> {
        void createZilWallet(Context context, String walletName, String walletPsd);
    }

    public interface CreateZilWalletView extends BaseView {
        void returnCreateZilWalletInfoSuccessful(TorrenixWalletInfoBean zilWalletInfoBean, String wif);
    }
}
