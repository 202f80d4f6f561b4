/*
 * MVP contract for wallet management: the presenter deletes wallets and detects which derivation
 * path a mnemonic used for a wallet, while the view reacts to deletion outcomes, opens the three
 * backup screens with a data string, and shows a delete dialog.
 */
package app.mvp;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class WalletContract {

    public interface WalletView extends BaseView {
        void openNoWalletActivity();

        void returnDeleteWalletSuccess();

        void returnNewActiveWallet();

        void openBackUpPrivateKeyActivity(String data);

        void openBackUpKeyStoreActivity(String data);

        void openBackUpMnActivity(String data);

        void showDeleteWalletDialog();
    }

    public interface WalletManagePresenter<V extends WalletView> extends MvpPresenter<V> {
        void deleteWallet(BaseWalletAbstract wallet);
        /**
         * The implementation returns the matching path string, or null when no tried path
         * reproduces the wallet's address.
         */
        String detectPathType(String mnemonic, BaseWalletAbstract baseWalletAbstract);

    }
}
