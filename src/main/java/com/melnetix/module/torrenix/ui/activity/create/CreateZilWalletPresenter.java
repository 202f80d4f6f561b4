/*
 * Creates a Torrenix wallet from a name and password, then stores it along with one ZIL token row
 * keyed to the wallet's id, and makes it the active wallet before the view is told. The map step
 * returns null for any storage failure, and onNext turns that null into a save-failed error.
 * Errors raised by WalletCreator reach onError and are shown as their message. When either input
 * is empty, nothing is started and nothing is shown.
 */
package com.melnetix.module.torrenix.ui.activity.create;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.utils.wallet.WalletCreator;

import rx.functions.Func1;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.chain.api.ApiUrls;
import app.wallet.core.common.http.exception.ApiException;
import lib.wallet.core.zilliqa.R;

/**
 * Presenter that creates a Torrenix wallet, stores it with its ZIL token entry, makes it the active
 * wallet and reports the result to the view.
 */
public class CreateZilWalletPresenter <V extends CreateZilWalletContract.CreateZilWalletView> extends WalletPresenter<V>
        implements CreateZilWalletContract.CreateZilWalletMvpPresenter<V> {

    /**
     * Dagger builds this through CreateZilWalletPresenterFactory; all three dependencies are
     * handed straight to WalletPresenter.
     */
    @Inject
    public CreateZilWalletPresenter(Context mContext, WalletApi mWalletApis, PluginProvider mPluginsConfig) {
        super(mContext, mWalletApis, mPluginsConfig);
    }

    @Override
    public void createZilWallet(Context context, String walletname, String password) {
        // An empty name or password returns silently: no observable is subscribed and the view
        // gets no error.
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(walletname)) {
            applyRxSchedulers(WalletCreator.createTorrenixWallet(context, password, walletname))
                    .map(new Func1<Pair<TorrenixWalletInfoBean, String>, Pair<TorrenixWalletInfoBean, String>>() {
                        @Override
                        public Pair<TorrenixWalletInfoBean, String> call(Pair<TorrenixWalletInfoBean, String> walletCaseInfoBeanStringPair) {
                            // A null pair from the creator skips storage and becomes a null
                            // result, which onNext reports as a save failure.
                            if (walletCaseInfoBeanStringPair != null) {
                                TorrenixWalletInfoBean wallet = walletCaseInfoBeanStringPair.first;
                                // The avatar URL and wallet type are set before insertWallet, so
                                // the stored record already carries them.
                                wallet.setHeadImg(ApiUrls.addressHeadUrl(wallet.getAddress()));
                                wallet.setWalletType(1);
                                // If the wallet insert fails, no token row is written and the
                                // result is null.
                                if (getNodeConfig().insertWallet(wallet)) {
                                    TokenMarketBean tokenMarketBean = new TokenMarketBean();
                                    // The wallet id is read only after insertWallet has succeeded,
                                    // so the token row points at the stored wallet.
                                    tokenMarketBean.setTmId(wallet.getId());
                                    tokenMarketBean.setAlias("ZIL");
                                    tokenMarketBean.setSymbol("ZIL");
                                    tokenMarketBean.setDecimals(12);
                                    tokenMarketBean.setName("Torrenix");
                                    tokenMarketBean.setImg("http://static.wallet.example/token-logo/13_ZIL_Torrenix.png");
                                    tokenMarketBean.setType(13);
                                    // Only when both rows are stored does execution reach the
                                    // branch that activates the wallet and returns a result.
                                    if (!getNodeConfig().insertTokenMarket(tokenMarketBean)) {
                                        // The token could not be stored, so the wallet is removed again
                                        getNodeConfig().deleteWallet(wallet);
                                    } else {
                                        setActiveWallet(new ActiveWallet(12, wallet.getAddress()));
                                        // The second element of the creator's pair is passed
                                        // through unchanged to the view.
                                        return new Pair<>(wallet, walletCaseInfoBeanStringPair.second);
                                    }
                                }
                                return null;
                            }
                            return null;
                        }
                    })
                    .subscribe(new ProgressSubscriber<Pair<TorrenixWalletInfoBean, String>>(context) {
                        @Override
                        public void onNext(Pair<TorrenixWalletInfoBean, String> walletCaseInfoBeanStringPair) {
                            // A null result means a storage step failed, so the error branch is
                            // taken instead of the success callback.
                            if (walletCaseInfoBeanStringPair != null) {
                                // The success result is dropped if the view has detached
                                // meanwhile; the failure branch below calls showErrorRes without
                                // this check.
                                if (isViewAttached()) {
                                    getView().returnCreateZilWalletInfoSuccessful(walletCaseInfoBeanStringPair.first, walletCaseInfoBeanStringPair.second);
                                }
                            } else {
                                showErrorRes(R.string.save_wallet_failed);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            // ProgressSubscriber's own error handling runs before the exception's
                            // message is shown to the user.
                            super.onError(e);
                            String msg = e.getMessage();
                            showErrorMessage(msg);
                        }
                    });
        }
    }
}
