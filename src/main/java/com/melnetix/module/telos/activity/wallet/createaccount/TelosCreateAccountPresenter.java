/*
 * Drives Telos account creation and import. validateAndConfirm checks the name and password
 * strength, stores the PairCallback and shows a warning dialog whose confirm button calls
 * createAccount. createAccount then generates a key pair, submits it and reports the private key
 * through the stored callback. verifyAndImportAccount checks on chain that the account's keys
 * match a public key, then saves the account and its token-market record and makes it the active
 * wallet. Each entry point returns silently when no view is attached.
 */
package com.melnetix.module.telos.activity.wallet.createaccount;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.eos.account.CreateAccountResponse;
import com.melnetix.module.common.bean.soltarix.GenerateCode;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Keys;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.utils.AccountNameValidator;

import javax.inject.Inject;

import app.callback.account.AddressCallback;
import app.callback.account.BoolCallback;
import app.callback.account.PairCallback;
import app.chain.error.ChainException;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.telos.R;
import app.telos.api.TelosManager;

public class TelosCreateAccountPresenter<V extends CreateAccountContract.View2> extends WalletPresenter<V> implements CreateAccountContract.Presenter<V> {

    /**
     * Set only by validateAndConfirm and read by createAccount's response handlers. If
     * createAccount runs without a prior validateAndConfirm, the field stays null and no result is
     * delivered.
     */
    private PairCallback callback;

    @Inject
    public TelosCreateAccountPresenter(Context context, WalletApi walletApi, PluginProvider paramsConfig) {
        super(context, walletApi, paramsConfig);
    }

