/*
 * Presenter that turns user input into stored wallets on a chain and reports the outcome to the
 * view. saveWallet creates a wallet through the chain's plugin and hands it, with the mnemonic, to
 * the view. backUpMnemonic and createKeypairWallet store a wallet and report its address.
 * decryptMnemonic splits and decrypts an encrypted mnemonic inside an Observable;
 * PasswordSubscriber then imports the plain text through the plugin, and KeypairCallback feeds the
 * resulting key pair back into createKeypairWallet. For the chain key bnb, the account balances
 * are fetched first, tokens other than BNB with a free amount above zero are added to the token
 * market list, and token details are merged in before the wallet is created.
 */
package com.melnetix.module.cosmos.activity.wallet.createwallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.bnb.BnbAccount;
import com.melnetix.module.common.bean.bnb.BnbAccountBalance;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.AesUtils;
import com.melnetix.module.common.utils.CryptoUtils;
import com.melnetix.module.common.utils.codec.bytes.ByteStringCodec;

import app.callback.WalletCallback;
import app.chain.error.ChainException;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import dradador.BnbServiceHolder;
import app.wallet.core.common.http.exception.ApiException;
import lib.wallet.core.res.R;

import rx.Observable;
import rx.Subscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * Generic over the view type so the same presenter can serve any View2 implementation.
 */
public class CreateCosmosWalletPresenter <V extends CreateCosmosWalletContract.View2> extends WalletPresenter<V> implements CreateCosmosWalletContract.Presenter<V> {

    @Inject
    public CreateCosmosWalletPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void backUpMnemonic(BaseWalletAbstract baseWalletAbstractBtcList, BlockChainBean blockChainBean) {

        // saveNewWallet is inherited; the callback receives the stored wallet, and only its
        // address is passed to the view.
        saveNewWallet(baseWalletAbstractBtcList, blockChainBean, new WalletCallback() {
            @Override
            public void showWallet(BaseWalletAbstract walletAbstract) {
                getView().backUpMnemonicSuccess(walletAbstract.getAddress());
            }
        });
    }

    @Override
    public void saveWallet(final KeypairsBean keypairsBean, String walletPassword) {

        // Wallet type 0 is set before every plugin createWallet call in this class.
        keypairsBean.setWalletType(0);
        // The plugin is chosen by the key pair's blockchain name; the returned Observable does no
        // work until it is subscribed below.
        Observable<BaseWalletAbstract> wallet = getPluginConfig().getPlugin(keypairsBean.getBlockchain()).createWallet(walletPassword, keypairsBean);
        applyRxSchedulers(wallet).subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
            // Chain errors go through the base handling first and are then passed to
            // handleEosError.
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                handleEosError(e);
            }

