/*
 * Runs the create-account flow. checkAndCreate validates the name and password strength, stores
 * the PairCallback and asks the user to confirm a save-password warning; confirming calls
 * createAccount, which makes a fresh key pair and asks the node config to open the account.
 * checkAndActivate later checks on chain that the account's required keys match a given public
 * key. If they do, it imports the account, saves the wallet and its main token market and makes it
 * the active wallet, then answers true or false through a BoolCallback. Each public method returns
 * at once when no view is attached.
 */
package com.melnetix.module.enu.activity.wallet.createaccount;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.eos.account.CreateAccountResponse;
import com.melnetix.module.common.bean.soltarix.GenerateCode;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Keys;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.utils.AccountNameValidator;

import java.util.List;

import javax.inject.Inject;

import app.callback.account.AddressCallback;
import app.callback.account.BoolCallback;
import app.callback.account.PairCallback;
import app.remote.api.WalletApi;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.wallet.core.common.data.network.eos.EosRpcService;
import app.wallet.core.common.http.exception.ApiException;
import lib.wallet.core.enu.R;

public class CreateAccountPresenter<V extends CreateAccountContract.View2> extends WalletPresenter<V> implements CreateAccountContract.Presenter<V> {

    /**
     * Set only by checkAndCreate and read only by createAccount's subscriber. If checkAndCreate
     * has not stored a callback first, createAccount reports nothing; a later checkAndCreate
     * replaces the stored one.
     */
    private PairCallback callback;

    @Inject
    public CreateAccountPresenter(Context mContext, WalletApi mWalletApi, PluginProvider pluginProvider) {
        super(mContext, mWalletApi, pluginProvider);
    }

    /**
     * Account creation starts only from the positive button. Cancelling drops the request but
     * leaves the stored callback in place.
     */
    private void showSavePasswordWarning(String inviteCode, String accountName) {
        new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                .setTitle(R.string.password_save_warning_title)
                .setMessage(R.string.password_save_warning_message)
                .setPositiveButton(R.string.confirm, (dialog, which) -> createAccount(inviteCode, accountName))
                .setNegativeButton(R.string.cancle, null)
                .create()
                .show();
    }

    @Override
    public void checkAndCreate(String inviteCode, String accountName, String eosName, String passwordStrength, PairCallback callback) {
        if (!isViewAttached()) {
            return;
        }

        // These two checks run only when eosName is non-empty. The taken-name check looks up
        // eosName among stored EnuAccountBean records, while the format check tests accountName.
        if (!TextUtils.isEmpty(eosName)) {
            if (hasWalletRecords(EnuAccountBean.class, eosName)) {
                showErrorRes(R.string.the_name_is_taken);
                return;
            }

            if (!AccountNameValidator.isValid12CharName(accountName)) {
                showErrorRes(R.string.account_name_format_error);
                return;
            }
        }

        // The strength is compared as text against the localized low-strength label. Only that
        // exact label blocks creation; an empty value or any other label passes.
        if (!TextUtils.isEmpty(passwordStrength)) {
            if (getContext().getString(R.string.password_strength_low).equals(passwordStrength)) {
                showErrorRes(R.string.password_is_too_weak);
                return;
            }
        }

        // Stored before the dialog so that the createAccount started from its confirm button can
        // report through it.
        this.callback = callback;
        showSavePasswordWarning(inviteCode, accountName);
    }

