/*
 * Defines the contract between the import screens and their presenter. The view side adds
 * openMainActivity, which the presenter calls after a successful save, and a policy-page callback.
 * The presenter side lists the import operations. The presenter interface is package-private, so
 * only types in this base package can refer to it.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.importwallet.base;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.utils.signature.SignatureType;

public class ImportWalletContracts {

    /**
     * The IMVPView for the ImportWallet Screen View.
     */
    public interface ImportWalletView extends BaseView {

        void openMainActivity(BaseDalriTorWalletInfoBean walletInfoBean);

        void openPolicyWebViewActivity();
    }

    /**
     * The MVPPresenter for the ImportWallet Screen.
     */
    interface ImportWalletPresenter<V extends ImportWalletContracts.ImportWalletView> extends MvpPresenter<V> {


        void validateInputs(String mnemonic, String password, String walletName);

        void importByPrivateKey(String privateKey, String password, String walletName, String blockchain, SignatureType type);

        void importByMnemonic(String blockchain, String mnemonic, String password, String walletName, boolean mnemonicFrom, SignatureType type);

    }
}
