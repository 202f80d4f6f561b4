/*
 * Backs up a private key or deletes a wallet after a password prompt, and reads an account's
 * permissions over EOS RPC. checkPermissionWithCallback stores the wallet as the current account
 * and finds the permission that lists its public key. It can then start a pay-password check,
 * whose BackUpCallback leads back into backUpWithPassword or backUpWithCallback.
 * backUpWithPassword looks up the keypair with the password and, depending on the BackUpWay, hands
 * the private key on or asks to confirm deletion. The fields account, keyCallback, walletCallback
 * and needsAuth are shared state, and the setters and backUpWith… helpers must set them before a
 * backup starts.
 */
package app.eos.transaction;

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
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Keys;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.DialogUtils;

import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.callback.MessageCallback;
import app.callback.account.EnableCallback;
import app.callback.account.EnuAccountCallback;
import app.callback.account.PairCallback;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.eos.wallet2.TransferErrorCallback;
import app.remote.api.PayPasswordManager;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.resources.R;
import app.wallet.core.common.data.network.eos.EosRpcService;

public class BackUpPresenter<V extends BackUpContract.View2> extends WalletPresenter<V> implements BackUpContract.Presenter<V> {

    /**
     * This is the account that backups and deletions act on. It is set by setAccount (non-null
     * values only) or by checkPermissionWithCallback. backUpWithPassword does nothing while it is
     * null, and deleteWallet reports failure.
     */
    private EnuAccountBean account;
    /**
     * Receives the outcome of deleteWallet. It also gates the DeleteWallet branch of
     * backUpWithPassword: while it is null, no confirmation dialog appears.
     */
    private EnuAccountCallback walletCallback;
    /**
     * When set, receives the private key and password in place of the view opening the backup
     * screen. Nothing here clears it, so it stays in effect for later PrivateKey backups on this
     * presenter.
     */
    private PairCallback keyCallback;
    /**
     * One-shot flag. When true, the next backUpInternal shows the current-wallet dialog instead of
     * the plain password dialog, then resets the flag to false.
     */
    private Boolean needsAuth = false;
    @Inject
    public BackUpPresenter(Context context, WalletApi dataManager, PluginProvider pluginsProvider) {
        super(context, dataManager, pluginsProvider);
    }

    /**
     * Deletes the current account through the node config and decides what the wallet callback
     * shows next. A detached view, a missing account or a failed delete each show the
     * delete-failed error.
     */
    public void deleteWallet() {
        if (isViewAttached() && account != null) {
            // Marks that the deleted account is the active wallet, so a replacement has to be
            // chosen. The check runs before the delete call.
            boolean hasEmpty = false;
            if (!TextUtils.isEmpty(account.getAccountName()) && account.getAccountName().equals(getActiveWalletAddress())) {
                hasEmpty = true;
            }
            if (getNodeConfig().deleteAccount(account)) {
                if (hasEmpty) {
                    // The first element of the pair picks the outcome. 0 shows the returned
                    // account, 1 reloads the account list, and any other value opens the no-wallet
                    // screen.
                    Pair<Integer, EnuAccountBean> pair = getNodeConfig().findNextWallet(account);
                    int result = pair.first;
                    if (result == 0) {
                        if (walletCallback != null) {
                            walletCallback.showAccount(pair.second);
                        }
                    } else if (result == 1) {
                        walletCallback.onAccountsLoaded();
                    } else {
                        walletCallback.openNoWalletActivity();
                    }
                } else if (walletCallback != null) {
                    // Deleting an account that is not active leaves the active wallet alone and
                    // passes null to showAccount.
                    walletCallback.showAccount(null);
                }
            } else {
                showErrorRes(R.string.delete_wallet_failed);
            }
        } else {
            showErrorRes(R.string.delete_wallet_failed);
        }
    }

    public Boolean getNeedsAuth() {
        return needsAuth;
    }

    /**
     * backUpInternal unboxes this value in an if test, so it must not be set to null.
     */
    public void setNeedsAuth(Boolean needsAuth) {
        this.needsAuth = needsAuth;
    }

    public EnuAccountBean getAccount() {
        return account;
    }

    public void setAccount(EnuAccountBean account) {
        // A null argument is ignored and the previous account is kept.
        if (account != null) {
            this.account = account;
        }
    }

