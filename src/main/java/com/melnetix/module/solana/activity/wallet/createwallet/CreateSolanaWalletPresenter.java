/*
 * Creates Solana wallets through the "solana" plugin and reports the result to the view.
 * createWallet builds the wallet, then in a map step stores an empty pay password, saves or
 * updates the wallet record, saves its token markets and sets it active; it emits null when a save
 * fails, so the subscriber shows save_wallet_failed. saveWallet runs the same save steps for a
 * wallet built elsewhere. createWalletByMnemonic only builds the wallet and hands it, with the
 * mnemonic, to the success screen without these save steps. Chain errors arrive in onSubscribe and
 * go to handleEosError.
 */
package com.melnetix.module.solana.activity.wallet.createwallet;

import android.content.Context;

import app.chain.error.ChainException;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import com.melnetix.module.common.http.rx.RxSchedulers;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.util.List;

import javax.inject.Inject;

import app.kit.core.res.R;

public class CreateSolanaWalletPresenter<V extends CreateSolanaWalletContract.View2> extends WalletPresenter<V> implements CreateSolanaWalletContract.Presenter<V> {

    /**
     * Arguments go straight to WalletPresenter; getContext, getNodeConfig, getPluginConfig and the
     * other helpers used below are inherited.
     */
    @Inject
    public CreateSolanaWalletPresenter(Context context, WalletApi eosApi, PluginProvider pluginProvider) {
        super(context, eosApi, pluginProvider);
    }

    @Override
    public void createWallet(final KeypairsBean keypairsBean, final String pwd) {

        // Type 0 is set before the plugin builds the wallet; the type-4 branch below checks the
        // type the returned wallet reports.
        keypairsBean.setWalletType(0);

        // A failed save is not signalled as an error: the map returns null and onNext handles it,
        // so onSubscribe only sees exceptions from the stream.
        applyRxSchedulers(getPluginConfig().getPlugin("solana")
                .createWallet(pwd, keypairsBean))
                .map(new Func1<BaseWalletAbstract, BaseWalletAbstract>() {
                    @Override
                    public BaseWalletAbstract call(BaseWalletAbstract wallet) {
                        // Stored before any save, so the empty password is kept even when the
                        // saves below fail.
                        PayPasswordManager.getInstance().savePassword(
                                getContext(), wallet.getBlockchain(), wallet.getAddress(), ""
                        );
                        // The lookup uses the key pair's address, not the returned wallet's; a
                        // match turns this into an update that keeps the stored record's id.
                        BaseWalletAbstract walletAbstract = getNodeConfig().findWallet(SolanaWalletInfoBean.class, keypairsBean.getAddress());
                        if (walletAbstract != null) {
                            wallet.setId(walletAbstract.getId());
                            // For a wallet of type 4, the first added-wallet entry whose chain
                            // number is "35" is removed and the identity saved; the break right
                            // after the removal also avoids iterating a list that has just
                            // changed.
                            if(wallet.getWalletType() == 4){
                                IdentityDb identity = getNodeConfig().getIdentity();
                                if(identity != null){
                                    List<IdentityInfo> infoList = identity.getAddedWallets();
                                    if(infoList != null && !infoList.isEmpty()){
                                        for(IdentityInfo info : infoList){
                                            if(String.valueOf(35).equals(info.getChainNo())){
                                                infoList.remove(info);
                                                getNodeConfig().saveIdentity(identity);
                                                break;
                                            }
                                        }
                                    }
                                }

                            }
                            // If updateWallet fails, saveWallet is tried but its result is ignored
                            // and null is still returned, so the view reports failure.
                            if (getNodeConfig().updateWallet(wallet)) {
                                setActiveWallet(new ActiveWallet(34, wallet.getAddress()));
                                return wallet;
                            } else {
                                getNodeConfig().saveWallet(wallet);
                            }
                        } else {
                            // Token markets are fetched with the id the wallet has after saving;
                            // both saves must succeed before the wallet is set active and
                            // returned.
                            if (getNodeConfig().saveWallet(wallet)) {
                                List<TokenMarketBean> markets = getPluginConfig().getPlugin("solana").getTokenMarkets(wallet.getId());
                                if (getNodeConfig().saveTokenMarkets(markets)) {
                                    setActiveWallet(new ActiveWallet(34, wallet.getAddress()));
                                    return wallet;
                                } else {
                                    getNodeConfig().saveWallet(wallet);
                                }
                            }
                        }
                        // Null reaches onNext, which shows save_wallet_failed.
                        return null;
                    }
                }).compose(RxSchedulers.transformer()).compose(((CreateSolanaWalletContract.View2) getView()).bindLifecycle())
                .subscribe(this.<BaseWalletAbstract>newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
                    // Passes the error to the parent callback first, then to handleEosError.
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(BaseWalletAbstract wallet) {
                        if (wallet != null) {
                            ((CreateSolanaWalletContract.View2) getView()).backUpMnemonicSuccess(wallet.getAddress());
                        } else {
                            showErrorRes(R.string.save_wallet_failed);
                        }
                    }
                }));
    }

    /**
     * Runs createWallet's new-wallet save sequence for a wallet that is already built: save the
     * wallet, fetch and save its token markets, set it active, then emit it. A failure at either
     * save emits null, which shows save_wallet_failed.
     */
    public void saveWallet(final BaseWalletAbstract wallet) {
        Observable.create(new Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                if (getNodeConfig().saveWallet(wallet)) {
                    List<TokenMarketBean> markets = getPluginConfig().getPlugin("solana").getTokenMarkets(wallet.getId());
                    if (getNodeConfig().saveTokenMarkets(markets)) {
                        setActiveWallet(new ActiveWallet(34, wallet.getAddress()));
                        subscriber.onNext(wallet);
                        subscriber.onCompleted();
                        return;
                    } else {
                        getNodeConfig().saveWallet(wallet);
                    }
                }
                // Reached when either save fails; onCompleted still follows, so the stream ends
                // normally rather than with an error.
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }).compose(RxSchedulers.transformer()).compose(((CreateSolanaWalletContract.View2) getView()).bindLifecycle())
                .subscribe(this.<BaseWalletAbstract>newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(BaseWalletAbstract wallet) {
                        if (wallet != null) {
                            ((CreateSolanaWalletContract.View2) getView()).backUpMnemonicSuccess(wallet.getAddress());
                        } else {
                            showErrorRes(R.string.save_wallet_failed);
                        }
                    }
                }));

    }

    @Override
    public void createWalletByMnemonic(final KeypairsBean keypairsBean, final String pwd) {
        // The key pair is flagged with setHashMn(true) and given type 0 before the plugin builds
        // the wallet.
        keypairsBean.setHashMn(true);

        keypairsBean.setWalletType(0);


        // Unlike createWallet there is no save step and no lifecycle binding; a null wallet goes
        // to the view's onError with save_wallet_failed.
        applyRxSchedulers(getPluginConfig().getPlugin("solana").createWallet(pwd, keypairsBean))
                .subscribe(this.<BaseWalletAbstract>newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(BaseWalletAbstract wallet) {
                        // The mnemonic comes from keypairsBean, not from the built wallet.
                        if (wallet != null) {
                            ((CreateSolanaWalletContract.View2) getView()).openCreateWalletSuccessActivity(wallet, keypairsBean.getMnemonic());
                        } else {
                            ((CreateSolanaWalletContract.View2) getView()).onError(R.string.save_wallet_failed);
                        }
                    }
                }));
    }
}
