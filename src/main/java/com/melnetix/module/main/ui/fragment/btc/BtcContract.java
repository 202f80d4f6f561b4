/*
 * Declares the view and presenter pair for the BTC wallet screen: the presenter loads the balance,
 * the transactions and the key status, and it answers through the view's two callbacks.
 */
package com.melnetix.module.main.ui.fragment.btc;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.btc.BtcBalanceBean;

public class BtcContract {

    interface BtcView extends BaseView {

        void refreshAssetList();

        void returnBtcAllAssetBean(BtcBalanceBean btcBalanceBean);
    }

    interface BtcPresenterContract<V extends BtcView> extends MvpPresenter<V> {

        void loadBalance();

        void loadTransactions();

        void checkBtcStatus();
    }
}
