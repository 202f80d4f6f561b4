/*
 * Drives backing up or deleting a BOS wallet account whose key is unlocked by a password.
 * checkPermission stores the account, reads its permissions from the chain and names the first
 * permission that lists the wallet's public key; for backups it also starts pay-password
 * verification. That leads through BackUpVerifyListener or backUpWithAuth's dialogs to
 * exportPrivateKey, which loads the key pair with the password. It then hands the private key to
 * privateKeyCallback or the view, or for deletion asks for confirmation before deleteWallet. The
 * account, the callbacks and requireAuth are shared fields, so they must be set before the flow
 * that reads them starts.
 */
package app.eos.wallet;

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
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Keys;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.DialogUtils;

import java.util.List;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.callback.account.BosAccountCallback;
import app.callback.account.EnableCallback;
import app.callback.account.PairCallback;
import app.chain.error.ChainException;
import app.eos.wallet2.TransferErrorCallback;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import eos.bos.BosManager;
import app.core.res.R;

public class BackUpWalletPresenter<V extends BackUpContract.BackUpView> extends WalletPresenter<V>
        implements BackUpContract.BackUpPresenter<V> {

    /**
     * When set, an exported private key goes here instead of opening the backup screen on the
     * view.
     */
    private PairCallback privateKeyCallback;
    /**
     * Receives the outcome of a deletion; exportPrivateKey shows the delete confirmation only
     * while this is non-null.
     */
    private BosAccountCallback walletActionView;
    /**
     * Chooses the current-wallet dialog over the password dialog in backUpWithAuth and is cleared
     * after one use, so each such backup needs setRequireAuth(true) again.
     */
    private Boolean requireAuth = false;

    /**
     * The account that exports and deletions act on, set by setAccount or checkPermission; while
     * it is null, exportPrivateKey does nothing and deleteWallet reports failure.
     */
    private BosAccountBean account;


    @Inject
    public BackUpWalletPresenter(Context context, WalletApi walletApi, PluginProvider pluginsProvider) {
        super(context, walletApi, pluginsProvider);
    }

    /**
     * Removes account from the node config, taking a different branch when it is the active
     * wallet, because then something else has to be shown next.
     */
    public void deleteWallet() {
        if (!isViewAttached() || account == null) {
            showErrorRes(R.string.delete_wallet_failed);
            return;
        }

        if (!TextUtils.isEmpty(account.getAccountName())
                && account.getAccountName().equals(getActiveWalletAddress())) {
            if (getNodeConfig().removeBosWallet(account)) {
                // The code in pair.first picks the follow-up: 0 shows the next account in
                // pair.second, 1 reloads the account list, and any other value opens the no-wallet
                // screen.
                Pair<Integer, BosAccountBean> pair =
                        getNodeConfig().removeBosWalletAndSelectNext(account);
                if (pair.first == 0) {
                    if (walletActionView != null) {
                        walletActionView.showAccount(pair.second);
                    }
                } else if (pair.first == 1) {
                    walletActionView.onAccountsLoaded();
                } else {
                    walletActionView.openNoWalletActivity();
                }

            } else {
                showErrorRes(R.string.delete_wallet_failed);
            }

        } else {
            if (getNodeConfig().removeBosWallet(account)) {
                if (walletActionView != null) {
                    // No next account is chosen for a non-active wallet; the caller is told with
                    // showAccount(null).
                    walletActionView.showAccount(null);
                }
            } else {
                showErrorRes(R.string.delete_wallet_failed);
            }
        }
    }


    public Boolean getRequireAuth() {
        return requireAuth;
    }

    public BosAccountBean getAccount() {
        return account;
    }

    /**
     * Needs account to be set. The password unlocks its key pair, and the BackUpWay decides what
     * is done with the result.
     */
    @Override
    public void exportPrivateKey(String password, BackUpWay way) {
        if (account != null) {
            showLoadingView();
            applyRxSchedulers(account
                    .getWalletKeypairByAddress(password))
                    .subscribe(newSubscriber(new ResponseCallback<WalletKeypairBean>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(WalletKeypairBean walletKeypairBean) {
                            // Ways are compared by getType, so any BackUpWay with the same type as
                            // PrivateKey takes this branch.
                            if (way.getType() == BackUpWay.PrivateKey.getType()) {
                                if (privateKeyCallback != null) {
                                    // The password is passed on as the second argument, both here
                                    // and to the view below.
                                    privateKeyCallback.onPairResult(walletKeypairBean.getPrivateKey(), password);
                                } else {
                                    if (isViewAttached()) {
                                        getView().openBackUpPrivateKeyActivity(walletKeypairBean.getPrivateKey(), password);
                                    }
                                }
                            } else if (way.getType() == BackUpWay.DeleteWallet.getType()) {
                                if (walletActionView != null) {
                                    // Deletion still needs the user's confirmation after the
                                    // password step; cancel closes the dialog without deleting.
                                    new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                                            .setMessage(R.string.delete_wallet_caution)
                                            .setPositiveButton(R.string.confirm, (dialog, which) -> deleteWallet())
                                            .setNegativeButton(R.string.cancle, null).create().show();
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * A null argument is ignored, so the earlier account stays selected.
     */
    public void setAccount(BosAccountBean account) {
        if (account != null) {
            this.account = account;
        }
    }

    public void setRequireAuth(Boolean requireAuth) {
        this.requireAuth = requireAuth;
    }

    @Override
    public void backUp(BackUpWay way) {
        this.backUp(way, null);
    }

    /**
     * Stores the callback before calling backUp, because the export that flow starts reads it when
     * the key arrives.
     */
    public void setPrivateKeyCallback(BackUpWay way, PairCallback privateKeyCallback) {
        this.privateKeyCallback = privateKeyCallback;
        this.backUp(way);
    }

    /**
     * Same ordering as setPrivateKeyCallback: the view must be in place before backUp, since
     * deletion and its confirmation check it.
     */
    public void setWalletActionView(BackUpWay way, BosAccountCallback walletActionView) {
        this.walletActionView = walletActionView;
        this.backUp(way);
    }

    @Override
    public void backUp(BackUpWay way, DoneCallback doneCallback) {
        backUpWithAuth(way, doneCallback, null);
    }

    /**
     * Shows a dialog that yields the password and then calls exportPrivateKey; returns silently
     * when there is no context or attached view.
     */
    public void backUpWithAuth(BackUpWay way, DoneCallback doneCallback, String inputPassword) {
        if (getContext() == null) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        Context context = getContext();

        // With requireAuth, the current-wallet dialog is used only when the context is an
        // Activity; otherwise nothing is shown, but the flag is still cleared below.
        if (requireAuth) {
            if (context instanceof Activity) {
                DialogUtils.showCurrentWalletDialog((Activity) context, new MessageCallback() {
                    @Override
                    public void showMessageRes(int resId) {
                        showErrorRes(resId);
                    }

                    @Override
                    public void showMessage(String address) {
                        if (doneCallback != null) {
                            doneCallback.onDone();
                        }
                        // The string this dialog returns is used as the export password.
                        exportPrivateKey(address, way);
                    }
                });
            }
            requireAuth = false;
        } else {
            DialogUtils.showPasswordDialog(context, new MessageCallback() {
                @Override
                public void showMessageRes(int resId) {
                    showErrorRes(resId);
                }

                @Override
                public void showMessage(String password) {
                    // doneCallback fires once the dialog yields a password, before the export
                    // request is made.
                    if (doneCallback != null) {
                        doneCallback.onDone();
                    }
                    exportPrivateKey(password, way);
                }
            });
        }
    }

    @Override
    public void checkPermission(BaseWalletAbstract wallet) {
        // Defaults to a backup check with no error or done callback, so the result goes to the
        // view's returnPermission.
        checkPermission(wallet, true);

    }

    @Override
    public void checkPermission(BaseWalletAbstract wallet, boolean isBackup) {
        checkPermission(wallet, isBackup, null);
    }

    @Override
    public void checkPermission(BaseWalletAbstract wallet, boolean isBackup, TransferErrorCallback errorCallback) {
        checkPermission(wallet, isBackup, errorCallback, null);

    }

    @Override
    public void checkPermission(BaseWalletAbstract wallet, boolean isBackup, TransferErrorCallback errorCallback, DoneCallback doneCallback) {
        // A null wallet ends the call with no callback at all.
        if (null == wallet) {
            return;
        }

        // The wallet must be a BosAccountBean, or this cast throws ClassCastException; it also
        // becomes the account that later exports use.
        final BosAccountBean bosAccount = (BosAccountBean) wallet;
        account = bosAccount;
        applyRxSchedulers(BosManager.getInstance().getEosRpcService()
                .getAccount(wallet.getAddress())
                .map(getAccountResponse -> {
                    // Permissions are scanned in the order the chain returns them, and the first
                    // one listing the wallet's public key (ignoring case) wins. For example, with
                    // owner [K1] and active [K2], a wallet key K2 yields "active". An empty
                    // response or no match also yields "active".
                    if (null != getAccountResponse) {
                        List<Permissions> permissionsList = getAccountResponse.getPermissions();
                        if (null != permissionsList && !permissionsList.isEmpty()) {
                            for (Permissions permissions : permissionsList) {
                                List<Keys> keysList = permissions.getRequired_auth().getKeys();
                                if (null != keysList && !keysList.isEmpty()) {
                                    for (Keys keys : keysList) {
                                        if (keys.getKey().equalsIgnoreCase(bosAccount.getPublicKey())) {
                                            // For backups, the password check starts here as soon
                                            // as the match is found, before the permission name
                                            // reaches onNext.
                                            if (isBackup) {
                                                PayPasswordManager.getInstance().verifyPassword(getContext(), wallet.getBlockchain(), wallet.getAddress(), wallet.getWalletType(), new BackUpVerifyListener(this, doneCallback));
                                            }
                                            return permissions.getPerm_name();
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
                    public void onApiError(ApiException e) {
                        super.onApiError(e);
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(String result) {
                        // An errorCallback takes priority; the view hears the result only when
                        // none is given.
                        if (errorCallback != null) {
                            errorCallback.onError(result, bosAccount.getPublicKey());
                        } else {
                            if (isViewAttached()) {
                                getView().returnPermission(result, bosAccount.getPublicKey());
                            }

                        }
                    }
                });
    }

    /**
     * Tells enableCallback whether the account's permission named permissionEnable lists
     * publicKey, comparing both without regard to case.
     */
    public void verifyKeyPermission(String address, String permissionEnable, String publicKey, EnableCallback enableCallback) {
        applyRxSchedulers(
                BosManager.getInstance().getEosRpcService()
                        .getAccount(address)
                        .map(getAccountResponse -> {
                            if (null != getAccountResponse) {
                                List<Permissions> permissionsList = getAccountResponse.getPermissions();
                                if (null != permissionsList && !permissionsList.isEmpty()) {
                                    for (Permissions permissions : permissionsList) {
                                        List<Keys> keysList = permissions.getRequired_auth().getKeys();
                                        if (null != keysList && !keysList.isEmpty()) {
                                            for (Keys keys : keysList) {
                                                // Both must match on the same permission: if
                                                // publicKey appears only under owner and
                                                // permissionEnable is "active", the result is false.
                                                if (keys.getKey().equalsIgnoreCase(publicKey)
                                                        && permissions.getPerm_name().equalsIgnoreCase(permissionEnable)) {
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
            public void onApiError(ApiException e) {
                super.onApiError(e);
                handleErrorWithToast(e);
                // A failed lookup counts as not enabled, so the caller still gets an answer.
                enableCallback.setEnabled(false);
            }

            @Override
            public void onNext(Boolean enabled) {
                enableCallback.setEnabled(enabled);
            }
        });
    }

    
    /**
     * Invoked by backUpWithAuth's dialogs once they yield a password, just before exportPrivateKey
     * runs; BackUpVerifyListener's onPassword route does not call it.
     */
    public interface DoneCallback {
        void onDone();
    }
}