    @Override
    public void checkAndActivate(String eosName, String owner, String privateKey, String password, BoolCallback callback) {
        if (!isViewAttached()) {
            return;
        }

        showLoadingView();
        // All steps after observeOn (the key check, the import and the database writes) run on
        // RxJava's io scheduler.
        applyRxSchedulers(EosRpcService.getInstance().getRpcApi().getAccount(eosName)
                .observeOn(rx.schedulers.Schedulers.io())
                .map(response -> {
                    // The account counts as ready only if every required key is the given public key
                    boolean boolShow = true;
                    // An account with no permissions, or with permissions that list no keys,
                    // leaves boolShow true. For example, owner and active each listing only the
                    // given key gives true, but one extra key in either gives false.
                    List<Permissions> permissions = response.getPermissions();
                    for (Permissions p : permissions) {
                        List<Keys> keys = p.getRequired_auth().getKeys();
                        for (Keys k : keys) {
                            if (!k.getKey().equalsIgnoreCase(owner)) {
                                boolShow = false;
                            }
                        }
                    }
                    return boolShow;
                }).flatMap(b -> {
                    // A failed check skips the import but still emits one null, so the next map
                    // runs and turns it into false.
                    if (b) {
                        return EosRpcService.getInstance().getAccountService().importAccount(password, privateKey, eosName, owner);
                    } else {
                        return rx.Observable.create((rx.Observable.OnSubscribe<EnuAccountBean>) subscriber -> {
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        });
                    }
                }).map(new rx.functions.Func1<EnuAccountBean, Boolean>() {
                    @Override
                    public Boolean call(EnuAccountBean enuAccountBean) {
                        // The token market is saved only after the wallet saves. If saving the
                        // token market fails, the just-saved account is deleted and the result is
                        // false, so no wallet is left without its main token.
                        if (enuAccountBean != null && getNodeConfig().saveWallet(enuAccountBean)) {
                            TokenMarketBean mainTokenMarketBean = EosRpcService.getInstance().getAccountService().getMainTokenMarket(enuAccountBean.getId());
                            if (getNodeConfig().saveTokenMarket(mainTokenMarketBean)) {
                                // Only full success switches the active wallet, built from 10 and
                                // eosName.
                                setActiveWallet(new ActiveWallet(10, eosName));
                                return true;
                            } else {
                                getNodeConfig().deleteAccount(enuAccountBean);
                            }
                        }
                        return false;
                    }
                })).subscribe(newSubscriber(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        // Any failure in the chain reports false to the callback after the base
                        // handling.
                        super.onSubscribe(e);
                        if (callback != null) {
                            callback.setChecked(false);
                        }

                    }

                    @Override
                    public void onNext(Boolean checked) {
                        if (callback != null) {
                            callback.setChecked(checked);
                        }
                    }
                }));
    }

    @Override
    public void createAccount(String inviteCode, String accountName) {
        if (!isViewAttached()) {
            return;
        }

        showLoadingView();
        // Each call makes a new key pair, so every attempt, a retry after an error included, opens
        // the account with a different key.
        final PrivateKeySigner mainKeys = new PrivateKeySigner();
        final String privateKey = mainKeys.getPrivateKey();
        final String publicKey = mainKeys.getPublicKey().toString();
        applyRxSchedulers(getNodeConfig().openAccount(publicKey, accountName, inviteCode))
                .subscribe(newSubscriber(new ResponseCallback<CreateAccountResponse>() {

                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        String message = ApiException.getErrorKey(e.getCode());
                        // Only an invite-code error goes to handleEosError, and handling stops
                        // there. Any other error still hands the generated private key to the
                        // callback together with the error message, so the user keeps the key.
                        if ("INVITECODE_ERROR".equals(message)) {
                            handleEosError(e);
                        } else if (callback != null) {
                            callback.onPairUpdate(privateKey, e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(CreateAccountResponse response) {
                        if (callback != null) {
                            // The callback's first argument is the private key, not the public key
                            // sent to openAccount.
                            callback.onPairResult(privateKey, null);
                        }
                    }
                }));

    }

    /**
     * Fetches a generated code from the node config and shows it through the given callback, whose
     * parameter hides the stored field. Errors go only to handleEosError.
     */
    public void fetchInviteCode(AddressCallback callback) {
        if (!isViewAttached()) {
            return;
        }

        showLoadingView();
        applyRxSchedulers(getNodeConfig().generateCode()).subscribe(newSubscriber(new ResponseCallback<GenerateCode>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                handleEosError(e);
            }

            @Override
            public void onNext(GenerateCode generateCode) {
                if (callback != null) {
                    callback.showAddress(generateCode.getCode());
                }
            }
        }));

    }
}
