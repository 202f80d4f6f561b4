/*
 * Drives EOS account creation from the create-account screens. It checks whether a name or public
 * key already has an on-chain account, validates a chosen name and password before asking for
 * confirmation, fetches account-creation settings, and creates an account through an invite code.
 * The friend-pay path derives a key pair from the mnemonic and asks the node to create the
 * account, then waits briefly and reads the account back. Only if its permissions use the new
 * public key alone does it fetch the key info and save the account, token market and keys locally,
 * removing the account record again if a later save fails. Each of the four request methods
 * returns at once when no view is attached. accountType, set beforehand, decides the type stamped
 * on an account saved by friend-pay creation.
 */
package com.melnetix.module.eos.activity.wallet.createaccount;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.GetCreateAccountSet;
import com.melnetix.module.common.bean.eos.account.CreateAccountResponse;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Keys;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.utils.AccountNameValidator;

import app.callback.account.BoolCallback;
import app.callback.account.CreateAccountCallback;
import app.callback.account.EmptyCallback;
import app.callback.account.TextCallback;
import app.remote.api.WalletApi;
import codec.hex.HexUtils;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.eos.api.EosDataSource;
import app.eos.api.EosManager;
import app.crypto.mnemonic.Bip39Mnemonic;
import app.crypto.mnemonic.KeyDerivation;
import app.wallet.core.resources.R2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Generic over the view type so the same presenter serves any CreateAccountContract.View2; the
 * view is cast back to View2 where view methods are needed.
 */
public class EosCreateAccountPresenter<V extends CreateAccountContract.View2> extends WalletPresenter<V> implements CreateAccountContract.Presenter<V> {

    /**
     * Stays 0 unless setAccountType is called; only the value 2 changes anything, by stamping type
     * 2 on the account saved in createAccountByFriendPay.
     */
    private int accountType = 0;

    @Inject
    public EosCreateAccountPresenter(Context mContext, WalletApi mWalletApi, PluginProvider pluginProvider) {
        super(mContext, mWalletApi, pluginProvider);
    }

