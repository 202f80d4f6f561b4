/*
 * Creates a BTC wallet for the create-wallet screen and later saves it. createWallet builds the
 * wallet through BtcWalletManager, sets the chosen name on it, and passes the wallet and its
 * getMnemonic value to the view without saving anything. saveWalletInfo runs once the screen gets
 * its session event: it writes the wallet, then a BTC token market entry keyed by the wallet id,
 * then sets the active wallet and reports the active address. Both pipelines run through
 * applyRxSchedulers and a ProgressSubscriber, and they call the view only while it is attached.
 */
package com.melnetix.module.btc.ui.activity.createbtcwallet;

import android.content.Context;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.wallet.BtcWalletManager;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import javax.inject.Inject;

import com.wallet.core.btc.R;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class CreateBtcWalletPresenter<V extends CreateBtcWalletContract.View2> extends WalletPresenter<V> implements CreateBtcWalletContract.Presenter<V> {

    @Inject
    public CreateBtcWalletPresenter(Context context, WalletApi walletService, PluginProvider pluginConfig) {
        super(context, walletService, pluginConfig);

    }

    @Override
    public void createWallet(final Context context, final String walletName, final String password, final int type) {
        // type is the activity's addressType, 0 or 1 from its dialog. The map sets walletName on
        // the first element before the pair reaches the view, and a null pair from the manager
        // passes on as null.
        applyRxSchedulers(BtcWalletManager.createBtcWallet(context, walletName, password, type)
                .map(new Func1<Pair<BtcWalletInfoBean, KeypairsBean>, Pair<BtcWalletInfoBean, KeypairsBean>>() {
                    @Override
                    public Pair<BtcWalletInfoBean, KeypairsBean> call(Pair<BtcWalletInfoBean, KeypairsBean> walletInfoBeanKeypairsBeanPair) {
                        if (walletInfoBeanKeypairsBeanPair != null) {
                            BtcWalletInfoBean walletInfoBean = walletInfoBeanKeypairsBeanPair.first;
                            walletInfoBean.setWalletName(walletName);
                            return new Pair<>(walletInfoBean, walletInfoBeanKeypairsBeanPair.second);
                        } else {
                            return null;
                        }

                    }
                }))
                .subscribe(new ProgressSubscriber<Pair<BtcWalletInfoBean, KeypairsBean>>(getContext()) {
                    @Override
                    public void onNext(Pair<BtcWalletInfoBean, KeypairsBean> walletInfoBeanKeypairsBeanPair) {
                        // A null pair shows save_wallet_failed instead of calling the view. A
                        // successful result is dropped silently when the view is detached.
                        if (walletInfoBeanKeypairsBeanPair != null) {
                            if (isViewAttached())
                                getView().returnCreateBtcWalletInfoSuccessful(walletInfoBeanKeypairsBeanPair.first, walletInfoBeanKeypairsBeanPair.second.getMnemonic());
                        } else {
                            showErrorRes(R.string.save_wallet_failed);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        super.onError(ex);
                        handleError(ex, false);
                        showErrorMessage(ex.getLocalizedMessage());
                    }
                });
    }

    /**
     * Called when the session event arrives after backup. saveWallet must succeed before the BTC
     * token entry is written. Every failure path emits null, which is shown as save_wallet_failed,
     * and then completes.
     */
    public void saveWalletInfo(final BtcWalletInfoBean walletInfoBean){
        applyRxSchedulers(Observable.create(new Observable.OnSubscribe<BtcWalletInfoBean>() {
            @Override
            public void call(Subscriber<? super BtcWalletInfoBean> subscriber) {
                // Save order matters: the token entry uses walletInfoBean.getId(), so it is
                // written only after saveWallet returns true.
                if (walletInfoBean != null) {
                    boolean suc = getNodeConfig().saveWallet((BaseWalletAbstract) walletInfoBean);
                    if (suc) {
                        // The BTC entry is keyed by the wallet id through setTmId; decimals 10 and
                        // type 6 are fixed values written for every wallet.
                        TokenMarketBean btc = new TokenMarketBean();
                        btc.setTmId(walletInfoBean.getId());
                        btc.setAlias("BTC");
                        btc.setSymbol("BTC");
                        btc.setDecimals(10);
                        btc.setName("Bitcoin");
                        btc.setImg("http://cdn.example/token-logo/BTC_Bitcoin.png");
                        btc.setType(6);
                        boolean save_tm = getNodeConfig().saveTokenMarket(btc);
                        if (save_tm) {
                            // The active wallet switches only after both saves succeed, and only
                            // this path emits a non-null wallet.
                            setActiveWallet(new ActiveWallet(5, walletInfoBean.getActiveAddress()));
                            subscriber.onNext(walletInfoBean);
                            subscriber.onCompleted();
                        } else {
                            getNodeConfig().saveWallet((BaseWalletAbstract) walletInfoBean);
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }
                    } else {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                } else {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        })).subscribe(new ProgressSubscriber<BtcWalletInfoBean>(getContext()){
            @Override
            public void onNext(BtcWalletInfoBean btcWalletInfoBean) {
                // On success the active address goes to the view, which logs it and opens the main
                // screen; null shows save_wallet_failed.
                if (btcWalletInfoBean != null) {
                    if (isViewAttached())
                        getView().returnBackUpMnCodeSuccess(btcWalletInfoBean.getActiveAddress());
                } else {
                    showErrorRes(R.string.save_wallet_failed);
                }
            }

            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                handleError(ex, false);
                showErrorMessage(ex.getLocalizedMessage());
            }
        });
    }





}
