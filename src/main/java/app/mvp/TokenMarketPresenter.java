/*
 * Refreshes market data for a list of token beans and hands the list back to the view, and saves
 * wallets through the node config. saveTokenMarkets gathers the beans' aliases and requests market
 * data for them. TickerUpdateFunc then writes the returned tickers onto the same bean objects
 * before the view receives them.
 */
package app.mvp;

import android.content.Context;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

public class TokenMarketPresenter<V extends TokenMarketContract.TokenMarketView>
        extends WalletPresenter<V> implements TokenMarketContract.TokenMarketPresenterContract<V> {

    @Inject
    public TokenMarketPresenter(Context context, WalletApi walletApi, PluginProvider config) {
        super(context, walletApi, config);
    }

    @Override
    public void saveTokenMarkets(List<TokenMarketBean> beans) {
        // A null or empty list makes no request and gives the view no callback.
        if (beans != null && !beans.isEmpty()) {
            // 收集别名后请求行情，再把行情写回 beans
            applyRxSchedulers(rx.Observable.from(beans).collect((rx.functions.Func0<List>) () -> new ArrayList<>(), (mutableList, bean) -> {
                mutableList.add(bean.getAlias());
            }).flatMap(aliases -> getNodeConfig().getTokenMarket(new Gson().toJson(aliases))).map(new TickerUpdateFunc(beans)))
                    .subscribe(new BaseSubscriber<List<TokenMarketBean>>() {
                        @Override
                        public void onApiError(ApiException apiException) {
                            // After the error toast, the view still receives the beans it passed
                            // in, so it is called back whether or not the request succeeds.
                            handleErrorWithToast(apiException);
                            if (isViewAttached()) {
                                getView().onTokenMarketsSaved(beans);
                            }
                        }

                        @Override
                        public void onNext(List<TokenMarketBean> t) {
                            if (isViewAttached()) {
                                getView().onTokenMarketsSaved(t);
                            }
                        }

                    });
        }
    }

    /**
     * Passes the wallet straight to the node config's saveWallet, with no null check on the node
     * config.
     */
    public void saveWallet(BaseWalletAbstract wallet) {
        getNodeConfig().saveWallet(wallet);
    }
}
