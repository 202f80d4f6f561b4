package app.eos.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import app.eos.wallet2.TransferErrorCallback;

/**
 * Contract for exporting a private key, deleting a wallet and finding which permission the
 * account's public key holds.
 */
public class WalletBackupContract {


    public interface View2 extends BaseView {

        /**
         * open back up private key activity
         *
         * @param privateKey privateKey
         * @param address    address
         */
        void openBackUpPrivateKeyActivity(String privateKey, String address);


        void returnNegativeFailed(String defaultStr);

        /**
         * Receives the permission name found for the wallet's public key, or "active" when none
         * matches, together with that key.
         */
        void returnPermission(String permission, String publicKey);
    }

    /**
     * The presenter calls exportKey with the text returned by the password or wallet dialog. That
     * text is passed to getWalletKeypairByAddress and later to the view as the address.
     */
    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * export privateKey
         *
         * @param way     back up way
         */
        void exportKey(String address, BackUpWay way);

        /**
         * back up wallet by way
         *
         * @param way back up way
         */
        void backup(BackUpWay way);

        /**
         * back up wallet by way
         *
         * @param way back up way
         */
        void backup(BackUpWay way, WalletBackupPresenter.OnVerifiedCallback callback);

        /**
         * Shorter overloads fill in defaults: verify is true, and errorCallback and callback are
         * null.
         */
        void checkPermission(BaseWalletAbstract abstractWComponentWallet);

        void checkPermission(BaseWalletAbstract abstractWComponentWallet, boolean verify);

        void checkPermission(BaseWalletAbstract abstractWComponentWallet, boolean verify, TransferErrorCallback errorCallback);

        void checkPermission(BaseWalletAbstract abstractWComponentWallet, boolean verify, TransferErrorCallback errorCallback, WalletBackupPresenter.OnVerifiedCallback callback);
    }

}
