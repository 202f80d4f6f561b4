/*
 * Declares the view and presenter pair for the wallet password change screen. The activity
 * implements the view, and updateKeypair is the presenter step that receives the re-encrypted key
 * pair together with the wallet it belongs to.
 */
package com.melnetix.module.fantom.ui.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class ModifyWalletPasswordContract {
    public interface ModifyWalletPasswordView extends BaseView {
        /**
         * 修改密码成功返回
         */
        void returnModifyWalletPasswordSuccess(BaseWalletAbstract walletAbstract);
    }

    public interface ModifyWalletPasswordPresenter<V extends ModifyWalletPasswordView> extends MvpPresenter<V> {
        /**
         * 更新密码
         */
        void updateKeypair(KeypairsBean keypairsBean, BaseWalletAbstract walletInfo);
    }
}
