/*
 * Runs wallet backup, wallet deletion and on-chain permission checks for the current Telos
 * account. Every backup entry point ends in verifyAndBackup, which shows either a current-wallet
 * dialog (once, when verifyRequired is set) or a password dialog. The string the dialog returns
 * goes, with the backup way, to exportKey. exportKey loads the keypair for that string from the
 * current account, then either hands over the private key or asks for confirmation before
 * deleteWallet. checkPermission sets the current account, then finds the on-chain permission
 * listing its public key, optionally starting pay-password verification through
 * BackupCallbackAdapter.
 */
package app.eos.transfer;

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
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Keys;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.DialogUtils;

import java.util.List;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.callback.account.EnableCallback;
import app.callback.account.PairCallback;
import app.callback.account.TelosAccountCallback;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.telos.api.TelosManager;
import app.wallet.core.common.http.exception.ApiException;
import app.eos.wallet2.TransferErrorCallback;
import app.modules.resources.R;

/**
 * State lives between calls. telosAccount is replaced by setTelosAccount or checkPermission.
 * walletCallback and walletDialogCallback stay set once assigned, since nothing here clears them.
 * verifyRequired is cleared after one use of the current-wallet branch.
 */
public class WalletBackupPresenter<V extends WalletBackupContract.View2>
        extends WalletPresenter<V>
        implements WalletBackupContract.Presenter<V> {

    /**
     * 当前账户数据
     */
    private TelosAccountBean telosAccount;

    /**
     * 钱包数据回调
     */
    private PairCallback walletCallback;

    /**
     * 钱包数据回调
     */
    private TelosAccountCallback walletDialogCallback;

    /**
     * 是否需要校验当前账户
     */
    private Boolean verifyRequired = false;

    @Inject
    WalletBackupPresenter(Context mContext, WalletApi walletApiWrapper, PluginProvider pluginProvider) {
        super(mContext, walletApiWrapper, pluginProvider);
    }

    /**
     * Null until setTelosAccount or checkPermission supplies an account.
     */
    public TelosAccountBean getTelosAccount() {
        return telosAccount;
    }

    /**
     * Needs an attached view and a current account; otherwise it shows the delete-failed message.
     * Deleting the active wallet also takes a next state from deleteWalletWithResult, while
     * deleting any other wallet tells the dialog callback to show no account.
     */
    public void deleteWallet() {
        if (isViewAttached() && telosAccount != null) {
            if (!TextUtils.isEmpty(telosAccount.getAccountName()) && telosAccount.getAccountName().equals(getActiveWalletAddress())) {
                //删除成功
                if (getNodeConfig().deleteWallet(telosAccount)) {
                    Pair<Integer, TelosAccountBean> pair = getNodeConfig().deleteWalletWithResult(telosAccount);
                    // The result code picks the follow-up: 0 shows the returned account, 1 reports
                    // accounts loaded, and any other code opens the no-wallet screen.
                    if (pair.first == 0) {
                        if (walletDialogCallback != null)
                            walletDialogCallback.showAccount(pair.second);
                    } else if (pair.first == 1) {
                        walletDialogCallback.onAccountsLoaded();
                    } else {
                        walletDialogCallback.openNoWalletActivity();
                    }
                } else {
                    showErrorRes(R.string.delete_wallet_failed);
                }
            } else {
                //删除成功
                if (getNodeConfig().deleteWallet(telosAccount)) {
                    if (walletDialogCallback != null)
                        walletDialogCallback.showAccount(null);
                } else {
                    showErrorRes(R.string.delete_wallet_failed);
                }
            }
        } else {
            showErrorRes(R.string.delete_wallet_failed);
        }
    }

    public Boolean isVerifyRequired() {
        return verifyRequired;
    }

    @Override
    public void exportKey(String address, BackUpWay way) {
        // With no current account nothing happens, not even the loading view.
        if (telosAccount != null) {
            showLoadingView();
            applyRxSchedulers(telosAccount.getWalletKeypairByAddress(address))
                    .subscribe(newSubscriber(new ResponseCallback<WalletKeypairBean>() {

                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(WalletKeypairBean pair) {
                            // Ways are matched by getType; a way that is neither PrivateKey nor
                            // DeleteWallet ends with no callback.
                            if (way.getType() == BackUpWay.PrivateKey.getType()) {
                                // A wallet callback, once set, receives the private key instead of
                                // the view.
                                if (walletCallback != null)
                                    walletCallback.onPairResult(pair.getPrivateKey(), address);
                                else if (isViewAttached())
                                    getView().openBackUpPrivateKeyActivity(pair.getPrivateKey(), address);
                            } else if (way.getType() == BackUpWay.DeleteWallet.getType()) {
                                // The confirmation dialog appears only when a dialog callback was
                                // set; confirming runs deleteWallet and cancelling does nothing.
                                if (walletDialogCallback != null) {
                                    new AlertDialog.Builder(getContext())
                                            .setMessage(R.string.delete_wallet_caution)
                                            .setPositiveButton(R.string.confirm, (dialog, which)
                                                    -> deleteWallet())
                                            .setNegativeButton(R.string.cancle, null).create().show();
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * A null argument is ignored and the previous account is kept.
     */
    public void setTelosAccount(TelosAccountBean telosAccount) {
        if (telosAccount != null) {
            this.telosAccount = telosAccount;
        }
    }

    @Override
    public void backup(BackUpWay way) {
        backup(way, (OnVerifiedCallback) null);
    }

    /**
     * Stored before starting, so this export and every later private-key export go to the callback
     * rather than the view.
     */
    public void backupWithWalletCallback(BackUpWay way, PairCallback callback) {
        walletCallback = callback;
        backup(way);
    }

    /**
     * Stored first because deleteWallet and the DeleteWallet path of exportKey report through it.
     */
    public void backupWithDialogCallback(BackUpWay way, TelosAccountCallback callback) {
        walletDialogCallback = callback;
        backup(way);
    }

    @Override
    public void backup(BackUpWay way, OnVerifiedCallback callback) {
        verifyAndBackup(way, callback, null);
    }

    public void verifyAndBackup(BackUpWay way, OnVerifiedCallback callback, String tag) {
        // Shows no dialog at all when there is no context or no attached view.
        if (getContext() == null || !isViewAttached()) {
            return;
        }
        Context context = getContext();
        // The flag is cleared after this branch even when the context is not an Activity and no
        // dialog is shown, so the next call uses the password dialog.
        if (verifyRequired) {
            if (context instanceof Activity) {
                DialogUtils.showCurrentWalletDialog((Activity) context, new MessageCallback() {

                    @Override
                    public void showMessageRes(int reId) {
                        showErrorRes(reId);
                    }

                    @Override
                    public void showMessage(String msg) {
                        // The verified callback fires before exportKey starts, whatever the
                        // export's later outcome.
                        if (callback != null)
                            callback.onVerified();
                        exportKey(msg, way);
                    }
                });
            }
            verifyRequired = false;
        } else {
            DialogUtils.showPasswordDialog(context, new MessageCallback() {

                @Override
                public void showMessageRes(int reId) {
                    showErrorRes(reId);
                }

                @Override
                public void showMessage(String msg) {
                    if (callback != null)
                        callback.onVerified();
                    exportKey(msg, way);
                }
            });
        }
    }

    @Override
    public void checkPermission(BaseWalletAbstract abstractWComponentWallet) {
        // Defaults run through the chained overloads: verify true, then no error callback, then no
        // verified callback.
        checkPermission(abstractWComponentWallet, true);
    }

    public void setVerifyRequired(Boolean varVerifyRequired) {
        verifyRequired = varVerifyRequired;
    }

    @Override
    public void checkPermission(BaseWalletAbstract abstractWComponentWallet, boolean verify) {
        checkPermission(abstractWComponentWallet, verify, null);
    }

    @Override
    public void checkPermission(BaseWalletAbstract abstractWComponentWallet, boolean verify, TransferErrorCallback errorCallback) {
        checkPermission(abstractWComponentWallet, verify, errorCallback, null);
    }

    @Override
    public void checkPermission(BaseWalletAbstract abstractWComponentWallet, boolean verify, TransferErrorCallback errorCallback, OnVerifiedCallback callback) {
        // A null wallet is ignored; any other wallet must be a TelosAccountBean or the cast
        // throws.
        if (abstractWComponentWallet == null) return;
        final TelosAccountBean account = (TelosAccountBean) abstractWComponentWallet;
        // Stored as the current account before the chain lookup, so later exports read keys from
        // it.
        telosAccount = account;
        // 判断当前账户是否可以用
        applyRxSchedulers(
                TelosManager.getInstance().getRpcClient().getAccount(abstractWComponentWallet.getAddress())
                        .map(response -> {
                            // Permissions are scanned in response order, and each one's keys in
                            // turn; the first key equal to the account's public key, ignoring
                            // case, decides. Example: owner lists key A and active lists key B,
                            // and the account's public key is B, so the result is active. No match
                            // or a null response also gives active.
                            if (response != null) {
                                List<Permissions> permissions = response.getPermissions();

                                if (permissions != null && !permissions.isEmpty()) {
                                    for (Permissions p : permissions) {
                                        List<Keys> keys = p.getRequired_auth().getKeys();
                                        if (keys != null && !keys.isEmpty()) {
                                            for (Keys k : keys) {
                                                if (k.getKey().equalsIgnoreCase(account.getPublicKey())) {
                                                    if (verify) {
                                                        // Verification starts inside the mapping step and at
                                                        // most once per lookup, since the return follows at
                                                        // once; its results come back through
                                                        // BackupCallbackAdapter.
                                                        PayPasswordManager.getInstance().verifyPassword(getContext(), abstractWComponentWallet.getBlockchain(), abstractWComponentWallet.getAddress(), abstractWComponentWallet.getWalletType(), new BackupCallbackAdapter(WalletBackupPresenter.this, callback));
                                                    }
                                                    return p.getPerm_name();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            return "active";
                        }))
                .subscribe(new ProgressSubscriber<String>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        // Errors end as a toast; neither the error callback nor the view is told.
                        super.onError(e);
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(String permission) {
                        // When given, errorCallback receives the permission and public key in
                        // place of the view.
                        if (errorCallback != null) {
                            errorCallback.onError(permission, account.getPublicKey());
                        } else if (isViewAttached())
                            getView().returnPermission(permission, account.getPublicKey());
                    }
                });
    }

    /**
     * Yields true only when a single permission both has the given name, ignoring case, and lists
     * the given public key. Example: a key listed only under owner, checked against active, gives
     * false. enableCallback must be non-null; on a request error it gets false after the toast.
     */
    public void checkAuthority(String account, String permission, String publicKey, EnableCallback enableCallback) {
        applyRxSchedulers(
                TelosManager.getInstance().getRpcClient().getAccount(account)
                        .map(response -> {
                            if (response != null) {
                                List<Permissions> permissions = response.getPermissions();

                                if (permissions != null && !permissions.isEmpty()) {
                                    for (Permissions p : permissions) {
                                        List<Keys> keys = p.getRequired_auth().getKeys();
                                        if (keys != null && !keys.isEmpty()) {
                                            for (Keys k : keys) {
                                                if (k.getKey().equalsIgnoreCase(publicKey) && p.getPerm_name().equalsIgnoreCase(permission))
                                                    return true;
                                            }
                                        }
                                    }
                                }
                            }
                            return false;
                        }))
                .subscribe(new ProgressSubscriber<Boolean>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleErrorWithToast(e);
                        enableCallback.setEnabled(false);
                    }

                    @Override
                    public void onNext(Boolean bool) {
                        enableCallback.setEnabled(bool);
                    }
                });
    }

    /**
     * Called right after a verification dialog returns its string, before the key export begins.
     */
    public interface OnVerifiedCallback {
        void onVerified();
    }

}
