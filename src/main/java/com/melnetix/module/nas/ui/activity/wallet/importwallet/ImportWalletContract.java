/*
 * Defines the contract for the wallet-import screens: the view can open the main screen with a
 * stored wallet or open the policy page, and the presenter imports from a private key or a
 * keystore.
 */
package com.melnetix.module.nas.ui.activity.wallet.importwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;

public class ImportWalletContract {

    public static interface View2 extends BaseView{
        void openMainActivity(NasWalletInfoBean nasWalletInfoBean);

        void openPolicyWebViewActivity();
    }

    static interface Presenter<V extends View2> extends MvpPresenter<V>{
        void importByPrivateKey(String privateKey, String password, String walletName);

        void importByKeystore(String keystore, String password, String walletName);
    }
}
