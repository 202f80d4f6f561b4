/*
 * Fetches market data for one token symbol and passes the first entry of the reply to the view
 * through updateToken. The other methods the fragment calls on it, such as getPoint and
 * saveTokenMarket, come from its superclass chain. A null or empty reply leaves the view
 * untouched.
 */
package com.melnetix.module.main.ui.fragment.tortaria;

import android.content.Context;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Tortaria2Presenter<V extends TortariaContract.View2> extends WalletPresenter<V> implements TortariaContract.Presenter<V> {

    @Inject
    public Tortaria2Presenter(Context mContext, WalletApi mEOSApi, PluginProvider mPluginsFactory) {
        super(mContext, mEOSApi, mPluginsFactory);
    }

    @Override
    public void loadTokenMarket(final int id, String token) {
        List<String> gateways = new ArrayList<>();
        gateways.add("");
        List<String> symbols = new ArrayList<>();
        symbols.add(token);
        // Both lists are serialized by Gson into JSON arrays. With the fragment's call, the symbol
        // list holds the single symbol that fragment passes in.
        applyRxSchedulers(getNodeConfig().fetchTokenMarkets(new Gson().toJson(gateways), id, new Gson().toJson(symbols)))
                .subscribe(new BaseSubscriber<List<TokenMarketBean>>() {
                    @Override
                    public void onNext(List<TokenMarketBean> tokenMarkets) {
                        // Only the first entry is used. Any further entries in the reply are
                        // ignored.
                        if (tokenMarkets != null && !tokenMarkets.isEmpty()) {
                            TokenMarketBean marketBean = tokenMarkets.get(0);
                            getView().updateToken(marketBean);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                    }
                });
    }
}
