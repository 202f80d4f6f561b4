/*
 * Fetches one page of market records for a market type and code, rewrites each record's time and
 * price in place, and passes the page to the view with the caller's buy mode. Records come thirty
 * at a time, starting at page times thirty. The account list and the recent list are both
 * normalised. A failed load still reaches the view as a null page.
 */
package com.melnetix.module.eos.activity.resources;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.eos.market.EosMarketPair;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.TimeUtils;

import app.remote.api.WalletApi;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public class EosMarketPresenter<V extends EosMarketContract.View2> extends WalletPresenter<V>
    implements EosMarketContract.Presenter<V>{

    @Inject
    public EosMarketPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadMarketPair(String marketType, String code, int page , boolean isBuyMode , String start , String end) {
        // The page size is fixed at "30" and the offset is page * 30, e.g. page 2 asks from offset
        // "60"; start and end are passed through unchanged.
        applyRxSchedulers(getNodeConfig().getEosMarketPair(marketType, "1", "0", code, "30", String.valueOf(page * 30),start , end)).map(eosMarketPair -> {
            EosMarketPair.DataBean dataBean = eosMarketPair.getData();
            List<EosMarketPair.DataBean.RecentBean> account = dataBean.getAccount();
            // A null or empty list is skipped, so the page is returned with that list untouched.
            if(account != null && !account.isEmpty()){
                for (EosMarketPair.DataBean.RecentBean accountBean : account) {
                    // Only entries in the account list get action 0; entries in the recent list
                    // keep the action they arrived with.
                    accountBean.setAction(0);
                    // The time string in "yyyy-MM-dd HH:mm:ss" form is replaced by the result of
                    // TimeUtils.toUnixSeconds.
                    accountBean.setTime(TimeUtils.toUnixSeconds(accountBean.getTime() ,"yyyy-MM-dd HH:mm:ss"));
                    if("eos_ram".equals(marketType)){
                        // For eos_ram the price is multiplied by 1024 and cut to four decimals,
                        // e.g. "0.00012345" gives 0.1264128 and then "0.1264".
                        accountBean.setPrice(new BigDecimal(accountBean.getPrice()).multiply(new BigDecimal("1024")).setScale(4 , BigDecimal.ROUND_DOWN).toPlainString());
                    } else{
                        // For other markets the price is only cut to six decimals, e.g.
                        // "1.23456789" becomes "1.234567", and the from value is copied into
                        // quota.
                        accountBean.setPrice(new BigDecimal(accountBean.getPrice()).setScale(6 , BigDecimal.ROUND_DOWN).toPlainString());
                        accountBean.setQuota(accountBean.getFrom());
                    }
                }
            }

            List<EosMarketPair.DataBean.RecentBean> notAccount = dataBean.getRecent();

            if(notAccount != null && !notAccount.isEmpty()){
                for (EosMarketPair.DataBean.RecentBean accountBean : notAccount) {
                    // The recent list gets the same time and price rewrite as the account list,
                    // without the action reset.
                    accountBean.setTime(TimeUtils.toUnixSeconds(accountBean.getTime() , "yyyy-MM-dd HH:mm:ss"));
                    if("eos_ram".equals(marketType)){
                        accountBean.setPrice(new BigDecimal(accountBean.getPrice()).multiply(new BigDecimal("1024")).setScale(4 , BigDecimal.ROUND_DOWN).toPlainString());
                    } else{
                        accountBean.setPrice(new BigDecimal(accountBean.getPrice()).setScale(6 , BigDecimal.ROUND_DOWN).toPlainString());
                        accountBean.setQuota(accountBean.getFrom());
                    }
                }
            }

            return dataBean;
        }).subscribe(new BaseSubscriber<EosMarketPair.DataBean>(getContext()) {
            @Override
            public void onNext(EosMarketPair.DataBean dataBean) {
                if(isViewAttached()){
                    getView().returnEosMarketPair(dataBean ,isBuyMode);
                }
            }

            @Override
            public void onError(ApiException e) {
                // After handleError the view is still called, with a null page and the same mode
                // flag.
                handleError(e, false);
                if(isViewAttached()){
                    getView().returnEosMarketPair(null,isBuyMode);
                }
            }
        });
    }
}