    @Override
    public void backUpWithPassword(String password, BackUpWay way) {
        if (account != null) {
            showLoadingView();
            // Looks up the keypair that matches the entered password. A ChainException arrives in
            // onSubscribe and goes to handleEosError, so onNext only sees a successful lookup.
            applyRxSchedulers(account.getWalletKeypairByAddress(password)).subscribe(newSubscriber(new ResponseCallback<WalletKeypairBean>() {
                @Override
                public void onSubscribe(ChainException error) {
                    super.onSubscribe(error);
                    handleEosError(error);
                }

                @Override
                public void onNext(WalletKeypairBean walletKeypairBean) {
                    // Compares type codes with the PrivateKey and DeleteWallet constants. Any
                    // other way does nothing with the keypair.
                    if (way.getType() == BackUpWay.PrivateKey.getType()) {
                        if (keyCallback != null) {
                            keyCallback.onPairResult(walletKeypairBean.getPrivateKey(), password);
                        } else {
                            if (isViewAttached()) {
                                getView().openBackUpPrivateKeyActivity(walletKeypairBean.getPrivateKey(), password);
                            }
                        }
                    } else if (way.getType() == BackUpWay.DeleteWallet.getType()) {
                        if (walletCallback != null) {
                            // Deletion still needs a confirmation: only the positive button calls
                            // deleteWallet, and the negative button just closes the dialog.
                            new AlertDialog.Builder(getContext())
                                    .setMessage(R.string.delete_wallet_caution)
                                    .setPositiveButton(R.string.confirm, (dialog, which) -> deleteWallet())
                                    .setNegativeButton(R.string.cancle, null)
                                    .create()
                                    .show();

                        }
                    }
                }
            }));
        }
    }

    @Override
    public void backUp(BackUpWay way) {
        // Passes no Callback, so no onConfirmed notification is sent before the backup.
        backUpWithCallback(way, (Callback) null);
    }

    public void backUpWithKeyCallback(BackUpWay way, PairCallback callback) {
        // Stores the key callback before the prompt, so a PrivateKey result goes to this callback
        // rather than to the view.
        keyCallback = callback;
        backUp(way);
    }

    public void backUpWithWalletCallback(BackUpWay way, EnuAccountCallback callback) {
        // Stores the wallet callback, so a DeleteWallet backup can show its confirmation and later
        // report what is shown after deletion.
        walletCallback = callback;
        backUp(way);
    }

    @Override
    public void backUpWithCallback(BackUpWay way, Callback callback) {
        backUpInternal(way, callback, null);
    }

    /**
     * Shows a password prompt. Once the user enters a password, it notifies callback.onConfirmed
     * and then runs backUpWithPassword with that text. It returns without a prompt if there is no
     * context or no attached view.
     */
    public void backUpInternal(BackUpWay way,
                               Callback callback,
                               String password) {
        if (getContext() == null
                || !isViewAttached()) {
            return;
        }
        Context context = getContext();
        // With needsAuth set, the current-wallet dialog appears only when the context is an
        // Activity; for any other context no prompt appears at all. The flag is cleared in both
        // cases, so the next call uses the plain password dialog.
        if (needsAuth) {
            if (context instanceof Activity) {
                DialogUtils.showCurrentWalletDialog((Activity) context, new MessageCallback() {
                    @Override
                    public void showMessageRes(int resource) {
                        showErrorRes(resource);
                    }

                    @Override
                    public void showMessage(String content) {
                        if (callback != null) {
                            // onConfirmed fires before the keypair lookup starts, so it runs even
                            // if that lookup later fails.
                            callback.onConfirmed();
                        }
                        backUpWithPassword(content, way);
                    }
                });
            }
            needsAuth = false;
        } else {
            DialogUtils.showPasswordDialog(context, new MessageCallback() {
                @Override
                public void showMessageRes(int resource) {
                    showErrorRes(resource);
                }

                @Override
                public void showMessage(String content) {
                    if (callback != null) {
                        callback.onConfirmed();
                    }
                    backUpWithPassword(content, way);
                }
            });
        }
    }

    @Override
    public void checkPermission(BaseWalletAbstract wallet) {
        // Default form of the check: the pay password is verified when a key matches.
        checkPermissionAndVerify(wallet, true);
    }

