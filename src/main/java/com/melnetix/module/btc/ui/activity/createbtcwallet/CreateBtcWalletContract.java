/*
 * Declares the two roles of the create-wallet screen. View2 receives the created wallet with its
 * mn string and, after saving, the active address. Presenter exposes createWallet, which takes a
 * context, name, password and address type.
 */
package com.melnetix.module.btc.ui.activity.createbtcwallet;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;

public class CreateBtcWalletContract {

    public interface View2 extends BaseView {

        void returnCreateBtcWalletInfoSuccessful(BtcWalletInfoBean walletInfoBean, String mn);

        void returnBackUpMnCodeSuccess(String activeAddress);

    }

    public interface Presenter<V extends CreateBtcWalletContract.View2> extends MvpPresenter<V> {
        void createWallet(Context context, String walletName, String password, int type);

    }



}
