/*
 * Drives the Flow wallet creation screen. fetchAccount looks up an account on chain, and the three
 * wallet methods create or store a wallet through the "flow" plugin and the node config. Blocking
 * lookups and storage run on the io scheduler, and results reach the view through subscribers that
 * hide loading, show an error, or call a View2 method. saveWallet and activateWallet store the
 * wallet and, for a new one, its token markets before making it active. When any store step fails
 * they emit null, which shows save_wallet_failed. createWalletWithMnemonic stores nothing here; it
 * passes the new wallet and its mnemonic to the view.
 */
package com.melnetix.module.flow.activity.wallet.createwallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.flow.FlowWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.flow.FlowAccount;
import com.melnetix.module.common.utils.flow.FlowAddress;

import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import codec.hex.HexUtils;
import app.kit.core.res.R;

import java.util.List;

import javax.inject.Inject;

public class CreateFlowWalletPresenter <V extends CreateWalletContract.View2>
        extends WalletPresenter<V>
        implements CreateWalletContract.Presenter<V>  {

    @Inject
    public CreateFlowWalletPresenter(Context context, WalletApi api,
                                PluginProvider plugins) {
        super(context, api, plugins);
    }

    @Override
    public void fetchAccount(String address) {
        getView().showLoading();

        // The first observeOn moves the map's network lookup onto io; the second brings the result
        // back to the main thread so the view can be touched in onError and onNext.
        rx.Observable.just(address).observeOn(Schedulers.io())
                .map(addressString-> {
                    // The lambda reads the captured address, which is the same value
                    // Observable.just emits; the hex prefix is stripped before the FlowAddress is
                    // built.
                    FlowAddress flowAddress = new FlowAddress(HexUtils.stripHexPrefix(address));
                    return getFlowAccessApi().getAccountAtLatestBlock(flowAddress);
                }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FlowAccount>() {
                    // Both the error and the success path hide the loading indicator shown at the
                    // start, so it never stays on screen.
                    @Override
                    public void onError(ApiException e) {
                        getView().hideLoading();
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(FlowAccount flowAccount) {
                        getView().hideLoading();
                        getView().toNext(flowAccount);
                    }
                });
    }

    @Override
    public void saveWallet(KeypairsBean keypairs, String password) {
        keypairs.setWalletType(0);
        // The map below runs on io because the observeOn comes before it, keeping the password and
        // database work off the main thread.
        this.applyRxSchedulers(getPluginConfig().getPlugin("flow").createWallet(password, keypairs)
                .observeOn(Schedulers.io())
                .map(new Func1<BaseWalletAbstract, BaseWalletAbstract>() {
                    @Override
                    public BaseWalletAbstract call(BaseWalletAbstract bwa) {
                        // The chain and address are recorded with the pay password manager using
                        // an empty string, not the password parameter, as the stored value.
                        PayPasswordManager.getInstance().savePassword(getContext(), bwa.getBlockchain(), bwa.getAddress(), "");
                        // An existing Flow wallet stored for the keypair's address selects the
                        // update branch; otherwise the wallet is saved as new.
                        BaseWalletAbstract bwa1 = getNodeConfig().findWalletByClass(FlowWalletInfoBean.class, keypairs.getAddress());
                        if (bwa1 != null) {
                            // Reuse the id of the wallet already stored for this address
                            bwa.setId(bwa1.getId());
                            // On a successful update the wallet becomes active and is returned
                            // without storing token markets again.
                            if (getNodeConfig().updateWallet(bwa)) {
                                setActiveWallet(new ActiveWallet(42, bwa.getAddress()));
                                return bwa;
                            } else {
                                // After a failed update the wallet is saved again, but that result
                                // is ignored and execution falls through to return null; the
                                // token-market branch below fails the same way.
                                getNodeConfig().saveWallet(bwa);
                            }
                        } else if (getNodeConfig().saveWallet(bwa)) {
                            // Token markets are fetched with bwa.getId() read after the save, then
                            // stored in one call.
                            List<TokenMarketBean> list = getPluginConfig().getPlugin("flow")
                                    .getTokenMarkets(bwa.getId());

                            if (getNodeConfig().saveTokenMarkets(list)) {
                                setActiveWallet(new ActiveWallet(42, bwa.getAddress()));
                                return bwa;
                            } else {
                                getNodeConfig().saveWallet(bwa);
                            }
                        }
                        // A null result reaches onNext, which shows save_wallet_failed.
                        return null;
                    }
                })).subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
            // Chain errors go first to the base callback, then to handleEosError.
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                handleEosError(e);
            }

            @Override
            public void onNext(BaseWalletAbstract walletAbstract) {
                // isViewAttached guards only the success call; a null result shows the error
                // without that check.
                if (walletAbstract != null) {
                    if (isViewAttached()) {
                        getView().backUpMnemonicSuccess(walletAbstract.getAddress());
                    }
                } else showErrorRes(R.string.save_wallet_failed);
            }
        }));

    }

    /**
     * Marks the keypair with the mnemonic-hash flag and type 0, builds the wallet through the
     * plugin, and hands it with the keypair's mnemonic to the view.
     */
    @Override
    public void createWalletWithMnemonic(KeypairsBean keypairs, String password) {
        keypairs.setHashMn(true);
        keypairs.setWalletType(0);

        this.applyRxSchedulers(getPluginConfig().getPlugin("flow").createWallet(password, keypairs))
                .subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(BaseWalletAbstract walletAbstract) {
                        // A null wallet from the plugin shows save_wallet_failed rather than
                        // opening the success screen.
                        if (walletAbstract != null) {
                            if (isViewAttached()) {
                                getView().openCreateWalletSuccessActivity(walletAbstract,keypairs.getMnemonic());
                            }
                        }else showErrorRes(R.string.save_wallet_failed);
                    }
                }));
    }

    /**
     * Stores an already built wallet using the same steps as saveWallet's new-wallet branch: save
     * it, save its token markets, then make it active.
     */
    public void activateWallet(BaseWalletAbstract wallet) {
        this.applyRxSchedulers(rx.Observable.create(new rx.Observable.OnSubscribe<BaseWalletAbstract>() {
            @Override
            public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                // Each path that returns normally emits exactly one item and then completes; a
                // failure at any step ends with the null emitted below.
                if (getNodeConfig().saveWallet(wallet)) {
                    List<TokenMarketBean> list = getPluginConfig().getPlugin("flow")
                            .getTokenMarkets(wallet.getId());
                    if (getNodeConfig().saveTokenMarkets(list)) {
                        setActiveWallet(new ActiveWallet(42, wallet.getAddress()));
                        subscriber.onNext(wallet);
                        subscriber.onCompleted();
                        // The return keeps the success path from also emitting the null below.
                        return;
                    } else {
                        // Repeats the save after a failed token-market save and ignores its
                        // result, so the null below is still emitted.
                        getNodeConfig().saveWallet(wallet);
                    }
                }
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        })).subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                handleEosError(e);
            }

            @Override
            public void onNext(BaseWalletAbstract walletAbstract) {
                if (walletAbstract != null) {
                    if (isViewAttached()) {
                        getView().backUpMnemonicSuccess(walletAbstract.getAddress());
                    }
                } else showErrorRes(R.string.save_wallet_failed);
            }
        }));

    }


}
