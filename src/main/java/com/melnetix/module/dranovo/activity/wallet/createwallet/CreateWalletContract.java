/*
 * Pairs the create-wallet presenter and view. The presenter turns a keypair and a name into a
 * wallet, and the view is told either that the wallet is ready for mnemonic backup or that backup
 * has finished, along with the wallet's address.
 */
package com.melnetix.module.dranovo.activity.wallet.createwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class CreateWalletContract {

    public interface CreateWalletPresenterContract<V extends CreateWalletViewContract> extends MvpPresenter<V> {

        void saveKeypairWithBackup(KeypairsBean keypairsBean, String name);

        void saveKeypairAndOpen(KeypairsBean keypairsBean, String name);
    }

    public interface CreateWalletViewContract extends BaseView {

        void backUpMnemonicSuccess(String address);

        void openCreateWalletSuccessActivity(BaseWalletAbstract baseWalletAbstract, String mnemonic);
    }
}
