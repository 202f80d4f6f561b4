/*
 * Handles key backup, wallet deletion and permission lookup for an account held as YasAccountBean.
 * checkPermission fetches the on-chain account, finds the permission whose required keys include
 * the wallet's public key, optionally starts a password check, and reports the permission. Export
 * and deletion both begin with a password dialog in backUp(way, ...), whose entered text feeds
 * backUp(pwd, way) to derive the keypair. The result goes to keyCallback or the view, or, for
 * deletion, to a confirmation dialog and then deleteWallet. yasAccount, needsPassword, keyCallback
 * and walletView are instance state shared by these calls, so they must be set before backUp runs.
 */
package app.transfer.eos;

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
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Keys;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.DialogUtils;

import java.util.List;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.callback.account.EnableCallback;
import app.callback.account.PairCallback;
import app.callback.account.YasAccountCallback;
import app.chain.error.ChainException;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.res.R;
import app.rpc.api.ResponseCallback;
import app.eos.wallet2.TransferErrorCallback;
import app.wallet.core.common.data.network.eos.EosApiService;

public class BackUpPresenter<V extends BackUpContract.BackUpView> extends WalletPresenter<V> implements BackUpContract.BackUpPresenterContract<V> {

    /**
     * Holds the account whose keys are exported or deleted. It is set by setYasAccount or
     * checkPermission, and backUp(pwd, way) does nothing while it is null.
     */
    private com.melnetix.module.common.data.db.model.yas.YasAccountBean yasAccount;

    /**
     * Acts as a one-shot switch: when true, the next dialog flow uses the current-wallet dialog
     * instead of the plain password dialog, and the flag is then reset to false.
     */
    private Boolean needsPassword;

    public com.melnetix.module.common.data.db.model.yas.YasAccountBean getYasAccount() {
        return yasAccount;
    }

    /**
     * When set, receives the private key instead of the view. Only backUp(way, PairCallback)
     * assigns it and nothing in this class clears it, so it stays in effect for later exports.
     */
    private PairCallback keyCallback;

    /**
     * Receives deletion results; the delete confirmation dialog only appears when this is set.
     */
    private YasAccountCallback walletView;

