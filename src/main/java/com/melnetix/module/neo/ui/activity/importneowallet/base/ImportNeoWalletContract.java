/*
 * Contract between the import screens and their presenter: the view opens the main screen with an
 * imported wallet or shows the policy page, and the presenter restores a wallet from a private key
 * or an encrypted key with a password and name.
 */
package com.melnetix.module.neo.ui.activity.importneowallet.base;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;

public class ImportNeoWalletContract {

    public interface View2 extends BaseView {

        void openMainActivity(NeoWalletInfoBean neoWalletInfoBean);

        void openPolicyWebViewActivity();
    }

    /**
     * Package-private, so only code in this package refers to the presenter through this
     * interface.
     */
    interface Presenter<V extends View2> extends MvpPresenter<V> {
        /**
         * Restores a wallet from a private key.
         */
        void restoreByPrivateKey(String privateKey, String pwd, String name);

        /**
         * Restores a wallet from an encrypted key.
         */
        void restoreByEncryptedKey(String keyStore, String pwd, String name);
    }

}
