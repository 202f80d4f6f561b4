/*
 * MVP contract for importing a Flow wallet. Presenter lists the import and save operations that
 * screens call, and View2 lists the callbacks the presenter uses to report results. The Presenter
 * interface is package-private, so only code in this package can refer to it by name.
 */
package com.melnetix.module.flow.activity.wallet.importwallet.base;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.flow.FlowWalletInfoBean;

public class FlowImportWalletContract {
    interface Presenter<V extends View2> extends MvpPresenter<V> {
        /**
         * Takes the same inputs as the mnemonic import plus an isSlip39 flag.
         */
        void importWalletWithOption(String algorithm, String curve, String derivationPath, String mnemonic, String password, boolean isSlip39, BlockChainBean blockChainBean);

        void importWalletByMnemonic(String algorithm, String curve, String derivationPath, String mnemonic, String password, BlockChainBean blockChainBean);

        void importWalletByPrivateKey(String algorithm, String curve, String derivationPath, String privateKey, String password, BlockChainBean blockChainBean);

        void saveWallet(BaseWalletAbstract baseWallet, BlockChainBean blockChainBean);

    }

    public interface View2 extends BaseView {
        void openMainActivity(FlowWalletInfoBean flowWalletInfoBean);

        /**
         * Called with the saved wallet's address once saving succeeds; the base activity logs the
         * import and opens the main screen.
         */
        void backUpMnemonicSuccess(String address);

        void openPolicyWebViewActivity();

    }
}