            @Override
            public void onNext(BaseWalletAbstract baseWalletAbstract) {
                // A null wallet shows the save-failed message. A wallet that arrives while the
                // view is detached produces no view call.
                if (baseWalletAbstract != null) {
                    if (isViewAttached()) {
                        getView().openCreateWalletSuccessActivity(baseWalletAbstract, keypairsBean.getMnemonic());
                    }
                }   else {
                    showErrorRes(R.string.save_wallet_failed);
                }
            }
        }));
    }

    /**
     * The encrypted mnemonic holds the salt (first 32 chars), the IV (next 32 chars) and the cipher text.
     */
    public void decryptMnemonic(String mnemonicAES, String password, String walletPassword, String chainKey) {
        // Loading is dismissed on each failure path in PasswordSubscriber and KeypairCallback.
        showLoadingView();
        applyRxSchedulers(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The cipher text is everything from character 64 on, so a 100-character input
                // yields 36 characters of cipher text. Any input shorter than 64 characters makes
                // these substring calls throw.
                String salt = mnemonicAES.substring(0, 32);
                String iv = mnemonicAES.substring(32, 64);
                String encry = mnemonicAES.substring(64);
                String derivedKey = null;
                try {
                    // The key is derived from the user's password and the salt. A null result is
                    // turned into an exception so that both failure kinds reach onError the same
                    // way, and the method returns before decryption starts.
                    derivedKey = CryptoUtils.deriveKey(password, salt);
                    if (derivedKey == null) {
                        throw new Exception("key is null");
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                    return;
                }
                try {
                    // The derived key and the IV are both strings, decoded to bytes by
                    // ByteStringCodec before AES decryption. The mnemonic is emitted once, and any
                    // failure goes to onError, which PasswordSubscriber reports as a password
                    // error.
                    String decrypt = AesUtils.decrypt(encry, ByteStringCodec.decode(derivedKey), ByteStringCodec.decode(iv));
                    subscriber.onNext(decrypt);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })).subscribe(new PasswordSubscriber(this, chainKey, password, walletPassword));
    }

    @Override
    public void createKeypairWallet(KeypairsBean keypairsBean, String walletPassword, BlockChainBean blockChainBean) {
        // With null chain data nothing happens, and no callback reaches the view.
        if (blockChainBean != null) {

            Observable<BaseWalletAbstract> baseWalletAbstractObservable = null;

            // For bnb, loadBnbAccount fetches the account and then creates and saves the wallet
            // itself.
            if ("bnb".equals(keypairsBean.getBlockchain())) {
                loadBnbAccount(keypairsBean, blockChainBean, walletPassword);
            } else {
                keypairsBean.setWalletType(0);
                PluginApi plugin = getPluginConfig().getPlugin(keypairsBean.getBlockchain());
                baseWalletAbstractObservable =  plugin.createWallet(walletPassword, keypairsBean);
            }

            // The callback reports the stored wallet's address only while the view is attached.
            saveWalletFromObservable(baseWalletAbstractObservable, blockChainBean, keypairsBean.getAddress(), new WalletCallback() {
                @Override
                public void showWallet(BaseWalletAbstract walletAbstract) {
                    if (isViewAttached()) {
                        getView().backUpMnemonicSuccess(walletAbstract.getAddress());
                    }
                }
            });
        }
    }

    private void loadBnbAccount(KeypairsBean keypairsBean, BlockChainBean blockChainBean, String walletPassword) {

        Plugin plugin = this.getPluginConfig().getPlugin(keypairsBean.getBlockchain());
        // This list is the one that gets extended with account balances and then filled in with
        // token details.
        List<TokenMarketBean> currentTokenMarkets = plugin.getTokenMarkets((Long) null);
        if (keypairsBean != null) {
            String address = keypairsBean.getAddress();
            // retry(3) resubscribes up to three more times before the error path runs.
            Observable<BnbAccount> observable = BnbServiceHolder.getInstance().getService()
                    .getAccount(address)
                    .retry(3L);

            applyRxSchedulers(observable)
                    .subscribe(new BaseSubscriber<BnbAccount>() {

                        // If the account can't be fetched, the wallet is still created and saved,
                        // without any extra token entries.
                        @Override
                        public void onError(ApiException e) {
                            dismissLoading();
                            keypairsBean.setWalletType(0);
                            saveWalletFromObservable(plugin.createWallet(walletPassword, keypairsBean), blockChainBean, keypairsBean.getAddress(), new WalletCallback() {
                                @Override
                                public void showWallet(BaseWalletAbstract walletAbstract) {
                                    if (isViewAttached()) {
                                        getView().backUpMnemonicSuccess(walletAbstract.getAddress());
                                    }
                                }
                            });

                        }

                        @Override
                        public void onNext(BnbAccount bnbAccount) {
                            if (bnbAccount != null) {
                                List<BnbAccountBalance> balances = bnbAccount.getBalances();
                                // Wallet creation continues only when the account has at least one
                                // balance entry.
                                if (balances != null && !balances.isEmpty()) {
                                    for (BnbAccountBalance balance : balances) {
                                        // Only tokens with a free amount above zero and a symbol
                                        // other than BNB are added. For example, a free amount of
                                        // 0.5 on symbol ABC is added, 0 is skipped, and BNB is
                                        // skipped whatever its amount.
                                        if (Double.valueOf(balance.getFree()) > 0 && !"BNB".equals(balance.getSymbol())) {
                                            TokenMarketBean marketBean = new TokenMarketBean();
                                            marketBean.setBalance(balance.getTotalBalance());
                                            marketBean.setSymbol(balance.getSymbol());
                                            // The sort index is the list size before adding, so
                                            // new entries follow existing ones. With 4 entries,
                                            // the first added entry gets 4 and the next gets 5.
                                            marketBean.setSortIndex(currentTokenMarkets.size());
                                            currentTokenMarkets.add(marketBean);
                                        }
                                    }
                                    // Runs even when no balance qualified, in which case the
                                    // unchanged list is merged.
                                    loadTokenMarkets(currentTokenMarkets, keypairsBean, walletPassword, blockChainBean);
                                }
                            }
                        }

                    });
        }
    }

    private void loadTokenMarkets(final List<TokenMarketBean> currentTokenMarkets,
                                  final KeypairsBean keypairsBean,
                                  final String walletPassword,
                                  final BlockChainBean blockChainBean) {

        // Always the bnb plugin; loadBnbAccount is the only caller shown.
        final Plugin plugin = getPluginConfig().getPlugin("bnb");
        // The fetched token list is mapped through TokenMarketMerger, which fills in the entries
        // of currentTokenMarkets before the subscriber runs.
        applyRxSchedulers(getNodeConfig()
                .getTokenList(14)
                .map(new TokenMarketMerger(currentTokenMarkets)))
                .subscribe(new BaseSubscriber<List<TokenMarketBean>>() {
                    // A failed token list fetch still creates and saves the wallet, just as a
                    // successful fetch does.
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        keypairsBean.setWalletType(0);
                        saveWalletFromObservable(plugin.createWallet(walletPassword, keypairsBean), blockChainBean, keypairsBean.getAddress(), new WalletCallback() {
                            @Override
                            public void showWallet(BaseWalletAbstract walletAbstract) {
                                if (isViewAttached()) {
                                    getView().backUpMnemonicSuccess(walletAbstract.getAddress());
                                }
                            }
                        });
                    }

                    @Override
                    public void onNext(List<TokenMarketBean> tokenMarketBeans) {
                        // The merged list isn't read here; the merge already changed the entries
                        // of currentTokenMarkets in place.
                        keypairsBean.setWalletType(0);
                        saveWalletFromObservable(plugin.createWallet(walletPassword, keypairsBean), blockChainBean, keypairsBean.getAddress(), new WalletCallback() {
                            @Override
                            public void showWallet(BaseWalletAbstract walletAbstract) {
                                if (isViewAttached()) {
                                    getView().backUpMnemonicSuccess(walletAbstract.getAddress());
                                }
                            }
                        });
                    }
                });
    }
}
