/*
 * Pairs the view and presenter interfaces for importing a wallet from a key pair. The view is told
 * the saved wallet's address through backUpMnemonicSuccess. The presenter's backUpMnemonic takes
 * the chain name, the wallet name, a key-pair bean and an address password.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.configs.KeypairsBean;

public class EthImportByOtherWalletContract {

    public interface EthImportByOtherWalletView extends BaseView {
        void backUpMnemonicSuccess(String address);
    }

    interface EthImportByOtherWalletPresenterContract<V extends EthImportByOtherWalletView>
            extends MvpPresenter<V> {
        void backUpMnemonic(String blockchain, String name, KeypairsBean bean, String addressPwd);
    }
}