    /**
     * Cancel only dismisses the dialog: the stored callback stays set, and nothing is submitted
     * until the user confirms.
     */
    private void showPasswordSaveWarning(String password, String accountName) {
        new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                .setTitle(R.string.password_save_warning_title)
                .setMessage(R.string.password_save_warning_message)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    createAccount(password, accountName);
                })
                .setNegativeButton(R.string.cancle, null)
                .create().show();
    }

    @Override
    public void createAccount(String password, String accountName) {
        if (!isViewAttached()) {
            return;
        }
        showLoadingView();
        // A new key pair is made on every call, so a retry after a failure submits a different
        // public key. The response handlers below capture this private key.
        PrivateKeySigner signer = new PrivateKeySigner();
        String privateKey = signer.getPrivateKey();
        String publicKey = signer.getPublicKey().toString();
        applyRxSchedulers(getNodeConfig().submitAccountCreation(publicKey, accountName, password))
                .subscribe(newSubscriber(new ResponseCallback<CreateAccountResponse>() {
                    @Override
                    public void onSubscribe(ChainException throwable) {
                        super.onSubscribe(throwable);
                        String errorCode = ApiException.getErrorCode(throwable.getCode());
                        // Invite-code errors go to the shared error handling and no callback
                        // fires. Every other error still hands the generated private key to
                        // onPairUpdate, together with the error message.
                        if ("INVITECODE_ERROR".equals(errorCode)) {
                            handleEosError(throwable);
                        } else {
                            if (callback != null) {
                                callback.onPairUpdate(privateKey, throwable.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onNext(CreateAccountResponse createAccountResponse) {
                        if (callback != null) {
                            callback.onPairResult(privateKey, null);
                        }
                    }
                }));
    }

    @Override
    public void verifyAndImportAccount(String accountName, String eosPblickey, String privateKey, String password, BoolCallback callback) {
        if (!isViewAttached()) {
            return;
        }
        showLoadingView();
        // The chain lookup runs first; observeOn then moves the mapping and the storage work that
        // follow onto the io scheduler.
        applyRxSchedulers(TelosManager.getInstance().getRpcClient().getAccount(accountName)
                .observeOn(rx.schedulers.Schedulers.io())
                .map((GetAccountResponse response) -> {
                    // the account belongs to this key only if every required key matches it
                    boolean isuser = true;
                    // Example: owner and active permissions that each list the same key keep the
                    // flag true, while one differing key in either permission makes it false. With
                    // no permissions or no keys the loops never run, and the flag stays true.
                    for (Permissions permission : response.getPermissions()) {
                        for (Keys keys : permission.getRequired_auth().getKeys()) {
                            if (!keys.getKey().equalsIgnoreCase(eosPblickey)) {
                                isuser = false;
                            }
                        }
                    }
                    return isuser;
                })
                .flatMap((Boolean aBoolean) -> {
                    if (aBoolean) {
                        return TelosManager.getInstance().getDataSource().fetchTelosAccount(password, privateKey, accountName, eosPblickey);
                    } else {
                        // A mismatch emits a single null instead of an error, so the next map
                        // still runs and turns the null into false.
                        return rx.Observable.create(subscriber -> {
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        });
                    }
                })
                .map(new rx.functions.Func1<TelosAccountBean, Boolean>() {
                    @Override
                    public Boolean call(TelosAccountBean tp_telosAccountBean) {
                        if (tp_telosAccountBean != null) {
                            if (getNodeConfig().saveAccount(tp_telosAccountBean)) {
                                TokenMarketBean tokenMarketBean = TelosManager.getInstance().getDataSource().getTokenMarket(tp_telosAccountBean.getId());
                                if (getNodeConfig().saveTokenMarket(tokenMarketBean)) {
                                    setActiveWallet(new ActiveWallet(11, accountName));
                                    return true;
                                } else {
                                    // If the account saves but its token market does not, the
                                    // account is removed again so that no half-imported wallet is
                                    // left.
                                    getNodeConfig().removeAccount(tp_telosAccountBean);
                                }
                            }
                        }
                        return false;
                    }
                }))
                .subscribe(newSubscriber(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSubscribe(ChainException throwable) {
                        super.onSubscribe(throwable);
                        if (callback != null) {
                            // A failed lookup or storage step reports false in the same way as a
                            // key mismatch, so the caller cannot tell these cases apart.
                            callback.setChecked(false);
                        }
                    }

                    @Override
                    public void onNext(Boolean aboolean) {
                        if (callback != null) {
                            callback.setChecked(aboolean);
                        }
                    }
                }));
    }

    @Override
    public void validateAndConfirm(String password, String accountName, String passwordLevel1, String passwordLevel2, PairCallback callback) {
        if (!isViewAttached()) {
            return;
        }
        // The name checks run only when passwordLevel1 is non-empty. The taken-name test looks up
        // passwordLevel1 among the stored Telos accounts, while the format test checks
        // accountName.
        if (!TextUtils.isEmpty(passwordLevel1)) {
            if (hasWalletRecords(TelosAccountBean.class, passwordLevel1)) {
                showErrorRes(R.string.the_name_is_taken);    //账号名已被使用
                return;
            }
            if (!AccountNameValidator.isValid12CharName(accountName)) {
                showErrorRes(R.string.account_name_format_error);
                return;
            }
        }
        if (!TextUtils.isEmpty(passwordLevel2)) {
            // passwordLevel2 must carry the exact localized low-strength label to be rejected; an
            // empty value skips this check.
            if (getContext().getString(R.string.password_strength_low).equals(passwordLevel2)) {
                showErrorRes(R.string.password_is_too_weak);
                return;
            }
        }
        // Every failed check above returns before this point, so the callback is replaced only
        // when the input passes.
        this.callback = callback;
        showPasswordSaveWarning(password, accountName);
    }

    /**
     * Not part of CreateAccountContract.Presenter. Errors go to the shared error handling, and on
     * success the callback receives the code's text through showAddress.
     */
    public void requestInviteCode(AddressCallback callback) {
        if (!isViewAttached()) {
            return;
        }
        showLoadingView();
        applyRxSchedulers(getNodeConfig().generateCode()).subscribe(newSubscriber(new ResponseCallback<GenerateCode>() {
            @Override
            public void onSubscribe(ChainException throwable) {
                super.onSubscribe(throwable);
                handleEosError(throwable);
            }

            @Override
            public void onNext(GenerateCode code) {
                if (callback != null) {
                    callback.showAddress(code.getCode());
                }
            }
        }));
    }
}
