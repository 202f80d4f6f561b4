/*
 * Defines both sides of the wallet-import screen. One side is the operations a presenter offers to
 * check that an account exists and to import it from a keystore or a private key, optionally after
 * comparing keys with the account's authors. The other is the navigation the view must support
 * afterwards. The presenter interface has package access, so only code in this package can refer
 * to it.
 */
package com.melnetix.module.ft.ui.wallet.importwallet.base;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.ft.FtAccountInfoBean;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;

import java.util.List;

import app.callback.FlagCallback;

public class ImportWalletContract {

    interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * The method returns nothing, so a positive existence check reaches the caller only
         * through the callback.
         */
        void checkAccountExists(String accountName, FlagCallback flagCallback);

        void importByAccountName(String keystore, String password, String accountName);

        void importAccount(String privatekey, String password, String walletName, String accountName, boolean isCreated);

        void verifyOwnerAndImport(String publicKey, String accountName, String password, String privateKey);

        void importWalletByKeystore(String keystore, String password, String accountName);

        void checkAuthorsAndImport(String keystore, String password, String accountName, List<FtAccountInfoBean.Authors> result);

        void importAccountWithAuthors(String privatekey, String password, String walletName, String accountName, boolean isCreated, List<FtAccountInfoBean.Authors> result);
    }

    public interface View2 extends BaseView {

        void openMainActivity(FTWalletInfoBean walletInfoBean);

        void openPolicyWebViewActivity();
    }
}
