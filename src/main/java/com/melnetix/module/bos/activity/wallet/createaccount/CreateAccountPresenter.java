/*
 * Drives BOS account creation. checkInput checks the name and password, stores the PairCallback
 * and shows a warning dialog whose confirm calls createAccount. createAccount makes a key pair
 * locally and registers the public key through the node config. Results return through the stored
 * accountCallback, so checkInput must run before createAccount for the activity to hear them.
 * checkAccountKeys fetches the account, creates and saves a local BOS wallet only when every key
 * matches, then reports a boolean. Each public entry point returns at once when isViewAttached is
 * false.
 */
package com.melnetix.module.bos.activity.wallet.createaccount;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.eos.account.CreateAccountResponse;
import com.melnetix.module.common.bean.soltarix.GenerateCode;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Keys;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.utils.AccountNameValidator;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import java.util.List;

import javax.inject.Inject;

import app.chain.error.ChainException;
import app.callback.account.AddressCallback;
import app.callback.account.BoolCallback;
import app.callback.account.PairCallback;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.res.R;
import app.rpc.api.ResponseCallback;
import eos.bos.BosManager;

public class CreateAccountPresenter<V extends CreateAccountContract.View2> extends WalletPresenter<V> implements CreateAccountContract.Presenter<V> {

    /**
     * Null until checkInput stores it, and while it is null createAccount's results are dropped.
     * Each checkInput that passes all checks replaces the stored callback.
     */
    private PairCallback accountCallback;


    @Inject
    public CreateAccountPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    private void showPasswordSaveWarning(String marketMethod, String nameNew) {
        // Cancel does nothing, so no key pair is made and no request is sent unless the user
        // confirms.
        new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                .setTitle(R.string.password_save_warning_title)
                .setMessage(R.string.password_save_warning_message)
                .setPositiveButton(R.string.confirm, (dialog, which) -> createAccount(marketMethod, nameNew))
                .setNegativeButton(R.string.cancle, null)
                .create()
                .show();
    }

    @Override
    public void checkInput(String marketMethod, String nameInput, String nameNew, String passwordNew, PairCallback pairCallback) {
        if (!isViewAttached()) return;
        // Name checks run only when nameNew is non-empty. The duplicate check looks up nameNew
        // among stored BosAccountBean records, while the 12-character format check and the later
        // registration use nameInput.
        if (!TextUtils.isEmpty(nameNew)) {
            if (hasWalletRecords(BosAccountBean.class, nameNew)) {
                showErrorRes(R.string.the_name_is_taken);
                return;
            } else if (!AccountNameValidator.isValid12CharName(nameInput)) {
                showErrorRes(R.string.account_name_format_error);
                return;
            }
        }
        // A password is rejected only when its text equals the password_strength_low string. An
        // empty password passes this check.
        if (!TextUtils.isEmpty(passwordNew) && getContext().getString(R.string.password_strength_low).equals(passwordNew)) {
            showErrorRes(R.string.password_is_too_weak);
            return;
        }
        // Stored only after every check passes, so rejected input leaves any earlier callback in
        // place.
        this.accountCallback = pairCallback;
        showPasswordSaveWarning(marketMethod, nameInput);
    }

