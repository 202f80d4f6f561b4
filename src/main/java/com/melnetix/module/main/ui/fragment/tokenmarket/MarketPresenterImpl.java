/*
 * Presenter for the token market view. loadPage asks the node config for market data filtered by
 * one type and one address value. The request runs through applyRxSchedulers, and the first
 * returned token goes to the view's showToken. Errors are ignored, and an empty or null result
 * produces no call.
 */
package com.melnetix.module.main.ui.fragment.tokenmarket;

import android.content.Context;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

public class MarketPresenterImpl<V extends TokenMarketContract.TokenMarketView> extends WalletPresenter<V>
        implements TokenMarketContract.TokenMarketPresenter<V> {

    @Inject
    public MarketPresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }



    @Override
    public void loadPage(int type, String address) {
        // Both filters are sent as one-element lists serialised with Gson. Called with "RING", the
        // address filter becomes ["RING"].
        List<String> symbols = new ArrayList<>();
        symbols.add("");
        List<String> address1 = new ArrayList<>();
        address1.add(address);
        applyRxSchedulers(getNodeConfig().fetchTokenMarkets(new Gson().toJson(symbols), type,  new Gson().toJson(address1)))
                .subscribe(new BaseSubscriber<List<TokenMarketBean>>() {
                    @Override
                    public void onApiError(ApiException e) {

                    }

                    @Override
                    public void onNext(List<TokenMarketBean> beans) {
                        // Only the first element is used; any further results are discarded. The
                        // view must still be attached when the response arrives.
                        if (beans != null && !beans.isEmpty()){
                            TokenMarketBean bean = beans.get(0);
                            getView().showToken(bean);
                        }
                    }
                });
    }
}
