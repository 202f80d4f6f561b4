/*
 * Fetches the active wallet's balance for each token row and reports all of them to the view in
 * one batch. loadTokenMarkets builds one request per non-null row: the account-state call for the
 * NAS row with an empty address, and the NRC20 balance call for every other row. It zips them, so
 * the view receives the balances together and a single failed request fails the whole batch. Each
 * balance is divided by 10^18, kept to four decimals and tagged with its row's position in the
 * given list, and results are dropped if the active wallet has changed by the time they arrive.
 */
package com.melnetix.module.main.ui.fragment.nas;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.nas.NasAccountState;
import com.melnetix.module.common.bean.nas.Nrc20TokenBalance;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import rx.functions.Func1;
import rx.functions.FuncN;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NasPresenter<V extends NasContract.View> extends WalletPresenter<V> implements NasContract.Presenter<V> {

    @Inject
    public NasPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadTokenMarkets(List<TokenMarketBean> tokens) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        // With no active wallet there is no address to query, so nothing is requested and the view
        // keeps its current values.
        if (null == activeWallet) {
            return;
        }
        String address = activeWallet.getAddress();
        if (!TextUtils.isEmpty(address)) {
            List<rx.Observable<BalanceAndIndex>> observableSycList = new ArrayList<>();
            for (int i = 0, len = tokens.size(); i < len; i++) {
                // Copied into a local so that each mapping closure keeps its own row index;
                // skipped null rows still use up an index, so indices match positions in tokens,
                // not in observableSycList.
                int position = i;
                TokenMarketBean bean = tokens.get(i);
                if (null == bean) {
                    continue;
                }
                //获取NAS余额
                if ("NAS".equals(bean.getSymbol()) && "".equals(bean.getAddress())){
                    rx.Observable<BalanceAndIndex> observable = getNodeConfig().getNasAccountState(address)
                            .map(new Func1<String, BalanceAndIndex>() {
                                @Override
                                public BalanceAndIndex call(String s) {
                                    NasAccountState accountState = new Gson().fromJson(s, NasAccountState.class);
                                    // Example: a balance of 2500000000000000000 divided by 10^18
                                    // at scale 4, rounding down, gives "2.5000", and
                                    // 123456789012345678 gives "0.1234".
                                    String balance = new BigDecimal(accountState.getResult().getBalance()).divide(new BigDecimal("1000000000000000000"), 4, BigDecimal.ROUND_DOWN).toPlainString();
                                    return new BalanceAndIndex(balance,position);
                                }
                            });
                    observableSycList.add(observable);
                }else {
                    //获取NRC20代币余额
                    rx.Observable<BalanceAndIndex> observable = getNodeConfig().getNrc20TokenBalance(bean.getAddress(), address)
                            .map(new Func1<String, BalanceAndIndex>() {
                                @Override
                                public BalanceAndIndex call(String s) {
                                    Nrc20TokenBalance nrc20TokenBalance = new Gson().fromJson(s, Nrc20TokenBalance.class);
                                    // The first and last characters of the returned result are
                                    // removed before parsing, so a result such as
                                    // 5000000000000000000 wrapped in quotes parses as
                                    // 5000000000000000000 and becomes "5.0000".
                                    String balance = new BigDecimal(nrc20TokenBalance.getResult().getResult().substring(1,nrc20TokenBalance.getResult().getResult().length() - 1)).divide(new BigDecimal("1000000000000000000"), 4, BigDecimal.ROUND_DOWN).toPlainString();
                                    return new BalanceAndIndex(balance, position);
                                }
                            });
                    observableSycList.add(observable);
                }
            }
            // zip emits once, after every request has emitted, passing the results in the order of
            // observableSycList.
            applyRxSchedulers(rx.Observable.zip(observableSycList, new FuncN<List<BalanceAndIndex>>() {
                @Override
                public List<BalanceAndIndex> call(Object... objects) {
                    List<BalanceAndIndex> tokenMarketBeanList = new ArrayList<>();
                    for (Object object : objects) {
                        // Every zipped source emits a BalanceAndIndex, so each argument is cast
                        // back to that type.
                        tokenMarketBeanList.add((BalanceAndIndex) object);
                    }
                    return tokenMarketBeanList;
                }
            }))
                    .subscribe(new BaseSubscriber<List<BalanceAndIndex>>() {
                        @Override
                        public void onApiError(ApiException e) {
                            // On an API error the view receives null, which NasFragment treats as
                            // nothing to update, and only if the view is still attached.
                            if (isViewAttached()) {
                                getView().showBalances(null);
                            }
                        }

                        @Override
                        public void onNext(List<BalanceAndIndex> balanceAndIndexList) {
                            BaseWalletAbstract wba = AppDataManager.getInstance().getWallet();
                            // The address taken when the requests started is compared, ignoring
                            // case, with the current wallet's address, so balances fetched for a
                            // wallet that was switched away from in the meantime are discarded.
                            if (wba != null && wba.getAddress().equalsIgnoreCase(address)) {
                                if (isViewAttached()) {
                                    getView().showBalances(balanceAndIndexList);
                                }
                            }
                        }
                    });
        }
    }
}