    @Override
    public void createAccount(String marketMethod, String nameInput) {
        if (!isViewAttached()) return;
        showLoadingView();
        // A new key pair comes from the no-argument PrivateKeySigner on each call, before the
        // request. Both callback paths therefore receive a private key, whether registration
        // succeeds or fails.
        PrivateKeySigner signer = new PrivateKeySigner();
        String privateKey = signer.toPrivateKeyString();
        String eosPublicKey = signer.getPublicKey().toString();
        // Only the public key, the name and marketMethod go to registerAccount. The private key is
        // kept in the listener below for the callbacks.
        applyRxSchedulers(getNodeConfig().registerAccount(eosPublicKey, nameInput, marketMethod))
                .subscribe(newSubscriber(new ResponseCallback<CreateAccountResponse>() {

                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        // An error whose key is INVITECODE_ERROR goes to handleEosError, and the
                        // callback hears nothing. Any other error calls onPairUpdate with the key
                        // and the message, which opens the success screen with BOS_ERROR.
                        if ("INVITECODE_ERROR".equals(ApiException.getErrorKey(e.getCode()))) {
                            handleEosError(e);
                        } else {
                            if (accountCallback != null) {
                                accountCallback.onPairUpdate(privateKey, e.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onNext(CreateAccountResponse createAccountResponse) {
                        if (accountCallback != null) {
                            // A null message marks success; onPairResult does not read it.
                            accountCallback.onPairResult(privateKey, null);
                        }
                    }
                }));
    }


    /**
     * Not part of the contract interface. A generated code goes to addressCallback.showAddress,
     * and errors go to handleEosError.
     */
    public void requestInviteCode(AddressCallback addressCallback) {
        if (!isViewAttached()) return;
        showLoadingView();
        applyRxSchedulers(getNodeConfig().generateCode())
                .subscribe(newSubscriber(new ResponseCallback<GenerateCode>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(GenerateCode generateCode) {
                        if (addressCallback != null) {
                            addressCallback.showAddress(generateCode.getCode());
                        }
                    }
                }));
    }

    @Override
    public void checkAccountKeys(String accountName, String publicKey, String privateKey, String password, BoolCallback callback) {
        if (!isViewAttached()) return;
        showLoadingView();
        // The chain fetches the account, turns its keys into a match flag, creates a
        // BosAccountBean or emits null, and then saves it and turns the result into a Boolean.
        rx.Observable<Boolean> checkObservable = BosManager.getInstance().getEosRpcService().getAccount(accountName)
                .observeOn(rx.schedulers.Schedulers.io())
                .map(account -> {
                    boolean checked = true;
                    // checked starts true and becomes false if any key in any permission's
                    // required_auth differs from publicKey, ignoring case. For example, owner and
                    // active each holding only publicKey pass, while one extra key on active
                    // fails. An account with no permissions or no keys passes.
                    for (Permissions permission : account.getPermissions()) {
                        List<Keys> keys = permission.getRequired_auth().getKeys();
                        for (Keys key : keys) {
                            if (!key.getKey().equalsIgnoreCase(publicKey)) {
                                checked = false;
                            }
                        }
                    }
                    return checked;
                })
                .flatMap(passed -> {
                    if (passed) {
                        return BosManager.getInstance().getBosService().createBosAccount(privateKey, publicKey, accountName, password);
                    } else {
                        // A mismatch emits one null instead of an error, so the next map turns it
                        // into false and the subscriber gets onNext(false), not an error.
                        return rx.Observable.create((rx.Observable.OnSubscribe<BosAccountBean>) subscriber -> {
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        });
                    }
                })
                .map(new rx.functions.Func1<BosAccountBean, Boolean>() {
                    @Override
                    public Boolean call(BosAccountBean walletEntity) {
                        if (walletEntity != null) {
                            // The wallet is saved first and then its token market. If the token
                            // market fails, the wallet is deleted again so no half-saved account
                            // remains. If saveWallet itself fails, nothing needs undoing and the
                            // result is false.
                            if (getNodeConfig().saveWallet(walletEntity)) {
                                TokenMarketBean eosMainToken = BosManager.getInstance().getBosService().getTokenMarket(walletEntity.getId());
                                if (getNodeConfig().saveTokenMarket(eosMainToken)) {
                                    // The new account becomes the active wallet only after both
                                    // saves succeed.
                                    setActiveWallet(new ActiveWallet(9, accountName));
                                    return true;
                                } else {
                                    getNodeConfig().deleteBosAccount(walletEntity);
                                }
                            }

                        }
                        return false;
                    }
                });
        applyRxSchedulers(checkObservable)
                .subscribe(newSubscriber(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        // Any error in the fetch, create or save steps reports false, so the
                        // activity shows its failure dialog instead of waiting for an answer.
                        super.onSubscribe(e);
                        if (callback != null) {
                            callback.setChecked(false);
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (callback != null) {
                            callback.setChecked(aBoolean);
                        }
                    }
                }));
    }
}
