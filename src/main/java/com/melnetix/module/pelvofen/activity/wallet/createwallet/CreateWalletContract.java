/*
 * Defines what the wallet-creation screen and its presenter exchange. The view receives the backup
 * and success callbacks, and the presenter accepts a chain, a key pair and a name, with a second
 * form that also takes an address type.
 */
package com.melnetix.module.pelvofen.activity.wallet.createwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class CreateWalletContract {

    public interface View extends BaseView {

        void backUpMnemonicSuccess(String address);

        /**
         * The activity stores the wallet even when it is null but navigates only when it is
         * non-null.
         */
        void openCreateWalletSuccessActivity(BaseWalletAbstract baseWalletAbstract, String mn);

    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        void createWallet(BlockChainBean chainBean, KeypairsBean keypairsBean, String walletName);

        /**
         * Only this form takes addressType; createWallet has no such argument.
         */
        void createWalletWithOption(BlockChainBean chainBean, KeypairsBean keypairsBean, String walletName, String addressType);
    }

}
