/*
 * Presenter for the Alvitra screen that looks up one token's market entry. loadTokenMarket sends a
 * single symbol and a chain id to the node configuration's getTokenMarkets call and runs the
 * request through applyRxSchedulers. It then hands the first returned entry to the attached view's
 * updateTokenMarket. Construction only passes its dependencies on to WalletPresenter.
 */
package com.melnetix.module.main.ui.fragment.alvitra;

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

public class AssetDetailContract<V extends GenesisProto.GenesisState> extends WalletPresenter<V>
        implements GenesisProto.BtcTransferContract<V> {

    @Inject
    public AssetDetailContract(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadTokenMarket(int chainid, String symbol) {
        // Both lists are sent as JSON arrays with one element each; the symbol "PLM" is sent as
        // ["PLM"].
        List<String> addresss = new ArrayList<>();
        addresss.add("");

        List<String> symbols = new ArrayList<>();
        symbols.add(symbol);

        applyRxSchedulers(getNodeConfig().getTokenMarkets(new Gson().toJson(addresss), chainid, new Gson().toJson(symbols)))
                .subscribe(new BaseSubscriber<List<TokenMarketBean>>() {
                    @Override
                    public void onNext(List<TokenMarketBean> tokenMarketBeans) {
                        // A null or empty reply leaves the view unchanged, and when several
                        // entries come back, all but the first are ignored.
                        if (tokenMarketBeans != null && !tokenMarketBeans.isEmpty()) {

                            TokenMarketBean tokenMarketBean = tokenMarketBeans.get(0);

                            // For AlvitraFragment this lands in its updateTokenMarket, which fixes
                            // the matching entry's decimals.
                            getView().updateTokenMarket(tokenMarketBean);
                        }
                    }

                    @Override
                    public void onApiError(ApiException ex) {

                    }
                });
    }
}
