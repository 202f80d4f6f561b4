/*
 * Shows the wallet token list for one chain, where the RING row's balance comes from a plugin call
 * rather than the generic token query. On each list update it asks the market presenter for fresh
 * RING market data; the first result arrives in showToken and corrects that row's decimals. It
 * also queries the plugin for the active wallet's available and locked balances. The plugin's JSON
 * result passes through the RxSchedulers chain bound to the fragment's lifecycle, then is parsed
 * and written into the RING row. The RING value is summed with the other rows' values and saved,
 * and the home and total figures are refreshed. The decimals request and the balance request are
 * not ordered relative to each other.
 */
package com.melnetix.module.main.ui.fragment.tokenmarket;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import app.module.common.resources.R;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import app.wallet.AppDataManager;
import app.wallet.js.JsParams;

import rx.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/darwiniaFragment")
public class DarwiniaFragment extends WalletFragment implements TokenMarketContract.TokenMarketView{

    @Inject
    MarketPresenterImpl<TokenMarketContract.TokenMarketView> presenter42;

    @Override
    protected void updateTokenList(List<TokenMarketBean> tokenBeanList) {
        //更新token ring 的 decimals
        presenter42.loadPage(19014, "RING");
        // Without an active wallet nothing further is requested and the list keeps its current
        // values.
        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
        if(walletAbstract != null){
            // Captured now so the result can be checked against whichever wallet is active when it
            // arrives.
            final String address = walletAbstract.getAddress();
            PluginApi plugin = presenter42.getPluginConfig().getPlugin("darwinia");
            PointBean  pointBean = presenter42.getPoint(19013);
            // If either the plugin or the point is missing, the invalid-plugin error is shown
            // instead of querying.
            if (plugin != null && pointBean != null){
                plugin.getTokenBalance(JsParams.buildAddressApiParams(address, "wss://rpc.darwinia.network/"), new ZalraLixBalanceCallBack() {
                    @Override
                    public void getBalance(String json) {
                        // The JSON is re-emitted through the scheduler chain and tied to the
                        // fragment's lifecycle before any adapter row is touched.
                        Observable.just(json)
                                .compose(RxSchedulers.<String>compatT())
                                .compose(bindLifecycle())
                                .subscribe(new BaseSubscriber<String>() {
                                    @Override
                                    public void onApiError(ApiException e) {

                                    }

                                    @Override
                                    public void onNext(String s) {
                                        ZalraLixBalance balance = new Gson().fromJson(json, ZalraLixBalance.class);
                                        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
                                        // A result for a wallet that is no longer active is
                                        // discarded.
                                        if (walletAbstract != null && walletAbstract.getAddress().equalsIgnoreCase(address)) {
                                            if (json != null) {
                                                String availableBalance = balance.getAvailableBalance();
                                                String lockedBalance = balance.getLockedBalance();
                                                List<TokenMarketBean> beanList = walletAdapter.getData();
                                                // An empty adapter list skips the row updates, the
                                                // save and the total refresh entirely.
                                                if (!beanList.isEmpty()) {
                                                    BigDecimal mock = new BigDecimal(0);
                                                    for (int i = 0; i < beanList.size(); i++) {
                                                        TokenMarketBean bean = beanList.get(i);
                                                        // The plugin's balance is RING's own, so only the RING
                                                        // row gets it; other rows keep their own balance.
                                                        if (!"RING".equals(bean.getSymbol())) {
                                                            // A row with a null or empty balance adds nothing to
                                                            // the total. For other rows, a balance of "3" at
                                                            // last "0.5" adds 1.5.
                                                            if (bean.getBalance() != null && !bean.getBalance().isEmpty()) {
                                                                mock = mock.add(new BigDecimal(bean.getBalance()).multiply(new BigDecimal(bean.getLast())));
                                                            }
                                                            continue;
                                                        }
                                                        // Available plus locked, scaled by the row's decimals
                                                        // and truncated to 4 places: 1500000000 + 500000000 with
                                                        // 9 decimals gives "2.0000", and 1234567890 with 9
                                                        // gives "1.2345".
                                                        bean.setBalance(new BigDecimal(availableBalance).add(new BigDecimal(lockedBalance))
                                                                .divide(new BigDecimal(Math.pow(10, bean.getDecimals())),4, RoundingMode.DOWN).toPlainString());
                                                        // The RING value uses the truncated balance string.
                                                        // "2.0000" at last "1.5" gives "3.00000", since the
                                                        // scales 4 and 1 add up to 5.
                                                        BigDecimal mock1 = new BigDecimal(bean.getBalance()).multiply(new BigDecimal(bean.getLast()));
                                                        bean.setTotalMoney(mock1.toPlainString());
                                                        mock = mock.add(mock1);
                                                        walletAdapter.setData(i, bean);
                                                    }
                                                    // The full list, including the RING row's new
                                                    // balance, is saved.
                                                    presenter42.saveTokenMarkets2(beanList);
                                                    updateHomeTotal(mock);
                                                    updateTotalMoney(mock);
                                                }
                                            }
                                        }
                                    }
                                });
                    }

                    @Override
                    public void errorException(ApiException e) {

                    }
                });
            }else {
                onError(R.string.invaild_plugin);
            }
        }
    }


    @Override
    public void prepareViews() {
        getActivityComponent().inject(this);
        // Same order as in prepareViews of RskFragment: inject, attach, then base setup.
        presenter42.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        presenter42.detachView();
        super.onDestroy();
    }

    @Override
    public void showToken(TokenMarketBean bean) {
        // A null or empty adapter list leaves the fetched decimals unused.
        List<TokenMarketBean> beanList =  walletAdapter.getData();
        if (beanList != null && !beanList.isEmpty()){
            for (TokenMarketBean bean1 : beanList){
                // Only a row with the same symbol and different decimals is changed. A row holding
                // 9 decimals when 18 is fetched becomes 18 and is saved; if both are 18, the loop
                // moves on.
                if (bean1.getSymbol().equals(bean.getSymbol()) && bean1.getDecimals() != bean.getDecimals()){
                    bean1.setDecimals(bean.getDecimals());
                    presenter42.saveTokenMarket(bean1);
                    // Stops after the first update, so later rows with the same symbol stay
                    // unchanged.
                    return;
                }
            }
        }
    }
}
