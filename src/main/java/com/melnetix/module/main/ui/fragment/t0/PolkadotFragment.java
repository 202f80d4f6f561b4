/*
 * Shows Polkadot balances in the wallet list. Each token list update does two independent things:
 * it asks presenter39 to look up the DOT token so that updateToken can store a changed decimals
 * value, and it asks the polkadot plugin for the active address's balance, using the node URL from
 * getPoint(18). The plugin's JSON reply and any error are re-emitted through RxSchedulers.ioToMain
 * and bindLifecycle before views are touched. The reply sets the DOT row's balance, prices every
 * row and pushes the summed value to both header totals. presenter39 is injected and attached
 * before super.prepareViews runs.
 */
package com.melnetix.module.main.ui.fragment.t0;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import rx.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

import app.wallet.js.JsParams;
import polkadot.config.PolkadotConfig;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import wallet.core.lib.res.R;

@Route(path = "/main/polkadotFragment")
public class PolkadotFragment extends WalletFragment implements PolkadotContract.View2 {

    @Inject
    PolkadotPresenter<PolkadotContract.View2> presenter39;

    @Override
    protected void updateTokenList(List<TokenMarketBean> data) {
        // Runs before the wallet check, so the decimals lookup happens even when no wallet is
        // active.
        presenter39.loadToken(19, "DOT");
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        // Without an active wallet no balance is requested and the totals stay as they are.
        if (null == wallet) return;
        String address = wallet.getAddress();
        PluginApi plugin = presenter39.getPluginConfig().getPlugin("polkadot");
        PointBean pointBean = presenter39.getPoint(18);
        if (plugin != null && pointBean != null) {
            // The node URL is normalized by PolkadotConfig and packed with the address into the
            // plugin call's parameters.
            plugin.getTokenBalance(JsParams.buildAddressApiParams(address, PolkadotConfig.normalizeNode(pointBean.getUrl())), new ZalraLixBalanceCallBack() {
                @Override
                public void getBalance(String balanceJson) {
                    Observable.just(balanceJson)
                            .compose(RxSchedulers.ioToMain())
                            .compose(bindLifecycle())
                            .subscribe(new BaseSubscriber<String>() {
                                @Override
                                public void onNext(String json) {
                                    Gson gson = new Gson();
                                    // Parses the captured balanceJson; json carries the same
                                    // string.
                                    ZalraLixBalance balance = gson.fromJson(balanceJson, ZalraLixBalance.class);

                                    BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                                    // Ignores a reply that arrives after the user has switched to
                                    // a wallet with a different address.
                                    if (null == wallet || !wallet.getAddress().equalsIgnoreCase(address)) {
                                        return;
                                    }

                                    if (balanceJson == null) return;

                                    String availableBalance = balance.getAvailableBalance();
                                    String lockedBalance = balance.getLockedBalance();
                                    // Works on the adapter's current rows, so the other tokens'
                                    // balances are whatever was loaded before this reply.
                                    List<TokenMarketBean> data = walletAdapter.getData();
                                    if (data.isEmpty()) return;

                                    BigDecimal totalMoney = new BigDecimal(0);
                                    for (int i = 0; i < data.size(); i++) {
                                        TokenMarketBean tokenMarketBean = data.get(i);
                                        // The plugin's balance is DOT's own, so only the DOT row
                                        // gets it; other rows keep their own balance.
                                        if (!"DOT".equals(tokenMarketBean.getSymbol())) {
                                            // Rows with a null or empty balance add nothing to the
                                            // total; the others add balance times last price.
                                            if (tokenMarketBean.getBalance() != null && !tokenMarketBean.getBalance().isEmpty()) {
                                                totalMoney = totalMoney.add(new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast())));
                                            }
                                            continue;
                                        }
                                        // The raw available plus locked sum is scaled by the row's
                                        // decimals.
                                        BigDecimal aBalance = new BigDecimal(availableBalance);
                                        BigDecimal lBalance = new BigDecimal(lockedBalance);
                                        // f is 10 to the row's decimals, e.g. decimals 10 give
                                        // 10000000000.
                                        BigDecimal f = new BigDecimal(Math.pow(10, tokenMarketBean.getDecimals()));

                                        // Truncates to 4 places, e.g. available 15000000000 plus
                                        // locked 5000000000 over 10^10 gives 2.0000, and 2.00009
                                        // would become 2.0000 since extra digits are dropped, not
                                        // rounded.
                                        tokenMarketBean.setBalance(aBalance.add(lBalance).divide(f, 4, RoundingMode.DOWN).toPlainString());
                                        // The value is recomputed from the truncated string, so it
                                        // matches the balance the row shows.
                                        BigDecimal money = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));
                                        tokenMarketBean.setTotalMoney(money.toString());
                                        totalMoney = totalMoney.add(money);
                                        walletAdapter.setData(i, tokenMarketBean);
                                    }

                                    // Saves the whole adapter list, DOT row included, before
                                    // refreshing the totals.
                                    presenter39.saveTokenMarkets2(data);
                                    updateHomeTotal(totalMoney);
                                    updateTotalMoney(totalMoney);
                                }

                                @Override
                                public void onFailure(ApiException e) {

                                }
                            });
                }

                @Override
                public void errorException(ApiException e) {
                    Observable.just(e)
                            .compose(RxSchedulers.ioToMain())
                            .compose(bindLifecycle())
                            .subscribe(new BaseSubscriber<ApiException>() {
                                @Override
                                public void onNext(ApiException ex) {
                                    // Plugin errors reach the fragment's onError on the main
                                    // thread.
                                    PolkadotFragment.this.onError(ex);
                                }

                                @Override
                                public void onFailure(ApiException ex) {

                                }
                            });
                }
            });
        } else {
            // A missing plugin or a missing node point shows the invaild_plugin message instead of
            // requesting a balance.
            onError(R.string.invaild_plugin);
        }
    }

    @Override
    public void prepareViews() {
        getActivityComponent().inject(this);
        presenter39.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        presenter39.detachView();
        super.onDestroy();
    }

    @Override
    public void updateToken(TokenMarketBean token) {
        // Only the rows already in the adapter can take the new decimals; with none, the fetched
        // token is ignored.
        List<TokenMarketBean> data = walletAdapter.getData();
        if (null == data || data.isEmpty()) return;

        for (TokenMarketBean tokenMarketBean : data) {
            // Symbol matching is exact and case-sensitive.
            if (tokenMarketBean.getSymbol().equals(token.getSymbol())) {
                // Saves only when decimals differ, so an unchanged token causes no write; the
                // first matching row with a change is saved and the loop stops.
                if (tokenMarketBean.getDecimals() != token.getDecimals()) {
                    tokenMarketBean.setDecimals(token.getDecimals());
                    presenter39.saveTokenMarket(tokenMarketBean);
                    return;
                }
            }
        }
    }
}