    @Override
    public void createAccountByFriendPay(String inviteCode, String name, String mnemonicWords, String password, BoolCallback
            result) {
        // Without an attached view the method returns silently and result is never called.
        if (!isViewAttached()) {
            return;
        }
        this.showLoadingView();
        // The mnemonic is turned into a seed and then into a private key with the given derivation
        // argument. The hex key builds a signer whose key string and public key are kept for the
        // local key record and the creation request.
        final byte[] seed = Bip39Mnemonic.mnemonicToSeed(mnemonicWords, "");
        String pvk = HexUtils.toHexString(KeyDerivation.deriveKeyOnMainNet(seed, 194));
        final PrivateKeySigner owner = new PrivateKeySigner(pvk);
        String ownerKey = owner.getKeyString();
        final String publicKey = owner.getPublicKey().toString();
        // If the node rejects the creation, handleEosError reports it and result is never called;
        // only a successful response continues to the read-back.
        applyRxSchedulers(getNodeConfig().createAccount(publicKey, name, inviteCode)).subscribe(newSubscriber(new
                ResponseCallback<CreateAccountResponse>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                handleEosError(e);
            }

            @Override
            public void onNext(CreateAccountResponse createAccountResponse) {
                // Shows the loading view again for the follow-up chain read and the local saves.
                showLoadingView();
                // wait briefly before reading the newly created account back from the chain
                Observable.just("delay").delay(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {

                        // true only when every key of every permission is the new public key
                        Observable<Boolean> observable = EosManager.getInstance().getRpcClient().getAccount(name)
                                .observeOn(Schedulers.io())
                                .map(new Func1<GetAccountResponse, Boolean>() {
                                    @Override
                                    public Boolean call(GetAccountResponse getAccountResponse) {
                                        // Starts true, so an account whose permissions list no
                                        // keys, or which has no permissions at all, also counts as
                                        // matching; a single differing key makes it false.
                                        boolean rlt = true;
                                        for (Permissions permissions : getAccountResponse.getPermissions()) {
                                            for (Keys keys : permissions.getRequired_auth().getKeys()) {
                                                if (!keys.getKey().equalsIgnoreCase(publicKey)) {
                                                    rlt = false;
                                                }
                                            }
                                        }

                                        return rlt;
                                    }
                                });

                        Observable<EosKeysInfoBean> keysObservable = observable.flatMap(new Func1<Boolean, Observable<? extends
                                EosKeysInfoBean>>() {
                            @Override
                            public Observable<? extends EosKeysInfoBean> call(final Boolean aBoolean) {
                                if (aBoolean) {
                                    return EosManager.getInstance().getDataSource().fetchEosKeys(name, password,
                                            ownerKey, publicKey, mnemonicWords);
                                } else { //不是一对一的关系
                                    // Emits one null item and completes, so the mapping below
                                    // still runs and yields false instead of the chain ending with
                                    // no value.
                                    return Observable.create(new Observable.OnSubscribe<EosKeysInfoBean>() {
                                        @Override
                                        public void call(Subscriber<? super EosKeysInfoBean> subscriber) {
                                            subscriber.onNext(null);
                                            subscriber.onCompleted();
                                        }
                                    });
                                }
                            }
                        });

                        applyRxSchedulers(keysObservable.map(new Func1<EosKeysInfoBean, Boolean>() {
                            @Override
                            public Boolean call(EosKeysInfoBean eosKeysInfoBean) {
                                // Nothing is saved for a null key record, and the result then
                                // stays false.
                                boolean flag = false;
                                if (eosKeysInfoBean != null) {
                                    EosDataSource eosDataSource = EosManager
                                            .getInstance().getDataSource();
                                    EosAccountBean eosAccount = eosDataSource.createEosAccount(name, publicKey, null);
                                    if (getAccountType() == 2) {
                                        eosAccount.setType(2);
                                    }
                                    // Saves run in the order wallet, token market, keys. The token
                                    // market is looked up by the id of the just-saved account, so
                                    // it must follow saveWallet. If saveWallet fails, nothing is
                                    // deleted and the result is false.
                                    if (getNodeConfig().saveWallet(eosAccount)) {
                                        TokenMarketBean tokenMarketBean = eosDataSource.getTokenMarket(eosAccount.getId());
                                        flag = getNodeConfig().saveTokenMarket(tokenMarketBean);
                                        if (flag) {
                                            flag = getNodeConfig().saveEosKeys(eosKeysInfoBean);
                                            if (flag) {
                                                // The new account becomes the active wallet only
                                                // after all three saves succeed.
                                                setActiveWallet(new ActiveWallet(2, name));
                                            } else {
                                                // Removes the account record that was just saved;
                                                // the flag stays false.
                                                getNodeConfig().deleteEosAccount(eosAccount);
                                            }
                                        } else {
                                            getNodeConfig().deleteEosAccount(eosAccount);
                                        }
                                    }
                                }
                                return flag;
                            }
                        })).subscribe(newSubscriber(new ResponseCallback<Boolean>() {
                            // Any error in the read-back or the saves reports false; otherwise
                            // result gets the flag from the save chain. In both cases result is
                            // called only when it is non-null.
                            @Override
                            public void onSubscribe(ChainException e) {
                                super.onSubscribe(e);
                                if (result != null) {
                                    result.setChecked(false);
                                }
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (result != null) {
                                    result.setChecked(aBoolean);
                                }
                            }
                        }));
                    }
                });
            }
        }));

    }

    public int getAccountType() {
        return accountType;
    }

    /**
     * Must be called before the save step of createAccountByFriendPay runs, since getAccountType
     * is read there.
     */
    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    //用公钥去直接请求账户名
    @Override
    public void createAccountFromKey(String publicKey, EmptyCallback emptyCallback) {

        // The public key is passed to getAccount; a successful response means an account already
        // exists, and a warning is shown.
        if (!isViewAttached()) {
            return;
        }

        this.showLoadingView();

        applyRxSchedulers(EosManager
                .getInstance()
                .getRpcClient()
                .getAccount(publicKey)).subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                String code = e.getCode();
                String message = e.getMessage();
                // Only an error code of "0" together with an "unknown key" message counts as no
                // account and triggers emptyCallback; any other failure is reported through
                // handleEosError.
                if ("0".equals(code) && message.contains("unknown key")) { //未创建账户，可以创建了
                    if (emptyCallback != null) {
                        emptyCallback.onEmpty();
                    }
                } else {
                    handleEosError(e);
                }
            }

            @Override
            public void onNext(GetAccountResponse getAccountResponse) {
                showErrorRes(R2.string.eos_account_create_warning_exist);
            }
        }));
    }

    /**
     * Validates locally first and asks for confirmation before the chain lookup; each failed check
     * shows an error and returns before the dialog appears.
     */
    @Override
    public void createAccount(String accountName, String randomString, String password, TextCallback
            textCallback) {

        if (!isViewAttached()) {
            return;
        }

        // The name checks run only when randomString is non-empty. The local duplicate check comes
        // first, so a taken name is reported as taken even if its format is also wrong.
        if (!TextUtils.isEmpty(randomString)) {
            if (hasWalletRecords(EosAccountBean.class, accountName)) //判断账户是否已存在
            {
                showErrorRes(R2.string.the_name_is_taken);
                return;
            }

            if (!AccountNameValidator.isValid12CharName(accountName)) {
                showErrorRes(R2.string.account_name_format_error);
                return;
            }
        }

        if (!TextUtils.isEmpty(password)) {
            // The password argument is compared with the localized low-strength label text, and an
            // exact match is rejected as too weak; an empty password skips this check.
            if (getContext().getString(R2.string.password_strength_low).equals(password)) {
                showErrorRes(R2.string.password_is_too_weak);
                return;
            }
        }

        new AlertDialog.Builder(getContext(), R2.style.BDAlertDialog)
                .setTitle(R2.string.password_save_warning_title)
                .setMessage(R2.string.password_save_warning_message)
                .setPositiveButton(R2.string.confirm, (dialog, which) -> {
                    // Loading and the chain lookup start only on confirm; the negative button just
                    // dismisses the dialog. AccountNameCheckSubscriber then turns the result into
                    // a warning, a mnemonic for textCallback, or an error.
                    this.showLoadingView();
                    applyRxSchedulers(EosManager
                            .getInstance()
                            .getRpcClient()
                            .getAccount(accountName)).subscribe(newSubscriber(new AccountNameCheckSubscriber(this,
                            textCallback)));
                })
                .setNegativeButton(R2.string.cancle, null)
                .create()
                .show();
    }

    /**
     * Fetches the account-creation settings through the node config and hands them to the callback
     * when it is non-null; errors go to handleEosError.
     */
    @Override
    public void requestCreateAccountSet(CreateAccountCallback createAccountCallback) {
        if (!isViewAttached()) {
            return;
        }
        this.showLoadingView();
        applyRxSchedulers(getNodeConfig().getCreateAccountSet()).subscribe(newSubscriber(new
                ResponseCallback<GetCreateAccountSet>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                handleEosError(e);
            }

            @Override
            public void onNext(GetCreateAccountSet getCreateAccountSet) {
                if (createAccountCallback != null) {
                    createAccountCallback.showCreateAccount(getCreateAccountSet);
                }
            }
        }));
    }
}
