/*
 * MVP contract for changing a wallet's password: the presenter receives the wallet together with
 * its new key pairs, and the view is called back with that wallet once the save succeeds.
 */
package com.melnetix.module.eth.ui.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class ModifyWalletPasswordContract {

    public interface Presenter<V extends ModifyWalletPasswordContract.ModifyWalletPasswordView> extends MvpPresenter<V> {

        void modifyWalletPassword(BaseWalletAbstract baseWallet, KeypairsBean keypairs);

    }

    public interface ModifyWalletPasswordView extends BaseView {

        void returnModifyWalletPasswordSuccess(BaseWalletAbstract baseWallet);

    }

}
