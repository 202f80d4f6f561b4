/*
 * Imports an EOS account into local storage from a mnemonic or a private key, then makes it the
 * active wallet. importAccount derives the key pair and zips an on-chain account lookup with a
 * key-info fetch. Inside the zip function it either stores a new wallet (wallet row, token market,
 * keys, then an empty pay password) or hands back an EosWalletBean for an account already stored.
 * The subscriber treats a null result as done and a non-null one as a request to confirm
 * overwriting. saveKeysInfo is shared by both paths and upserts keys by owner account and public
 * key.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.eos.account.EosWalletBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import javax.inject.Inject;

import app.callback.account.ResultCallback2;
import app.crypto.mnemonic.Bip39Mnemonic;
import app.crypto.mnemonic.KeyDerivation;
import model.pair.ChineseMnemonicWords;
import model.pair.CipherStepOne;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import codec.hex.HexUtils;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.eos.api.EosManager;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.eos.R;
import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class EosImportWalletPresenter2<V extends EosImportAccountContract.View2> extends WalletPresenter<V>
        implements EosImportAccountContract.Presenter<V> {

    @Inject
    public EosImportWalletPresenter2(Context context, WalletApi walletAPI, PluginProvider configRepository) {
        super(context, walletAPI, configRepository);
    }


    @Override
    public void importAccount(final String accountName, final String password, String privateKey, String mnemonicKey, boolean isCN, final ResultCallback2 callback) {
        // With no attached view the call returns silently and the callback is never invoked.
        if (!isViewAttached()) {
            return;
        }

        showLoadingView();
        // Stays empty when both key inputs are empty, and that empty value is then what
        // fetchEosKeys and createEosAccount receive.
        String publicKey = "";
        // A non-empty mnemonic takes precedence. The key derived from it overwrites any
        // privateKey passed in.
        if (!TextUtils.isEmpty(mnemonicKey)) {
            // For isCN the phrase is turned into entropy via CipherStepOne and rewritten as words
            // from ChineseMnemonicWords before seeding, so the seed comes from the rewritten
            // phrase.
            if (isCN) {
                mnemonicKey = Bip39Mnemonic.entropyToMnemonic(
                        Bip39Mnemonic.mnemonicToEntropy(mnemonicKey, CipherStepOne.INSTANCE), ChineseMnemonicWords.INSTANCE);
            }

            // The seed is built with an empty passphrase, and the derived key bytes are
            // hex-encoded into privateKey.
            privateKey = HexUtils.toHexString(KeyDerivation.deriveKeyOnMainNet(Bip39Mnemonic.mnemonicToSeed(mnemonicKey, ""), 194));
            publicKey = new PrivateKeySigner(privateKey).getPublicKey().toString();
        }

        // Also runs after the mnemonic branch, so the public key is computed again from whichever
        // privateKey is now set.
        if (!TextUtils.isEmpty(privateKey)) {
            publicKey = new PrivateKeySigner(privateKey).getPublicKey().toString();
        }

        // Built here but not subscribed until the zip below subscribes.
        final Observable<EosKeysInfoBean> observableKeys = EosManager.getInstance().getDataSource().fetchEosKeys(accountName, password,
                privateKey, publicKey, mnemonicKey);
        // An effectively final copy, so the anonymous Func1 can read the key chosen above.
        final String finalPublicKey = publicKey;

        // zip emits only once both sources have emitted; an error from either, such as a failed
        // account lookup, skips the combiner and ends the stream with that error.
        Observable.zip(EosManager.getInstance().getRpcClient().getAccount(accountName)
                        .flatMap(new Func1<GetAccountResponse, Observable<EosAccountBean>>() {
                            @Override
                            public Observable<EosAccountBean> call(GetAccountResponse response) {
                                // The raw RPC response is stored as JSON inside the new account
                                // bean, next to the derived public key.
                                return Observable.just(EosManager.getInstance().getDataSource().createEosAccount(accountName, finalPublicKey,
                                        new Gson().toJson(response)));
                            }
                        }),
                observableKeys,
                new Func2<EosAccountBean, EosKeysInfoBean, EosWalletBean>() {
                    @Override
                    public EosWalletBean call(EosAccountBean eosAccountBean, EosKeysInfoBean eosKeysInfoBean) {
                        // Existence is checked by class and account name, so re-importing a stored
                        // name takes the else branch and later the confirmation dialog.
                        BaseWalletAbstract baseWalletAbstract = getNodeConfig().findWalletByClass(EosAccountBean.class, accountName);
                        if (baseWalletAbstract == null) {
                            // The wallet, its token market and its keys must all save. If the
                            // market or keys fail, the wallet row is deleted again and the import
                            // fails.
                            if (getNodeConfig().saveWallet(eosAccountBean)) {
                                TokenMarketBean tokenMarketBean = EosManager.getInstance().getDataSource().
                                        getTokenMarket(eosAccountBean.getId());
                                if (getNodeConfig().saveTokenMarket(tokenMarketBean)) {
                                    if (saveKeysInfo(eosKeysInfoBean)) {
                                        // An empty string is saved as the pay password for this
                                        // chain and address.
                                        PayPasswordManager.getInstance().savePassword(getContext(), eosAccountBean.getBlockchain(), eosAccountBean.getAddress(), "");
                                        // Returning null tells onNext that there is nothing left
                                        // to confirm.
                                        setActiveWallet(new ActiveWallet(2, accountName));

                                        return null;
                                    }
                                }
                                //回滚
                                getNodeConfig().deleteWallet(eosAccountBean);
                            }
                            // Reached when the wallet row itself or any later save fails; the
                            // exception ends the stream with an error instead of an emission.
                            throw new IllegalStateException("Wallet could not be stored");
                        } else {
                            // The stored row's id is copied onto the fresh bean, so a later
                            // updateWallet targets that row.
                            eosAccountBean.setId(baseWalletAbstract.getId());
                        }

                        return new EosWalletBean(eosAccountBean, eosKeysInfoBean);
                    }
                })
                .compose(RxSchedulers.io())
                .subscribe(newSubscriber(new ResponseCallback<EosWalletBean>() {

                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        // Errors arriving here go to handleEosError after the base handling runs.
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(final EosWalletBean eosWalletBean) {
                        // A non-null bean means the account is already stored, so overwriting
                        // needs confirmation first.
                        if (eosWalletBean != null) {
                            new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                                    .setMessage(R.string.account_is_existing)
                                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                        // Existence is checked again at confirmation time; if the
                                        // wallet is gone by then, the button does nothing.
                                        if (getNodeConfig().findWalletByClass(EosAccountBean.class, accountName) != null) {
                                            if (getNodeConfig().updateWallet(eosWalletBean.getEosAccountBean())) {
                                                // Keys are upserted only after the wallet update
                                                // succeeds; any failure leaves the callback uncalled
                                                // and shows nothing.
                                                if (saveKeysInfo(eosWalletBean.getEosKeysInfoBean())) {
                                                    PayPasswordManager.getInstance().savePassword(getContext(), eosWalletBean.getEosAccountBean().getBlockchain(), eosWalletBean.getEosAccountBean().getAddress(), "");
                                                    setActiveWallet(new ActiveWallet(2, accountName));
                                                    callback.onResult(accountName);
                                                }
                                            }
                                        }
                                    })
                                    .setNegativeButton(R.string.cancle, null)
                                    .create().show();
                        } else {
                            // A null callback is allowed on this path; nothing is reported then.
                            if (callback != null) {
                                callback.onResult(accountName);
                            }
                        }
                    }
                }));
    }

    /**
     * Upserts keys. A null input gives false. An entry matching belongAccount and publicKey is
     * updated in place under its own id; otherwise a new entry is saved. The return value is the
     * storage call's result.
     */
    private boolean saveKeysInfo(EosKeysInfoBean eosKeysInfoBean) {
        if (eosKeysInfoBean != null) {
            EosKeysInfoBean eosKeysInfoBeanFind = getNodeConfig().findKeyInfo(eosKeysInfoBean.getBelongAccount(),
                    eosKeysInfoBean.getPublicKey());
            if (eosKeysInfoBeanFind == null) {
                if (getNodeConfig().saveEosKeys(eosKeysInfoBean)) {
                    return true;
                }
            } else {
                eosKeysInfoBean.setId(eosKeysInfoBeanFind.getId());
                if (getNodeConfig().updateEosKeys(eosKeysInfoBean)) {
                    return true;
                }
            }

        }

        return false;
    }

}
