/*
 * Looks up one token's metadata for the Polkadot screen and hands the first match to the view.
 * loadToken sends getTokenList a JSON list holding a single empty string as the addresses and a
 * JSON list holding the symbol as the names, for the given chain number, then forwards only the
 * first returned bean to updateToken.
 */
package com.melnetix.module.main.ui.fragment.t0;

import android.content.Context;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class PolkadotPresenter<V extends PolkadotContract.View2> extends WalletPresenter<V> implements PolkadotContract.Presenter<V> {

    @Inject
    public PolkadotPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadToken(int chainId, String symbol) {
        List<String> adds = new ArrayList<>();
        adds.add("");
        List<String> names = new ArrayList<>();
        names.add(symbol);

        // Both lists are serialized with Gson, e.g. symbol "DOT" becomes the names string ["DOT"].
        applyRxSchedulers(getNodeConfig().getTokenList(new Gson().toJson(adds), chainId, new Gson().toJson(names))).subscribe(new BaseSubscriber<List<TokenMarketBean>>() {
            @Override
            public void onNext(List<TokenMarketBean> tokenMarketBeans) {
                // Empty results and failures are dropped silently, so the view keeps its current
                // decimals.
                if (null == tokenMarketBeans || tokenMarketBeans.isEmpty()) return;
                TokenMarketBean token = tokenMarketBeans.get(0);
                getView().updateToken(token);
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }
}
