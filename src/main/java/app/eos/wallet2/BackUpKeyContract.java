/*
 * Declares the presenter and view contract for backing up an EOS key, checking which permission a
 * wallet's key holds, and reporting the result. The four checkPermission methods form a chain in
 * which each adds one parameter: the password-check flag, an error callback and a backup-confirm
 * callback.
 */
package app.eos.wallet2;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;

import java.util.List;

public class BackUpKeyContract{

    /**
     * Key lookup, backup by password or dialog, and permission checks that the presenter
     * implements.
     */
    public interface BackUpKeyPresenterContract<V extends BackUpKeyView> extends MvpPresenter<V> {

        EosKeysInfoBean getKeyInfo(String keyName, String pubKey);

        List<EosKeysInfoBean> getKeysByAccount(String account);

        void backUpKey(String password, BackUpWay type);
        void backUp(BackUpWay type);
        void backUpWithCallback(BackUpWay type, BackUpKeyPresenter.BackUpConfirmCallback backUpConfirmCallback);
        void checkPermission(BaseWalletAbstract account);

        void checkPermissionWithFlag(BaseWalletAbstract account, boolean checkPwd);

        void checkPermissionWithCallback(BaseWalletAbstract account, boolean checkPwd, TransferErrorCallback errorCallback);

        void checkPermissionWithBackUp(BaseWalletAbstract account, boolean checkPwd, TransferErrorCallback errorCallback, BackUpKeyPresenter.BackUpConfirmCallback confirmCallback);

        
    }

    public interface BackUpKeyView extends BaseView {
        void openBackUpPrivateKeyActivity(String privateKey, String keyName);

        /**
         * Receives the permission name found for the wallet and the matched public key, which can
         * be null.
         */
        void returnPermission(String permission, String publicKey);

        void returnNegativeFailed(String errorMessage);
    }
}
