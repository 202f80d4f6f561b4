/*
 * Declares the view callbacks and presenter operations for creating an identity from a newly
 * generated mnemonic.
 */
package com.melnetix.module.main.ui.activity.identity;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class IdentityContract {
    public interface IdentityView extends BaseView {
        void returnMnemonic(String mnemonic);

        void returnCreateSuccess();
    }

    public interface Presenter<V extends IdentityContract.IdentityView> extends MvpPresenter<V> {

        void generateMnemonic();

        /**
         * Arguments come in the order password, wallet name, mnemonic.
         */
        void createWallet(String password, String walletName, String mnemonic);
    }
}
