/*
 * Presenter that loads market candles and paged trade records over the wallet API and hands the
 * results to an attached view. Each load builds a request from the node configuration and runs it
 * through the shared schedulers. It delivers through a subscriber that checks the view is still
 * attached before calling back. Trade pages need the active wallet account, which is fetched once
 * and kept in a field. Their prices and times are rewritten in place before delivery.
 */
package com.melnetix.module.eos.activity.resources;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.eos.market.EosMarketPair;
import com.melnetix.module.common.bean.eos.market.KLineEntity;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

public class EosRamPresenter<V extends EosRamContract.View2> extends WalletPresenter<V> implements EosRamContract.Presenter<V> {

    @Inject
    public EosRamPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * Cached active account. It stays null until loadRecentTrades first finds a wallet, and it is
     * looked up again on later calls while it is still null.
     */
    private EosAccountBean account;
    @Override
    public void loadTradePrice(String pair) {
        // Requests the range from local midnight to now in epoch seconds. The elapsed seconds go
        // in the fourth argument, the place loadKline fills with its bucket length. At 10:00 both
        // the range length and that argument are 36000.
        long time = System.currentTimeMillis() / 1000;
        long start = TimeUtils.getTodayStart().getTime() / 1000;
        applyRxSchedulers(getNodeConfig().getEosMarketKline(pair, String.valueOf(start), String.valueOf(time),
                String.valueOf(time - start)).map(s -> s.getData())).subscribe(new BaseSubscriber<List<KLineEntity>>(getContext()) {
            @Override
            public void onError(ApiException e) {
                handleError(e, false);
            }

            @Override
            public void onNext(List<KLineEntity> kLineEntities) {
                if (isViewAttached()) {
                    getView().returnTradePrice(kLineEntities);
                }
            }
        });
    }

    @Override
    public void loadKline(boolean showPro,String pair, long time) {
        long nowTime = System.currentTimeMillis() / 1000;
        // Start lies 1000 buckets before now: with time 60 the range opens 60000 seconds, about
        // 16.7 hours, back. The raw Observable is kept so either subscriber below can attach to
        // it.
        rx.Observable subscription=applyRxSchedulers(getNodeConfig().getEosMarketKline(pair, String.valueOf(nowTime - 1000 * time),
                String.valueOf(nowTime), String.valueOf(time)).map(s -> s.getData()));
        // With showPro the progress subscriber is used, and its own onError runs before the shared
        // error handling.
        if (showPro){
            subscription.subscribe(new ProgressSubscriber<List<KLineEntity>>(getContext()) {
                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    handleError(e, false);
                }

                @Override
                public void onNext(List<KLineEntity> kLineEntities) {
                    if (isViewAttached()) {
                        getView().returnEosMarkeKline(kLineEntities);
                    }
                }
            });
        }else {
            subscription.subscribe(new BaseSubscriber<List<KLineEntity>>(getContext()) {
                @Override
                public void onError(ApiException e) {
                    handleError(e, false);
                }

                @Override
                public void onNext(List<KLineEntity> kLineEntities) {
                    if (isViewAttached()) {
                        getView().returnEosMarkeKline(kLineEntities);
                    }
                }
            });
        }


    }

    @Override
    public void loadRecentTrades(boolean isLoadMore, String pair, int pageIndex, String tokenFrom, String tokenTo) {
        // Loads the wallet lazily. If none exists the view still gets a null page, so its refresh
        // indicators can finish.
        if (account == null)
            account = getActiveEosWallet();
        if (account == null) {
            if (isViewAttached()) {
                getView().returnEosMarketPair(null, isLoadMore);
            }
            return;
        }
        // Page size is fixed at 10 and the offset is pageIndex times 10, so page 2 asks from
        // offset 20.
        applyRxSchedulers(getNodeConfig().getEosMarketPair(pair, "10", String.valueOf(pageIndex * 10), account.getAccountName(), "1", "10",tokenFrom,tokenTo)).map(eosMarketPairResponse -> {
            EosMarketPair.DataBean dataBean = eosMarketPairResponse.getData();
            List<EosMarketPair.DataBean.RecentBean> recentBeans = dataBean.getAccount();
            if (recentBeans != null && !recentBeans.isEmpty()) {
                for (EosMarketPair.DataBean.RecentBean recentBean : recentBeans) {
                    // Times arrive as text in the given pattern and leave as Unix seconds.
                    recentBean.setTime(TimeUtils.toUnixSeconds(recentBean.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    // RAM prices are shown per KB
                    if ("eos_ram".equals(pair)) {
                        // eos_ram prices are multiplied by 1024 and truncated to 4 decimals:
                        // 0.0001234 becomes 0.1263616, shown as 0.1263.
                        recentBean.setPrice(new BigDecimal(recentBean.getPrice()).multiply(new BigDecimal("1024")).setScale(4, RoundingMode.DOWN).toPlainString());
                    }else {
                        // Other pairs keep their unit, truncated to 6 decimals, and take their
                        // quota from the from field.
                        recentBean.setPrice(new BigDecimal(recentBean.getPrice()).setScale(6, RoundingMode.DOWN).toPlainString());
                        recentBean.setQuota(recentBean.getFrom());
                    }
                }
            }
            List<EosMarketPair.DataBean.RecentBean> recentBeans2 = dataBean.getRecent();
            if (recentBeans2 != null && !recentBeans2.isEmpty()) {
                for (EosMarketPair.DataBean.RecentBean recentBean : recentBeans2) {
                    // Rows of the general recent list get action 2, while the account rows above
                    // keep whatever action the server sent.
                    recentBean.setAction(2);
                    recentBean.setTime(TimeUtils.toUnixSeconds(recentBean.getTime(), "yyyy-MM-dd HH:mm:ss"));

                    if ("eos_ram".equals(pair)) {
                        recentBean.setPrice(new BigDecimal(recentBean.getPrice()).multiply(new BigDecimal("1024")).setScale(4, RoundingMode.DOWN).toPlainString());
                    }else {
                        recentBean.setPrice(new BigDecimal(recentBean.getPrice()).setScale(6, RoundingMode.DOWN).toPlainString());
                        recentBean.setQuota(recentBean.getFrom());
                    }
                }
            }
            return dataBean;
        }).subscribe(new BaseSubscriber<EosMarketPair.DataBean>() {
            @Override
            public void onNext(EosMarketPair.DataBean dataBean) {
                if (isViewAttached()) {
                    getView().returnEosMarketPair(dataBean, isLoadMore);
                }
            }

            @Override
            public void onError(ApiException e) {
               // After the shared error handling the view gets null, so pending refresh or
               // load-more indicators can close.
               handleError(e, false);
                if (isViewAttached()) {
                    getView().returnEosMarketPair(null, isLoadMore);
                }
            }
        });

    }


}
