/*
 * Pairs the password-change presenter and view: the presenter's saveKeypair takes the keypairs
 * from a completed change together with the wallet, and the view's
 * returnModifyWalletPasswordSuccess receives that wallet once it is saved.
 */
package com.melnetix.module.main.ui.activity.modify;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class ModifyWalletPasswordContract {

    public interface ModifyWalletPasswordPresenter<V extends ModifyWalletPasswordView> extends MvpPresenter<V> {
        void saveKeypair(KeypairsBean bean, BaseWalletAbstract walletInfo);
    }

    public interface ModifyWalletPasswordView extends BaseView {
        void returnModifyWalletPasswordSuccess(BaseWalletAbstract walletInfo);
    }
}
