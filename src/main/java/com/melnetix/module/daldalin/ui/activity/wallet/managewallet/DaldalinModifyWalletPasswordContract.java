package com.melnetix.module.daldalin.ui.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

/**
 * View and presenter of the Daldalin password change screen.
 */
public class DaldalinModifyWalletPasswordContract {
    public interface ModifyWalletPasswordView extends BaseView {
        void returnModifyWalletPasswordSuccess(BaseWalletAbstract walletAbstract);
    }

    public interface ModifyWalletPasswordPresenter<V extends ModifyWalletPasswordView> extends MvpPresenter<V> {
        void updateWalletKeypair(KeypairsBean keypairs, BaseWalletAbstract wallet);
    }
}
