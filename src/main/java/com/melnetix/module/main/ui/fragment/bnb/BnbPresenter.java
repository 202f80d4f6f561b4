/*
 * Looks up the active wallet's BNB account and copies its balances onto the token list before
 * handing the list back to the view's showTokenMarkets. The request goes through
 * BnbServiceHolder's service with retries and applyRxSchedulers, and both callbacks check
 * isViewAttached before touching the view.
 */
package com.melnetix.module.main.ui.fragment.bnb;

import android.content.Context;
import android.util.Log;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.bnb.BnbAccount;
import com.melnetix.module.common.bean.bnb.BnbAccountBalance;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import app.remote.api.WalletApi;
import dradador.BnbServiceHolder;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;

import java.util.List;

import javax.inject.Inject;

public class BnbPresenter<V extends BnbContract.View2> extends WalletPresenter<V> implements BnbContract.Presenter<V> {

    @Inject
    public BnbPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void showTokenMarkets(final List<TokenMarketBean> list) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        Log.e("dsfsdfsd", String.valueOf(activeWallet != null ? activeWallet.getAddress() : null));
        // Without an active wallet no request is made and the view is not called.
        if (activeWallet != null) {
            final String address = activeWallet.getAddress();

            // retry(3L) resubscribes to getAccount up to three more times after an error, so one
            // call can make four attempts.
            applyRxSchedulers(BnbServiceHolder.getInstance().getService().getAccount(address).retry(3L)).subscribe(newSubscriber(new
                    ResponseCallback<BnbAccount>() {

                        @Override
                        public void onSubscribe(ChainException d) {
                            super.onSubscribe(d);

                            // On a ChainException every token is shown with balance "0", so the
                            // view still prices and totals the list, all at zero.
                            if (isViewAttached()) {
                                for (TokenMarketBean tokenMarketBean : list) {
                                    tokenMarketBean.setBalance("0");
                                }

                                getView().showTokenMarkets(list);
                            }
                        }

                        @Override
                        public void onNext(BnbAccount result) {
                            if (result != null) {
                                List<BnbAccountBalance> balances = result.getBalances();
                                // A null account or an empty balance list leaves the tokens
                                // unchanged and does not call the view.
                                if (balances != null && !balances.isEmpty()) {
                                    for (TokenMarketBean tokenMarketBean : list) {
                                        boolean isSet = false;
                                        for (BnbAccountBalance bnbAccountBalance : balances) {
                                            // Symbols must match exactly, case included; if two
                                            // balances share a symbol the later one wins, and a
                                            // token with no match gets "0".
                                            if (bnbAccountBalance.getSymbol().equals(tokenMarketBean.getSymbol())) {
                                                isSet = true;
                                                tokenMarketBean.setBalance(bnbAccountBalance.getTotalBalance());
                                            }
                                        }

                                        if (!isSet) {
                                            tokenMarketBean.setBalance("0");
                                        }
                                    }

                                    // The tokens are updated either way, but the view only hears
                                    // about it when the returned account is the queried address,
                                    // compared without case.
                                    if (result.getAddress().equalsIgnoreCase(address)) {
                                        if (isViewAttached()) {
                                            getView().showTokenMarkets(list);
                                        }
                                    }
                                }
                            }
                        }
                    }));
        }
    }
}
