/*
 * Searches stored market tokens by keyword and chain type and marks the ones the user already
 * holds before showing them. searchToken queries the node config and, in a map step, copies each
 * held token's position and tmId onto its matching results. It then hands the list to the view, or
 * shows a toast on error.
 */
package com.melnetix.module.main.ui.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchTokenPresenter<V extends SearchTokenContract2.View2> extends WalletPresenter<V>
        implements SearchTokenContract2.Presenter<V> {


    @Inject
    public SearchTokenPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void searchToken(final String keyword, final ArrayList<TokenMarketBean> tokens, final int type) {
        // Returns with no callback at all when there is no node config, no attached view, or a
        // null held list. An empty held list still runs the query, with no results marked.
        if (getNodeConfig() == null || !isViewAttached() || tokens == null) {
            return;
        }
        // The marks are written onto the beans the query emitted, and that same list goes to the
        // view.
        applyRxSchedulers(getNodeConfig().getTokenMarketsByType(keyword, type).map(new Func1<List<TokenMarketBean>, List<TokenMarketBean>>() {
            @Override
            public List<TokenMarketBean> call(List<TokenMarketBean> list) {
                if (list != null && !list.isEmpty()) {
                    for (TokenMarketBean token : tokens) {
                        for (TokenMarketBean marketToken : list) {
                            // A held token counts only when its own type equals the searched type
                            // and its symbol matches. If it has an address, that must also equal
                            // the market address; without one, every same-symbol entry is marked.
                            // Example: held USDT at 0xA marks market USDT 0xA but not USDT 0xB,
                            // while held USDT with no address marks both. A later held match
                            // overwrites an earlier one.
                            if (token.getType() == type && marketToken.getSymbol().equals(token.getSymbol())) {
                                if (!TextUtils.isEmpty(token.getAddress())) {
                                    if (token.getAddress().equals(marketToken.getAddress())) {
                                        marketToken.setPosition(token.getPosition());
                                        marketToken.setTmId(token.getTmId());
                                    }
                                } else {
                                    marketToken.setPosition(token.getPosition());
                                    marketToken.setTmId(token.getTmId());
                                }
                            }
                        }
                    }
                }
                return list;
            }
        }))
                .subscribe(new BaseSubscriber<List<TokenMarketBean>>() {

                    @Override
                    public void onError(ApiException e) {
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(List<TokenMarketBean> tokenMarketBeans) {
                        // Checked again because the view may detach while the query runs.
                        if (isViewAttached()) {
                            getView().returnSearchToken(tokenMarketBeans);
                        }
                    }
                });
    }
}
