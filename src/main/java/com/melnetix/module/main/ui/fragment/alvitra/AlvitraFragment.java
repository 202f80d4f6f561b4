/*
 * Shows the wallet's token list for one chain and fills in its balance from a plugin. Each token
 * list update asks the presenter for the market entry of symbol PLM. When both plugin "alvitra"
 * and point 19004 are configured, it also asks the plugin for the wallet address's balance. The
 * balance callback recomputes every list entry's balance and money total, saves them and refreshes
 * both header totals. The market reply comes back through updateTokenMarket, which corrects a
 * stored decimals value. The presenter is injected and attached in prepareViews and detached in
 * onDestroy.
 */
package com.melnetix.module.main.ui.fragment.alvitra;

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

import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.AppDataManager;
import app.wallet.js.JsParams;
import app.wallet.core.res.R;
import rx.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

/**
 * Registered with ARouter under this path, so other modules can open the fragment by its route
 * string.
 */
@Route(path = "/main/alvitraFragment")
public class AlvitraFragment extends WalletFragment implements GenesisProto.GenesisState {

    /**
     * Set by injection in prepareViews, so any use of it before that call would hit a null
     * reference.
     */
    @Inject
    AssetDetailContract<GenesisProto.GenesisState> presenter;

    @Override
    protected void updateTokenList(List<TokenMarketBean> tokenMarkets) {
        // Started without waiting for the balance request below; its reply is delivered to
        // updateTokenMarket, so the two replies may arrive in either order.
        presenter.loadTokenMarket(19005, "PLM");
        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
        if (walletAbstract != null) {
            // Captured here so the callback can tell whether the active wallet changed while the
            // balance request was in flight.
            String address = walletAbstract.getAddress();

            // Both the "alvitra" plugin and point 19004 must exist, otherwise the user sees
            // invaild_plugin and no balance is requested.
            PluginApi pluginApi = presenter.getPluginConfig().getPlugin("alvitra");

            PointBean mainRPC =  presenter.getPoint(19004);

            if (pluginApi != null && mainRPC != null) {

                // The plugin answers getBalance with a JSON string holding available and locked
                // balances.
                ZalraLixBalanceCallBack callBack = new ZalraLixBalanceCallBack() {
                    @Override
                    public void getBalance(String result) {

                        // Re-emits the raw string through the schedulers from RxSchedulers and
                        // ties the subscription to bindLifecycle, so the list is updated through
                        // that chain rather than inside the plugin's callback.
                        Observable.just(result)
                                .compose(RxSchedulers.applySchedulers())
                                .compose(bindLifecycle())
                                .subscribe(new BaseSubscriber<String>() {

                                    @Override
                                    public void onNext(String s) {
                                        // Parses the JSON into available and locked balance
                                        // strings.
                                        ZalraLixBalance balance = new Gson().fromJson(result, ZalraLixBalance.class);
                                        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();

                                        // Skips the update when no wallet is active or the user
                                        // switched to another address before the reply arrived, so
                                        // one account's balance is never written into another
                                        // account's list.
                                        if (walletAbstract != null && walletAbstract.getAddress().equalsIgnoreCase(address)) {
                                            if (result != null) {
                                                String availbalance = balance.getAvailableBalance();
                                                String lockbalance = balance.getLockedBalance();

                                                // Every entry in the adapter gets the same combined
                                                // balance, each scaled by its own decimals.
                                                List<TokenMarketBean> tokenMarketBeans = walletAdapter.getData();
                                                if (!tokenMarketBeans.isEmpty()) {
                                                    BigDecimal homeTotal = new BigDecimal(0);
                                                    for (int i = 0 ;i < tokenMarketBeans.size(); i ++) {
                                                        // Worked example: available "1500000" plus locked
                                                        // "500000" with decimals 6 gives 2000000 / 10^6 =
                                                        // 2.0000, kept to four places and rounded down, so
                                                        // 2.00009 would also become 2.0000.
                                                        TokenMarketBean bean = tokenMarketBeans.get(i);

                                                        // available plus locked balance, scaled down by the token decimals
                                                        bean.setBalance(new BigDecimal(availbalance).add(new BigDecimal(lockbalance)).divide(new BigDecimal(Math.pow(10, bean.getDecimals())), 4, RoundingMode.DOWN).toPlainString());

                                                        // Money total is balance times last price; with
                                                        // balance 2.0000 and last "1.5" it is 3.00000, whose
                                                        // scale is the sum of both scales. new BigDecimal
                                                        // throws NumberFormatException if either string is
                                                        // not numeric.
                                                        BigDecimal total = new BigDecimal(bean.getBalance()).multiply(new BigDecimal(bean.getLast()));
                                                        bean.setTotalMoney(total.toString());
                                                        homeTotal = homeTotal.add(total);
                                                        // Writes the updated entry back into the adapter at
                                                        // the same position.
                                                        walletAdapter.setData(i, bean);
                                                    }

                                                    // Saved once after the loop, so the stored entries
                                                    // match the values just placed in the adapter.
                                                    presenter.saveTokenMarkets2(tokenMarketBeans);

                                                    // Both header totals receive the same sum of every
                                                    // entry's money total.
                                                    updateHomeTotal(homeTotal);
                                                    updateTotalMoney(homeTotal);
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onApiError(ApiException e) {

                                    }
                                });
                    }

                    @Override
                    public void errorException(ApiException error) {

                    }
                };
                // Passes the captured address and an RPC endpoint to the plugin; the answer
                // arrives asynchronously in callBack.
                pluginApi.getTokenBalance(JsParams.buildAddressApiParams(address, "wss://rpc.plasmnet.io/"), callBack);
            } else {
                onError(R.string.invaild_plugin);
            }
        }
    }

    @Override
    public void prepareViews() {
        // Injection must come first, because attachView is called on the injected presenter.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // The presenter is attached before the parent class runs its own view setup.
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the parent's teardown runs.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void updateTokenMarket(TokenMarketBean tokenMarkets) {

        // Only the first entry whose symbol matches and whose decimals differ is changed and
        // saved. For example, a stored PLM entry with decimals 18 and a reply with 15 becomes 15
        // and is written through saveTokenMarket; equal decimals leave the entry untouched and
        // save nothing.
        List<TokenMarketBean> tokenMarketBeans = walletAdapter.getData();

        if (tokenMarketBeans != null && !tokenMarketBeans.isEmpty()) {
            for (TokenMarketBean bean :
                    tokenMarketBeans) {
                // The symbol comparison is case-sensitive.
                if (bean.getSymbol().equals(tokenMarkets.getSymbol()) && bean.getDecimals() != tokenMarkets.getDecimals()) {
                    bean.setDecimals(tokenMarkets.getDecimals());
                    presenter.saveTokenMarket(bean);
                    break;
                }
            }
        }
    }
}
