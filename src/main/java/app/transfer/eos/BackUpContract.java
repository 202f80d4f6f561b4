/*
 * Defines the view and presenter for exporting a wallet's private key, deleting a wallet, and
 * finding which EOS permission lists the wallet's key. In BackUpPresenter, the shorter
 * checkPermission overloads delegate to the four-argument form, defaulting needsPassword to true
 * and both callbacks to null.
 */
package app.transfer.eos;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import app.eos.wallet2.TransferErrorCallback;

public class BackUpContract {

    public interface BackUpView extends BaseView {

        void openBackUpPrivateKeyActivity(String privateKey,String pwd);

        /**
         * Receives the permission name found for the wallet's public key, or active when no
         * permission matched, along with that key.
         */
        void returnPermission(String permission, String publicKey);

        void returnNegativeFailed(String message);
    }

    public interface BackUpPresenterContract<V extends BackUpView> extends MvpPresenter<V> {

        void backUp(String pwd, BackUpWay backUpWay);

        void backUp(BackUpWay backUpWay);

        void backUp(BackUpWay backUpWay, BackUpPresenter.PasswordCallback passwordCallback);

        /**
         * Requires a wallet that BackUpPresenter can cast to YasAccountBean.
         */
        void checkPermission(BaseWalletAbstract yasAccount);

        void checkPermission(BaseWalletAbstract yasAccount, boolean needsPassword);

        void checkPermission(BaseWalletAbstract yasAccount, boolean needsPassword, TransferErrorCallback errorCallback);

        void checkPermission(BaseWalletAbstract yasAccount, boolean needsPassword, TransferErrorCallback errorCallback, BackUpPresenter.PasswordCallback passwordCallback);
    }
}
