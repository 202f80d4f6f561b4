/*
 * Shows the tortaria2 wallet's tokens. Each token-list update starts two independent requests.
 * presenter33 fetches market data for one symbol, which may reach updateToken and change a row's
 * decimals. The tortaria2 plugin fetches the wallet's free and locked balance. The balance reply
 * is checked against the address it was requested for, written into every adapter row, saved, and
 * used to refresh both totals. Nothing here orders the two replies, so a balance may be scaled
 * with decimals from before or after the market reply.
 */
package com.melnetix.module.main.ui.fragment.tortaria;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.AppDataManager;
import com.wallet.core.res.R;
import rx.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

/**
 * Wallet page for the tortaria2 plugin. Balances come from the plugin and market data from
 * presenter33.
 */
@Route(path = "/main/chainx2Fragment")
public class Tortaria2Fragment extends WalletFragment implements TortariaContract.View2 {

    @Inject
    Tortaria2Presenter<TortariaContract.View2> presenter33;

    @Override
    protected void updateTokenList(List<TokenMarketBean> tokenMarketBeanList) {
        // The market request starts before the wallet and plugin checks, so it still runs when
        // there is no wallet or the balance path stops with an error.
        presenter33.loadTokenMarket(39, "PCX");

        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        if (wallet != null) {
            String address = wallet.getAddress();
            final Plugin plugin = presenter33.getPluginConfig().getPlugin("tortaria2");
            PointBean p = presenter33.getPoint(38);
            // A missing plugin or a missing point shows the invalid-plugin error and skips the
            // balance request.
            if (plugin == null || p == null) {
                onError(R.string.invaild_plugin);
                return;
            }
            // The address read above is captured by the callback and compared with the current
            // wallet when the reply is handled.
            plugin.getTokenBalance(JsParams.buildAddressApiParams(address, "wss://tortaria.example/ws"), new ZalraLixBalanceCallBack() {
                @Override
                public void getBalance(final String response) {
                    // The raw reply is wrapped in an Observable so that its handling passes
                    // through the scheduler and lifecycle transformers before it touches the
                    // adapter.
                    Observable.just(response)
                            .compose(RxSchedulers.applySchedulers())
                            .compose(bindLifecycle())
                            .subscribe(new BaseSubscriber<String>() {
                                @Override
                                public void onNext(String s) {
                                    ZalraLixBalance zalraLixBalance = new Gson().fromJson(response, ZalraLixBalance.class);
                                    BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                                    // A reply is dropped if there is no wallet or the current
                                    // wallet is a different one. The address check ignores case.
                                    if (wallet == null || !wallet.getAddress().equalsIgnoreCase(address)) {
                                        return;
                                    }
                                    if (response != null) {
                                        String freeBalance = zalraLixBalance.getAvailableBalance();
                                        String lockBalance = zalraLixBalance.getLockedBalance();
                                        List<TokenMarketBean> tokenMarketBeans = walletAdapter.getData();
                                        if (!tokenMarketBeans.isEmpty()) {
                                            BigDecimal totalMoney = new BigDecimal(0);
                                            for (int i = 0; i < tokenMarketBeans.size(); i++) {
                                                TokenMarketBean tokenMarketBean = tokenMarketBeans.get(i);

                                                // The divisor is built from a double, so 8 decimals
                                                // give 100000000. Each row uses its own decimals.
                                                BigDecimal divisor = new BigDecimal(Math.pow(10.0, tokenMarketBean.getDecimals()));

                                                // Every row gets the same free-plus-locked sum,
                                                // scaled by its own decimals and cut down to four
                                                // places. For example, free "123456789", locked "0"
                                                // and 8 decimals give "1.2345".
                                                tokenMarketBean.setBalance(new BigDecimal(freeBalance)
                                                        .add(new BigDecimal(lockBalance))
                                                        .divide(divisor, 4, RoundingMode.DOWN)
                                                        .toPlainString());
                                                // The value is the rounded balance times the last
                                                // price, so the total is built from the four-place
                                                // figures.
                                                BigDecimal balancePrice = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));
                                                tokenMarketBean.setTotalMoney(balancePrice.toString());
                                                totalMoney = totalMoney.add(balancePrice);
                                                walletAdapter.setData(i, tokenMarketBean);
                                            }
                                            // All rows are saved, and both totals receive the same
                                            // sum.
                                            presenter33.saveTokenMarkets2(tokenMarketBeans);
                                            // 更新首页总资产
                                            updateHomeTotal(totalMoney);
                                            updateTotalMoney(totalMoney);
                                        }
                                    }
                                }

                                @Override
                                public void onError(ApiException ex) {
                                }
                            });
                }

                @Override
                public void errorException(ApiException exception) {
                }
            });
        }
    }

    @Override
    public void prepareViews() {
        // Injection and attach come before super.prepareViews(), so presenter33 is ready before
        // any base setup runs.
        super.getActivityComponent().inject(this);
        presenter33.attachView(this);
        super.prepareViews();
    }


    @Override
    public void onDestroy() {
        // Detaching before the base teardown unbinds the view from presenter33 first.
        presenter33.detachView();
        super.onDestroy();
    }

    /**
     * Finds the first row with the same symbol whose decimals differ, copies in the new decimals,
     * saves that one row and stops. Rows whose decimals already match are passed over. Balances
     * already on screen are not rescaled here; only the next balance reply uses the new decimals.
     */
    @Override
    public void updateToken(TokenMarketBean bean) {
        List<TokenMarketBean> token = walletAdapter.getData();
        // A null or empty adapter list leaves nothing to update.
        if (token == null || token.isEmpty()) {
            return;
        }
        for (TokenMarketBean market : token) {
            if (market.getSymbol().equals(bean.getSymbol())) {
                if (market.getDecimals() == bean.getDecimals()) {
                    continue;
                }
                market.setDecimals(bean.getDecimals());
                presenter33.saveTokenMarket(market);
                break;
            }
        }
    }
}
