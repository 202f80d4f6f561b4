package com.melnetix.module.near.activity.wallet.createwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import app.callback.ErrorCallback;

public class CreateNearWalletContract {
    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void saveKeypair(KeypairsBean keypairsBean, String name);

        void importKeypair(KeypairsBean keypairsBean, String name);

        void checkAccount(String name, ErrorCallback errorCallback);
    }

    public interface View2 extends BaseView {

        void openCreateWalletSuccessActivity(BaseWalletAbstract walletAbstract, String mnemonic);

        void backUpMnemonicSuccess(String address);
    }
}
