/*
 * Presenter that creates a mnemonic wallet in the background and later stores it together with two
 * default token entries. createWallet asks OntWalletHelper for a new wallet and key pair, sets the
 * name and type, and passes the wallet and mnemonic to the view without storing anything.
 * saveOntWallet is called separately: it inserts the wallet, adds two token market rows tied to
 * its id, marks it active and reports the address through backUpMnemonicSuccess. Both methods run
 * through applyRxSchedulers with a ProgressSubscriber and treat a null result as
 * save_wallet_failed.
 */
package com.melnetix.module.ont.ui.wallet.createontwallet;

import android.content.Context;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.ont.OntWalletHelper;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import javax.inject.Inject;

import v.wallet.module.ont.R;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class CreateOntWalletPresenter<V extends CreateOntWalletContract.CreateOntWalletView> extends WalletPresenter<V> implements CreateOntWalletContract.CreateOntWalletPresenterContract<V> {

    @Inject
    public CreateOntWalletPresenter(Context context, WalletApi service, PluginProvider accountPlugin) {
        super(context, service, accountPlugin);
    }

    public void saveOntWallet(final OntWalletInfoBean wallet) {
        // The work sits inside Observable.create, so nothing runs until the subscribe below. Every
        // path ends with onNext followed by onCompleted, and a null value means failure.
        applyRxSchedulers(Observable.create(new Observable.OnSubscribe<OntWalletInfoBean>() {
            @Override
            public void call(Subscriber<? super OntWalletInfoBean> subscriber) {
                if (getNodeConfig().insertWallet(wallet)) {
                    // The wallet is read back by class and address to get its stored id, which
                    // both token rows then use as tmId.
                    BaseWalletAbstract walletInfo = getNodeConfig().findWalletByClass(OntWalletInfoBean.class, wallet.getAddress());
                    // First token row: type 5, gas limit stored as the string "20000", 9 decimals
                    // and a contract hash taken from AppConfigUtils.
                    TokenMarketBean ontTokenMarketBean = new TokenMarketBean();
                    ontTokenMarketBean.setTmId(walletInfo.getId());
                    ontTokenMarketBean.setAlias("ONT");
                    ontTokenMarketBean.setSymbol("ONT");
                    ontTokenMarketBean.setType(5);
                    ontTokenMarketBean.setName("OntologyToken");
                    ontTokenMarketBean.setGasLimit("20000");
                    ontTokenMarketBean.setDecimals(9);
                    ontTokenMarketBean.setAddress(AppConfigUtils.getContractHashTwo());
                    ontTokenMarketBean.setImg("http://static.wallet.example/token-logo/ONT_OntologyNetworkONTToken.png");

                    // Second row with the same tmId, type and gas limit, but 18 decimals and the
                    // other contract hash from AppConfigUtils.
                    TokenMarketBean ongTokenMarketBean = new TokenMarketBean();
                    ongTokenMarketBean.setTmId(walletInfo.getId());
                    ongTokenMarketBean.setAlias("ONG");
                    ongTokenMarketBean.setSymbol("ONG");
                    ongTokenMarketBean.setType(5);
                    ongTokenMarketBean.setName("OntologyGas");
                    ongTokenMarketBean.setGasLimit("20000");
                    ongTokenMarketBean.setDecimals(18);
                    ongTokenMarketBean.setAddress(AppConfigUtils.getContractHashOne());
                    ongTokenMarketBean.setImg("http://static.wallet.example/token-logo/5_ONG.png");

                    // && short-circuits, so if the first insert fails the second is never tried.
                    // Only when both inserts succeed does the wallet become active and get
                    // emitted.
                    if (getNodeConfig().insertTokenMarket(ontTokenMarketBean) && getNodeConfig().insertTokenMarket(ongTokenMarketBean)) {
                        setActiveWallet(new ActiveWallet(4, walletInfo.getAddress()));
                        subscriber.onNext(wallet);
                        subscriber.onCompleted();
                        return;
                    } else {
                        // A failed token insert removes the wallet again, so the caller receives
                        // null.
                        getNodeConfig().deleteWallet(walletInfo);
                    }
                }
                // Reached when the wallet insert failed, or when a token insert failed and the
                // wallet was deleted.
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        })).subscribe(new ProgressSubscriber<OntWalletInfoBean>(getContext()) {
            @Override
            public void onNext(OntWalletInfoBean ontWalletInfoBean) {
                // Null means the save failed. A non-null wallet reaches the view only while the
                // view is attached.
                if (ontWalletInfoBean != null) {
                    if (isViewAttached()) {
                        getView().backUpMnemonicSuccess(ontWalletInfoBean.getAddress());
                    }
                } else {
                    showErrorRes(R.string.save_wallet_failed);
                }
            }

            @Override
            public void onError(ApiException e) {
                // ProgressSubscriber's own error handling runs first, then the exception's
                // localized message is shown.
                super.onError(e);
                showErrorMessage(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void createWallet(Context context, final String name, final String password) {
        // OntWalletHelper produces the wallet and its key pair, and the map step below fills in
        // the screen's data before subscribers see it.
        applyRxSchedulers(OntWalletHelper
                .createMnemonicWallet(context, name, password).map(new Func1<Pair<OntWalletInfoBean, KeypairsBean>, Pair<OntWalletInfoBean, KeypairsBean>>() {
                    @Override
                    public Pair<OntWalletInfoBean, KeypairsBean> call(Pair<OntWalletInfoBean, KeypairsBean> result) {
                        // Returns null when the helper gave no result or no node config exists,
                        // and onNext turns that null into save_wallet_failed.
                        if (result != null && getNodeConfig() != null) {
                            OntWalletInfoBean ontWalletInfoBean = result.first;
                            ontWalletInfoBean.setWalletName(name);
                            // Sets the name passed in from the screen and wallet type 1 on the
                            // created wallet.
                            ontWalletInfoBean.setWalletType(1);
                            // A new Pair is built around the updated wallet while the key pair
                            // passes through unchanged.
                            return new Pair<>(ontWalletInfoBean, result.second);
                        }
                        return null;
                    }
                })).subscribe(new ProgressSubscriber<Pair<OntWalletInfoBean, KeypairsBean>>(getContext()) {
            @Override
            public void onNext(Pair<OntWalletInfoBean, KeypairsBean> ontWalletInfoBeans) {
                if (ontWalletInfoBeans != null) {
                    if (isViewAttached()) {
                        // Only the mnemonic from the key pair goes to the view. The wallet is
                        // stored later, by saveOntWallet.
                        getView().returnCreateOntWalletInfoSuccessful(ontWalletInfoBeans.first, ontWalletInfoBeans.second.getMnemonic());
                    }
                } else {
                    // A null pair from the map step reports the same save failure message as
                    // saveOntWallet.
                    showErrorRes(R.string.save_wallet_failed);
                }
            }

            @Override
            public void onError(ApiException e) {
                // The base subscriber handles the error first, then its localized message is
                // shown.
                super.onError(e);
                showErrorMessage(e.getLocalizedMessage());
            }
        });
    }
}