    @Override
    public void checkPermissionAndVerify(BaseWalletAbstract wallet, boolean needVerify) {
        checkPermissionWithListener(wallet, needVerify, null);
    }

    @Override
    public void checkPermissionWithListener(BaseWalletAbstract wallet, boolean needVerify, TransferErrorCallback callback) {
        checkPermissionWithCallback(wallet, needVerify, callback, null);
    }

    @Override
    public void checkPermissionWithCallback(BaseWalletAbstract wallet, boolean needVerify, TransferErrorCallback errorCallback,
                                            Callback callback) {
        if (wallet != null) {
            // The cast requires an EnuAccountBean; the wallet also becomes the presenter's current
            // account before the request is sent.
            final EnuAccountBean enuAccount = (EnuAccountBean) wallet;
            account = enuAccount;
            applyRxSchedulers(EosRpcService.getInstance().getApi()
                    .getAccount(wallet.getAddress())
                    .map(getAccountResponse -> {
                        if (getAccountResponse != null) {
                            List<Permissions> permissions = getAccountResponse.getPermissions();
                            if (permissions != null && !permissions.isEmpty()) {
                                for (Permissions perm : permissions) {
                                    List<Keys> keys = perm.getRequired_auth().getKeys();
                                    if (keys != null && !keys.isEmpty()) {
                                        for (Keys key : keys) {
                                            if (key.getKey().equalsIgnoreCase(enuAccount.getPublicKey())) {
                                                if (needVerify) {
                                                    // When a key matches and needVerify is true, the
                                                    // pay-password check starts from inside this map
                                                    // step. BackUpCallback then continues into a
                                                    // PrivateKey backup.
                                                    PayPasswordManager.getInstance()
                                                            .verifyPassword(getContext(), wallet.getBlockchain(), wallet.getAddress(), wallet.getWalletType(),
                                                                    new BackUpCallback(this, callback));
                                                }
                                                return perm.getPerm_name();
                                            }

                                        }
                                    }
                                }
                            }
                        }
                        return "active";
                    })).subscribe(new ProgressSubscriber<String>(getContext()) {
                @Override
                public void onApiError(ApiException error) {
                    super.onApiError(error);
                    handleErrorWithToast(error);
                }

                @Override
                public void onNext(String data) {
                    // If an error callback is given, it gets the permission and public key, and
                    // the view is then not notified.
                    if (errorCallback != null) {
                        errorCallback.onError(data, enuAccount.getPublicKey());
                    } else if (isViewAttached()) {
                        getView().returnPermission(data, enuAccount.getPublicKey());
                    }
                }
            });
        }
    }

    /**
     * 校验公钥是否拥有该权限
     *
     * @param account     钱包地址
     * @param permission  权限
     * @param publishKey  公钥
     * @param callBack    回调
     */
    public void verifyKeyPermission(String account, String permission, String publishKey,
                                     EnableCallback callBack) {

        // Emits true only when a single permission has the requested name and also lists the
        // requested key, both compared ignoring case. The key listed under a different permission
        // gives false. An API error shows a toast and reports false to callBack.
        this.applyRxSchedulers(EosRpcService.getInstance().getApi()
                .getAccount(account)
                .map(getAccountResponse -> {
                    if (getAccountResponse != null) {
                        List<Permissions> permissions = getAccountResponse.getPermissions();
                        if (permissions != null && !permissions.isEmpty()) {
                            for (Permissions perm : permissions) {
                                List<Keys> keys = perm.getRequired_auth().getKeys();
                                if (keys != null && !keys.isEmpty()) {
                                    for (Keys key : keys) {
                                        if (key.getKey().equalsIgnoreCase(publishKey) && perm.getPerm_name().equalsIgnoreCase(permission)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return false;
                })).subscribe(new ProgressSubscriber<Boolean>(getContext()) {
            @Override
            public void onApiError(ApiException error) {
                super.onApiError(error);
                handleErrorWithToast(error);
                callBack.setEnabled(false);
            }

            @Override
            public void onNext(Boolean data) {
                callBack.setEnabled(data);
            }
        });
    }

    /**
     * Notified once the user has entered a password in the prompt, before the keypair lookup
     * starts.
     */
    public interface Callback {
        void onConfirmed();
    }
}
