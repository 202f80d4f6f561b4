/*
 * Pairs the view and presenter interfaces for changing a wallet's password. The presenter takes
 * new keypairs and a wallet. The implementation in this package calls
 * returnModifyWalletPasswordSuccess with that same wallet once the save succeeds and a view is
 * attached.
 */
package com.melnetix.module.ckb.ui.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class WalletPasswordContract {

    public interface WalletPasswordView extends BaseView {
        /**
         * 修改钱包密码成功
         * @param wallet
         */
        void returnModifyWalletPasswordSuccess(BaseWalletAbstract wallet);

    }

    public interface WalletPasswordPresenter<V extends WalletPasswordView> extends MvpPresenter<V> {

        void modifyWalletPassword(KeypairsBean keypairs, BaseWalletAbstract wallet);

    }
}
