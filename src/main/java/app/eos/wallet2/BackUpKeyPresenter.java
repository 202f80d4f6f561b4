/*
 * Resolves which locally stored EOS key and permission belong to a wallet, then decrypts that key
 * pair with a password and routes it by backup way. The private key goes to a PairCallback or the
 * view, the mnemonic goes to a PairCallback, and delete-wallet raises a confirmation dialog.
 * checkPermissionWithBackUp fetches the account from the chain, matches its permission keys
 * against local keys, stores the match in keyInfo and can start password verification through
 * BackUpKeyListener. keyInfo and walletAbstract are shared state that backUpKey and deleteWallet
 * read, so a permission check or setKeyInfo/setWalletAccount must run first. Callbacks passed to
 * the backUpWith... methods stay stored for later calls.
 */
package app.eos.wallet2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.appcompat.app.AlertDialog;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.eos.account.WalletKeypairBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Keys;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.session.WalletSession;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

import app.wallet.common.R;
import app.callback.MessageCallback;
import app.callback.account.EnableCallback;
import app.callback.account.PairCallback;
import app.callback.account.WalletAbstractCallback;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.eos.api.EosManager;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.wallet.core.common.http.exception.ApiException;

public class BackUpKeyPresenter<V extends BackUpKeyContract.BackUpKeyView> extends WalletPresenter<V> implements BackUpKeyContract.BackUpKeyPresenterContract<V> {

    /**
     * Set by a permission match, which overwrites it, or by setKeyInfo, which fills it only when
     * empty. backUpKey does nothing while it is null.
     */
    private EosKeysInfoBean keyInfo;
    /**
     * The wallet under operation. It is set by checkPermissionWithBackUp, or by setWalletAccount
     * when empty, and deleteWallet requires it.
     */
    private BaseWalletAbstract walletAbstract;
    /**
     * When set, private-key and mnemonic results go to this callback instead of the view.
     */
    private PairCallback pairCallback;

    /**
     * Notified of the outcome when the wallet is deleted.
     */
    private WalletAbstractCallback walletAbstractCallback;
    /**
     * One-shot switch: the next backup dialog uses the current-wallet dialog on an Activity
     * context, and the flag is cleared after that attempt.
     */
    private boolean useActivityContext = false;

    @Inject
    public BackUpKeyPresenter(
            Context context,
            WalletApi mDataManager,
            PluginProvider pluginsManager) {
        super(context, mDataManager, pluginsManager);
    }

    public BaseWalletAbstract getWalletAbstract() {
        return walletAbstract;
    }

    public void setUseActivityContext(boolean useActivityContext) {
        this.useActivityContext = useActivityContext;
    }

    @Override
    public EosKeysInfoBean getKeyInfo(String keyName, String pubKey) {
        return getNodeConfig().findKeyInfo(keyName, pubKey);
    }

    /**
     * delete wallet.
     */
    public void deleteWallet() {
        // Deletion needs an attached view, a wallet and a selected key; otherwise only the failure
        // message is shown.
        if (isViewAttached() && walletAbstract != null && keyInfo != null) {
            // Deleting the active wallet also picks what to show next; any other wallet is deleted
            // without changing selection.
            if (!TextUtils.isEmpty(walletAbstract.getAddress()) && walletAbstract.getAddress().equals(getActiveWalletAddress())) {
                // Both removals must succeed. Because of short-circuit evaluation, the keys are
                // not deleted when the wallet removal fails.
                if (getNodeConfig().deleteWallet(walletAbstract) && getNodeConfig().deleteEosKeys(keyInfo)) {
                    // The first value selects the follow-up: 0 shows the returned wallet, 1 calls
                    // onWalletsLoaded, and any other value opens the no-wallet screen.
                    Pair<Integer, BaseWalletAbstract> result = getNodeConfig().removeWalletAndGetNext(walletAbstract);

                    if (result.first == 0) {
                        if (walletAbstractCallback != null) {
                            walletAbstractCallback.showWallet(result.second);
                        }
                    } else if (result.first == 1) {
                        walletAbstractCallback.onWalletsLoaded();
                    } else {
                        walletAbstractCallback.openNoWalletActivity();
                    }
                } else {
                    showErrorRes(R.string.delete_wallet_failed);
                }
            } else {
                // For any other wallet no next wallet is picked. showWallet(null) is called when
                // both removals succeed.
                if (getNodeConfig().deleteWallet(walletAbstract) && getNodeConfig().deleteEosKeys(keyInfo)) {
                    if (walletAbstractCallback != null) {
                        walletAbstractCallback.showWallet(null);
                    }
                } else {
                    showErrorRes(R.string.delete_wallet_failed);
                }
            }
        } else {
            showErrorRes(R.string.delete_wallet_failed);
        }
    }

