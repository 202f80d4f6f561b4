/*
 * Declares the two interfaces of a wallet backup screen. The view receives the permission name
 * matched to a public key, failure text, and a request to show an exported private key. The
 * presenter starts a backup, exports the key with a password, and checks which chain permission
 * holds the wallet's key, through overloads that add a backup flag, an error callback and a done
 * callback.
 */
package app.eos.wallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import app.eos.wallet2.TransferErrorCallback;

public class BackUpContract {

    public interface BackUpView extends BaseView {

        void returnPermission(String permission, String publicKey);

        void returnNegativeFailed(String error);

        /**
         * 打开备份
         */
        void openBackUpPrivateKeyActivity(String privateKey, String name);


    }

    public interface BackUpPresenter<V extends BackUpView> extends MvpPresenter<V> {

        void backUp(BackUpWay way);

        void backUp(BackUpWay way, BackUpWalletPresenter.DoneCallback doneCallback);

        void exportPrivateKey(String password, BackUpWay way);

        void checkPermission(BaseWalletAbstract wallet);

        void checkPermission(BaseWalletAbstract wallet, boolean isBackUp);

        void checkPermission(BaseWalletAbstract wallet, boolean isBackUp, TransferErrorCallback callback);

        void checkPermission(BaseWalletAbstract wallet, boolean isBackUp, TransferErrorCallback callback, BackUpWalletPresenter.DoneCallback doneCallback);

    }

}
