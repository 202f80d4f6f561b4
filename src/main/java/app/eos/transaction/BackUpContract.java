/*
 * Declares the presenter and view pair for backing up an account key and for checking which
 * on-chain permission a wallet's public key holds. The view receives a permission name with its
 * public key, or the private key and password for the backup screen.
 */
package app.eos.transaction;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import app.eos.wallet2.TransferErrorCallback;

public class BackUpContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void backUp(BackUpWay way);

        void backUpWithCallback(BackUpWay way, BackUpPresenter.Callback callback);

        void checkPermission(BaseWalletAbstract wallet);

        void checkPermissionAndVerify(BaseWalletAbstract wallet, boolean verify);

        void checkPermissionWithListener(BaseWalletAbstract wallet, boolean verify, TransferErrorCallback transferErrorCallback);

        /**
         * This is the full form of the permission check. In BackUpPresenter, the three shorter
         * checkPermission variants fill in defaults and delegate here.
         */
        void checkPermissionWithCallback(BaseWalletAbstract wallet, boolean verify, TransferErrorCallback transferErrorCallback,
                                                BackUpPresenter.Callback callback);

        void backUpWithPassword(String password, BackUpWay way);
    }

    public interface View2 extends BaseView {
        void returnPermission(String permission, String publickey);

        void openBackUpPrivateKeyActivity(String privateKey, String password);

        void returnNegativeFailed(String privatekey);

    }

}
