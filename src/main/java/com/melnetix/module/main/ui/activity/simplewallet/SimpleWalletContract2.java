package com.melnetix.module.main.ui.activity.simplewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.simplewallet.login.SimpleLogin;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;

public class SimpleWalletContract2 {

    public interface View2 extends BaseView {

        void returnLoginCode(int resultCode, String errorMessage);

        void returnPasswordCorrect(boolean isCorrect, String password);

        void returnSimpleCallBack();

        void returnEthPrivateKey(String privateKey);
    }

    public interface SimpleLoginView extends View2 {
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loginSimpleWallet(SimpleLogin login, String message, String url, String symbol);

        void loginWithBackUp(SimpleLogin login, String message, String url, String symbol, BackUpWay way, String filePath);

        void requestSimpleWallet(String url, int type, String permission, String data);

        void verifyPassword(EthWalletInfoBean walletInfo, String password);
    }
}