    public EosKeysInfoBean getSelectedKeyInfo() {
        return keyInfo;
    }


    public boolean isUseActivityContext() {
        return useActivityContext;
    }

    @Override
    public List<EosKeysInfoBean> getKeysByAccount(String account) {
        return getNodeConfig().findEosKeyList(account);
    }

    @Override
    public void backUpKey(String password, BackUpWay type) {

        // Without a selected key nothing happens, not even the loading view.
        if (keyInfo != null) {
            showLoadingView();
            // Decrypts the selected key's key pair with the given password.
            applyRxSchedulers(keyInfo.getWalletKeypairByAddress(password))
                    .subscribe(newSubscriber(new ResponseCallback<WalletKeypairBean>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            handleEosError(e);
                            // After the error is handled, a WalletSession event is posted on the
                            // default EventBus.
                            EventBus.getDefault().post(new WalletSession(44));
                        }

                        @Override
                        public void onNext(WalletKeypairBean eosKeypairBean) {

                            // Dispatches on the numeric type of the backup way. In the private-key
                            // case the password is passed as the second argument to the callback
                            // or the view.
                            if (type.getType() == BackUpWay.PrivateKey.getType()) {
                                if (pairCallback != null) {
                                    pairCallback.onPairResult(eosKeypairBean.getPrivateKey(), password);
                                } else {
                                    if (isViewAttached()) {
                                        getView().openBackUpPrivateKeyActivity(eosKeypairBean.getPrivateKey(), password);
                                    }
                                }
                            } else if (type.getType() == BackUpWay.DeleteWallet.getType() &&
                                    walletAbstractCallback != null) {
                                // The password only confirms ownership here; the wallet is deleted
                                // only when the dialog's confirm button is pressed.
                                new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                                        .setMessage(R.string.delete_wallet_caution)
                                        .setPositiveButton(R.string.confirm, (dialog, id) -> deleteWallet())
                                        .setNegativeButton(R.string.cancle, null)
                                        .create().show();
                            } else if (type.getType() == BackUpWay.Mnemonic.getType()) {
                                // Mnemonic results have no view fallback; without a PairCallback
                                // they are dropped.
                                if (pairCallback != null) {
                                    pairCallback.onPairResult(eosKeypairBean.getMnemonic(), password);
                                }
                            }
                        }
                    }));
        }
    }

    @Override
    public void backUp(BackUpWay type) {
        // Plain backup with no confirm callback.
        backUpWithCallback(type, null);
    }

    public void backUpWithKeyCallback(BackUpWay type, PairCallback pairCallback) {
        // Stored for this and every later backup until replaced.
        this.pairCallback = pairCallback;
        backUp(type);
    }

    public void backUpWithWalletListener(BackUpWay type, WalletAbstractCallback walletAbstractCallback) {
        // Stored so that the DeleteWallet path and deleteWallet can report to it.
        this.walletAbstractCallback = walletAbstractCallback;
        backUp(type);
    }

    @Override
    public void backUpWithCallback(BackUpWay type, BackUpConfirmCallback callback) {
        backUpWithPassword(type, callback, null);
    }

    public void backUpWithPassword(BackUpWay type, BackUpConfirmCallback callback, String password) {

        // Without a context or an attached view no dialog appears.
        if (getContext() != null && isViewAttached()) {
            Context context = getContext();
            if (useActivityContext) {
                // If the context is not an Activity no dialog is shown, yet the flag below is
                // still cleared.
                if (context instanceof Activity) {
                    DialogUtils.showCurrentWalletDialog((Activity) context, new MessageCallback() {
                        @Override
                        public void showMessageRes(int resId) {
                            BackUpKeyPresenter.this.showErrorRes(resId);
                        }

                        @Override
                        public void showMessage(String data) {

                            // The confirm callback fires before decryption starts, with the
                            // entered text used as the password.
                            if (callback != null) {
                                callback.onConfirm();
                            }

                            backUpKey(data, type);
                        }
                    });

                }
                useActivityContext = false;
            } else {
                DialogUtils.showPasswordDialog(context, new MessageCallback() {
                    @Override
                    public void showMessageRes(int resId) {
                        BackUpKeyPresenter.this.showErrorRes(resId);
                    }

                    @Override
                    public void showMessage(String data) {

                        if (callback != null) {
                            callback.onConfirm();
                        }

                        backUpKey(data, type);
                    }
                });
            }
        }
    }

    @Override
    public void checkPermission(BaseWalletAbstract walletAbstract) {
        // The defaults along this chain are: check the password, no error callback, no confirm
        // callback.
        checkPermissionWithFlag(walletAbstract, true);
    }

    @Override
    public void checkPermissionWithFlag(BaseWalletAbstract walletAbstract, boolean checkPwd) {
        checkPermissionWithCallback(walletAbstract, checkPwd, null);
    }

    @Override
    public void checkPermissionWithCallback(BaseWalletAbstract walletAbstract, boolean checkPwd, TransferErrorCallback errorCallback) {
        checkPermissionWithBackUp(walletAbstract, checkPwd, errorCallback, null);
    }

    @Override
    public void checkPermissionWithBackUp(BaseWalletAbstract walletAbstract, boolean checkPwd, TransferErrorCallback errorCallback, BackUpConfirmCallback callback) {

        // A null wallet ends the call with no request.
        if (walletAbstract != null) {
            // Stored before the request so that later backup or delete calls use this wallet.
            this.walletAbstract = walletAbstract;
            // The chain account is fetched by address, while local keys are looked up by wallet
            // name below.
            applyRxSchedulers(EosManager.getInstance().getRpcClient().getAccount(walletAbstract.getAddress())
                    .map(accountResponse -> {
                        if (accountResponse != null) {
                            List<EosKeysInfoBean> list = getKeysByAccount(walletAbstract.getWalletName());
                            if (list != null && !list.isEmpty()) {
                                List<Permissions> permissions = accountResponse.getPermissions();
                                if (permissions != null && !permissions.isEmpty()) {
                                    // Search order is the permissions in chain order, then each
                                    // required key, then the local keys; the first
                                    // case-insensitive public-key match wins and stops the search.
                                    for (Permissions permission :
                                            permissions) {
                                        List<Keys> keys = permission.getRequired_auth().getKeys();
                                        if (keys != null && !keys.isEmpty()) {
                                            for (Keys key :
                                                    keys) {
                                                for (EosKeysInfoBean keysBean : list) {
                                                    if (key.getKey().equalsIgnoreCase(keysBean.getPublicKey())) {
                                                        keyInfo = keysBean;

                                                        // Password verification starts from inside the
                                                        // mapping step, before the permission name is
                                                        // delivered to the subscriber.
                                                        if (checkPwd) {
                                                            PayPasswordManager.getInstance().verifyPassword(getContext(), walletAbstract.getBlockchain(), walletAbstract.getAddress(), walletAbstract.getWalletType(),
                                                                    new BackUpKeyListener(BackUpKeyPresenter.this, callback));
                                                        }

                                                        return permission.getPerm_name();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // no local key matched any of the account's permissions
                        return "active";
                    }))
                    .subscribe(new ProgressSubscriber<String>(getContext()) {

                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            handleErrorWithToast(e);
                        }

                        @Override
                        public void onNext(String permission) {

                            // The error callback receives the result on success too, before the
                            // view does.
                            if (errorCallback != null) {
                                errorCallback.onError(permission, keyInfo != null ? keyInfo.getPublicKey() : null);
                            }

                            if (isViewAttached()) {
                                getView().returnPermission(permission, keyInfo != null ? keyInfo.getPublicKey() : null);
                            }
                        }
                    });
        }
    }

    /**
     * Reports true only if some permission both contains pubKey and has the requested name, with
     * both compared case-insensitively. For example, a key listed only under "owner" checked
     * against "active" gives false.
     */
    public void checkKeyPermission(String account, String permission, String pubKey, EnableCallback callback) {
        applyRxSchedulers(EosManager.getInstance().getRpcClient().getAccount(account)
                .map(accountResponse -> {
                    if (accountResponse != null) {
                        List<Permissions> permissions = accountResponse.getPermissions();
                        if (permissions != null && !permissions.isEmpty()) {
                            for (Permissions perms :
                                    permissions) {
                                List<Keys> keys = perms.getRequired_auth().getKeys();
                                if (keys != null && !keys.isEmpty()) {
                                    for (Keys key :
                                            keys) {
                                        if (key.getKey().equalsIgnoreCase(pubKey)) {
                                            if (perms.getPerm_name().equalsIgnoreCase(permission)) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    return false;
                }))
                .subscribe(new ProgressSubscriber<Boolean>(getContext()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The callback is required; it is called on both success and error.
                        callback.setEnabled(aBoolean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleErrorWithToast(e);
                        // A failed lookup disables as well, after the error toast.
                        callback.setEnabled(false);
                    }
                });
    }

    public void setKeyInfo(EosKeysInfoBean keysInfo) {
        // Only fills an empty slot; an existing selection is kept until a permission match
        // overwrites it.
        if (keyInfo == null) {
            keyInfo = keysInfo;
        }
    }

    public void setWalletAccount(EosAccountBean mWalletAccount) {
        // Like setKeyInfo, this never replaces a wallet that is already set.
        if (walletAbstract == null) {
            walletAbstract = mWalletAccount;
        }
    }
    
    /**
     * Notified once the password dialog returns text, just before decryption begins.
     */
    public interface BackUpConfirmCallback {
        void onConfirm();
    }

}