    @Inject
    public BackUpPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
        this.needsPassword = false;
    }

    /**
     * Deletes yasAccount and updates the UI. For the active wallet, findNextWallet decides what
     * happens next: pair.first 0 shows pair.second, 1 calls onAccountsLoaded, and any other value
     * opens the no-wallet screen. Deleting a non-active account refreshes with showAccount(null).
     * A missing view or account, or a failed delete, shows delete_wallet_failed.
     */
    public void deleteWallet() {
        if (isViewAttached() && yasAccount != null) {
            if (!TextUtils.isEmpty(yasAccount.getAccountName()) && yasAccount.getAccountName().equals(getActiveWalletAddress())) {
                if (getNodeConfig().deleteYasAccount(yasAccount)) {
                    Pair<Integer,com.melnetix.module.common.data.db.model.yas.YasAccountBean> pair = getNodeConfig().findNextWallet(yasAccount);
                    if (pair.first == 0) {
                        if (walletView != null)
                            walletView.showAccount(pair.second);
                    } else if (pair.first == 1) {
                        walletView.onAccountsLoaded();
                    } else {
                        walletView.openNoWalletActivity();
                    }
                } else {
                    showErrorRes(R.string.delete_wallet_failed);
                }
            } else {
                if (getNodeConfig().deleteYasAccount(yasAccount)) {
                    if (walletView != null)
                        walletView.showAccount(null);
                } else {
                    showErrorRes(R.string.delete_wallet_failed);
                }
            }
        } else {
            showErrorRes(R.string.delete_wallet_failed);
        }
    }

    public Boolean getNeedsPassword() {
        return needsPassword;
    }

    /**
     * Derives the keypair from yasAccount using pwd, then acts on the chosen way. PrivateKey sends
     * the key to keyCallback when set, otherwise to the view's backup screen. DeleteWallet opens a
     * confirmation dialog whose positive button calls deleteWallet. Any other way does nothing
     * once the keypair has loaded.
     */
    @Override
    public void backUp(String pwd, BackUpWay backUpWay) {
        if (yasAccount != null) {
            showLoadingView();
            applyRxSchedulers(
                    yasAccount.getWalletKeypairByAddress(pwd)
            ).subscribe(newSubscriber(new ResponseCallback<WalletKeypairBean>() {
                @Override
                public void onSubscribe(ChainException e) {
                    super.onSubscribe(e);
                    handleEosError(e);
                }

                @Override
                public void onNext(WalletKeypairBean walletKeypairBean) {
                    // Ways are compared by their getType value, not by identity.
                    if (backUpWay.getType() == BackUpWay.PrivateKey.getType()) {
                        if (keyCallback != null)
                            keyCallback.onPairResult(walletKeypairBean.getPrivateKey(), pwd);
                        else {
                            if (isViewAttached()) {
                                getView().openBackUpPrivateKeyActivity(walletKeypairBean.getPrivateKey(), pwd);
                            }
                        }
                    } else if (backUpWay.getType() == BackUpWay.DeleteWallet.getType()) {
                        if (walletView != null) {
                            new AlertDialog.Builder(getContext(),R.style.BDAlertDialog)
                                    .setMessage(R.string.delete_wallet_caution)
                                    .setPositiveButton(R.string.confirm, (dialog, which) -> deleteWallet())
                                    .setNegativeButton(R.string.cancle, null)
                                    .create().show();
                        }
                    }
                }
            }));
        }
    }

    /**
     * Null is ignored, so this setter cannot clear a previously set account.
     */
    public void setYasAccount(com.melnetix.module.common.data.db.model.yas.YasAccountBean yasAccount) {
        if (yasAccount != null) {
            this.yasAccount = yasAccount;
        }
    }

    /**
     * The value is unboxed in backUp, so storing null makes the next dialog flow throw.
     */
    public void setNeedsPassword(Boolean needsPassword) {
        this.needsPassword = needsPassword;
    }


    /**
     * The cast selects the PasswordCallback overload; a bare null would also match the
     * PairCallback and YasAccountCallback overloads and would not compile.
     */
    @Override
    public void backUp(BackUpWay backUpWay) {
        backUp(backUpWay, (PasswordCallback)null);
    }

    /**
     * Stores the key receiver before the password dialog starts, so the derived private key
     * reaches it in place of the view.
     */
    public void backUp(BackUpWay way, PairCallback keyCallback) {
        this.keyCallback = keyCallback;
        backUp(way);
    }

    /**
     * Stores the deletion target first, because backUp(pwd, DeleteWallet) shows its confirmation
     * dialog only when this is non-null.
     */
    public void backUp(BackUpWay way, YasAccountCallback walletView) {
        this.walletView = walletView;
        backUp(way);
    }

    @Override
    public void backUp(final BackUpWay backUpWay, final PasswordCallback passwordCallback) {
        backUp(backUpWay, passwordCallback, null);
    }


    /**
     * Asks for a password, then derives the key through backUp(pwd, way). Nothing happens without
     * a context or an attached view. The current-wallet dialog only appears when the context is an
     * Activity, but needsPassword is reset to false whether or not it appeared. In either dialog,
     * passwordCallback is told the password is confirmed before the keypair request starts.
     */
    public void backUp(final BackUpWay backUpWay, final PasswordCallback passwordCallback, String address) {
        if (getContext() != null && isViewAttached()) {
            Context context = getContext();
            if (needsPassword) {
                if (context instanceof Activity) {
                    DialogUtils.showCurrentWalletDialog((Activity) context, new MessageCallback() {
                        @Override
                        public void showMessageRes(int res) {
                            showErrorRes(res);
                        }

                        // The dialog's message is the entered text, and it is used as the password
                        // for key derivation.
                        @Override
                        public void showMessage(String message) {
                            if (passwordCallback != null)
                                passwordCallback.onPasswordConfirmed();
                            backUp(message, backUpWay);
                        }
                    });
                }
                needsPassword = false;
            } else {
                DialogUtils.showPasswordDialog(context, new MessageCallback() {
                    @Override
                    public void showMessageRes(int res) {
                        showErrorRes(res);
                    }

                    @Override
                    public void showMessage(String message) {

                        if (passwordCallback != null)
                            passwordCallback.onPasswordConfirmed();
                        backUp(message, backUpWay);
                    }
                });
            }
        }
    }

    /**
     * Defaults needsPassword to true, so a matching key also triggers password verification.
     */
    @Override
    public void checkPermission(BaseWalletAbstract yasAccount) {
        checkPermission(yasAccount, true);
    }

    @Override
    public void checkPermission(BaseWalletAbstract yasAccount, boolean needsPassword) {
        checkPermission(yasAccount, needsPassword, null);
    }

    @Override
    public void checkPermission(BaseWalletAbstract yasAccount, boolean needsPassword, TransferErrorCallback errorCallback) {
        checkPermission(yasAccount, needsPassword, errorCallback, null);
    }

    /**
     * The wallet must be a YasAccountBean because of the cast, and it replaces yasAccount for
     * later backUp calls. The needsPassword parameter shadows the field, and only the parameter is
     * read here. The result goes to errorCallback when one is given, otherwise to the view's
     * returnPermission.
     */
    @Override
    public void checkPermission(BaseWalletAbstract yasAccount, boolean needsPassword, TransferErrorCallback errorCallback, PasswordCallback
            passwordCallback) {
        if (yasAccount != null) {
            final YasAccountBean account = (YasAccountBean) yasAccount;
            this.yasAccount = account;
            applyRxSchedulers(
                    EosApiService.getInstance().getApi()
                            .getAccount(yasAccount.getAddress())
                            .map((GetAccountResponse eosAccount) -> {
                                // falls back to "active" when no permission holds the wallet's key
                                String permissionName = "active";
                                if (eosAccount != null) {
                                    List<Permissions> permissionsList = eosAccount.getPermissions();
                                    if (permissionsList != null && !permissionsList.isEmpty()) {
                                        // The first permission that lists the wallet's public key,
                                        // compared without case, wins. For example, a key listed
                                        // under both owner and active yields whichever of the two
                                        // comes first in the list.
                                        for (Permissions permission : permissionsList) {
                                            List<Keys> keysList = permission.getRequired_auth().getKeys();
                                            if (keysList != null && !keysList.isEmpty()) {
                                                for (Keys keys : keysList) {
                                                    if (keys.getKey().equalsIgnoreCase(account
                                                            .getPublicKey())) {
                                                        permissionName = permission.getPerm_name();
                                                        // Password verification starts inside the mapping
                                                        // step, before the permission reaches onNext. Its
                                                        // outcome arrives separately through
                                                        // BackUpPasswordCallback, not through this stream.
                                                        if (needsPassword)
                                                            PayPasswordManager.getInstance().verifyPassword(getContext(),
                                                                    yasAccount.getBlockchain(), yasAccount.getAddress(), yasAccount
                                                                            .getWalletType(),
                                                                    new BackUpPasswordCallback(BackUpPresenter.this, passwordCallback));
                                                        return permissionName;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                return permissionName;
                            })
            ).subscribe(
                    new ProgressSubscriber<String>(getContext()) {
                        @Override
                        public void onApiError(ApiException t) {
                            super.onApiError(t);
                            handleErrorWithToast(t);
                        }

                        @Override
                        public void onNext(String permission) {
                            // When errorCallback is given, it receives the permission and public
                            // key and the view is not called.
                            if (errorCallback != null)
                                errorCallback.onError(permission, account.getPublicKey());
                            else if (isViewAttached()) {
                                getView().returnPermission(permission, account.getPublicKey());
                            }
                        }
                    }
            );
        }
    }

    /**
     * Reports through callback whether publicKey is listed, compared without case, under a
     * permission named permission on accountName. No account, no permissions or no match gives
     * false. An API error shows a toast and also reports false. callback must not be null.
     */
    public void checkPermissionEnabled(String accountName, String permission, String publicKey, EnableCallback callback) {
        applyRxSchedulers(
                EosApiService.getInstance().getApi()
                        .getAccount(accountName)
                        .map(eosAccount -> {
                            if (eosAccount != null) {
                                List<Permissions> permissionsList = eosAccount.getPermissions();
                                if (permissionsList != null && !permissionsList.isEmpty()) {
                                    for (Permissions mPermissions : permissionsList) {
                                        List<Keys> keysList = mPermissions.getRequired_auth().getKeys();
                                        if (keysList != null && !keysList.isEmpty()) {
                                            for (Keys keys : keysList) {
                                                if (keys.getKey().equalsIgnoreCase(publicKey)) {
                                                    // The key and the permission name must match on the
                                                    // same permission entry; the key listed under a
                                                    // different permission does not count.
                                                    if (mPermissions.getPerm_name().equalsIgnoreCase(permission))
                                                        return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            return false;
                        })
        ).subscribe(new ProgressSubscriber<Boolean>(getContext()) {
            @Override
            public void onApiError(ApiException t) {
                super.onApiError(t);
                handleErrorWithToast(t);
                callback.setEnabled(false);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                callback.setEnabled(aBoolean);
            }
        });
    }


    /**
     * Notified after a password dialog returns a value and before the keypair is requested with
     * it.
     */
    public interface PasswordCallback {
        void onPasswordConfirmed();
    }
}
