/*
 * Declares the view callbacks and presenter operations for managing identities: deleting a wallet
 * with a password, decoding a stored identity and reporting the newly active wallet or a missing
 * wallet.
 */
package com.melnetix.module.main.ui.activity.identity;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;

public class IdentityManagerContract {

    public interface IdentityContractView extends BaseView {
        void openNoWalletActivity();
        void returnNewActiveWallet();

        void returnDeleteWalletSuccess(BaseWalletAbstract walletAbstract);

        /**
         * Receives two strings produced by decodeIdentity.
         */
        void decodeSuccess(String s, String other);
    }

    public interface Presenter<V extends IdentityManagerContract.IdentityContractView> extends MvpPresenter<V> {

        /**
         * The password is passed alongside both the identity info and its stored record.
         */
        void deleteWallet(IdentityInfo identityInfo, IdentityDb identityDb, String password);

        void decodeIdentity(IdentityDb identityDb);
    }
}
