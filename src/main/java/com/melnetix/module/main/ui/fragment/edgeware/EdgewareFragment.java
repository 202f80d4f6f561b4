/*
 * Shows the wallet's Edgeware token rows and fills their balances through a plugin instead of a
 * presenter method. When the list is refreshed, it looks up the "edgeware" plugin and point 19002
 * from the injected presenter and asks the plugin for the balance of the active wallet's address.
 * On the callback it recomputes each row's balance and money value and the overall total. The
 * presenter must be injected and attached in prepareViews before any refresh, and it is detached
 * in onDestroy.
 */
package com.melnetix.module.main.ui.fragment.edgeware;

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

import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.js.JsParams;
import polkadot.config.PolkadotConfig;
import app.wallet.core.res.R;
import rx.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/edgewareFragment")
public class EdgewareFragment extends WalletFragment implements EdgewareContract.ViewContract{

    @Inject
    EdgewarePresenter<EdgewareContract.ViewContract> presenter;

    /**
     * Ignores the list it is passed and updates the rows already held by walletAdapter. Without an
     * active wallet it does nothing at all.
     */
    @Override
    protected void updateTokenList(List<TokenMarketBean> tokenMarkets) {
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        if (wallet != null) {

            String address = wallet.getAddress();

            // Either lookup can return null, and if either one does, the flow goes to the
            // invalid-plugin error instead of a balance request.
            PluginApi plugin = presenter.getPluginConfig().getPlugin("edgeware");
            PointBean point = presenter.getPoint(19002);

            if (plugin != null && point != null) {
                // The point's URL is normalized before it is packed with the address into the
                // plugin's request parameters. The address is captured here so it can be checked
                // again when the reply arrives.
                plugin.getTokenBalance(JsParams.buildAddressApiParams(address, PolkadotConfig.normalizeNode(point.getUrl())), new ZalraLixBalanceCallBack() {
                    @Override
                    public void getBalance(String balanceJson) {

                        // The raw JSON is re-emitted through RxSchedulers.applySchedulers() and
                        // bindLifecycle(), so the adapter and totals are updated through the
                        // fragment's own scheduling and lifecycle handling rather than directly
                        // inside the plugin callback.
                        Observable.just(balanceJson)
                                .compose(RxSchedulers.applySchedulers())
                                .compose(bindLifecycle())
                                .subscribe(new BaseSubscriber<String>() {
                                    @Override
                                    public void onNext(String s) {
                                        ZalraLixBalance balanceResult = new Gson().fromJson(balanceJson, ZalraLixBalance.class);
                                        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                                        // A result is dropped if the current wallet's address no
                                        // longer matches the captured one, compared ignoring case,
                                        // so a late reply cannot overwrite another wallet's rows.
                                        if (wallet != null && wallet.getAddress().equalsIgnoreCase(address)) {
                                            if (balanceJson != null) {
                                                String availableBalance = balanceResult.getAvailableBalance();
                                                String lockedBalance = balanceResult.getLockedBalance();
                                                List<TokenMarketBean> data = walletAdapter.getData();
                                                // With no rows there is nothing to price, so saving
                                                // and both total updates are skipped as well.
                                                if (!data.isEmpty()) {
                                                    BigDecimal total = new BigDecimal(0);
                                                    for (int i = 0; i < data.size(); i++) {
                                                        // Every row gets the same raw amount, available plus
                                                        // locked, scaled by its own decimals and cut down to
                                                        // 4 places. For example, available 1500000000000 and
                                                        // locked 500000000000 with decimals 12 give
                                                        // 2000000000000 / 10^12 = "2.0000".
                                                        TokenMarketBean item = data.get(i);
                                                        // 记录余额
                                                        item.setBalance(new BigDecimal(availableBalance).add(new BigDecimal(lockedBalance)).divide(new BigDecimal(Math.pow(10, item.getDecimals())),4, RoundingMode.DOWN).toPlainString());
                                                        // The value is balance times last price with no
                                                        // rounding. For example, "2.0000" × "3.5" = 7.00000.
                                                        // A non-numeric balance or price makes the
                                                        // BigDecimal constructor throw
                                                        // NumberFormatException.
                                                        BigDecimal amount = new BigDecimal(item.getBalance()).multiply(new BigDecimal(item.getLast()));
                                                        // 记录此symbol对应的总货币金额
                                                        item.setTotalMoney(amount.toString());
                                                        total = total.add(amount);
                                                        // Writes the row back at the same index, so the loop
                                                        // depends on iterating the adapter's own data in
                                                        // order.
                                                        walletAdapter.setData(i, item);
                                                    }
                                                    // The updated rows are handed to the presenter to
                                                    // save before the home total and the wallet total
                                                    // are both set to the summed value.
                                                    presenter.saveTokenMarkets2(data);
                                                    updateHomeTotal(total);
                                                    updateTotalMoney(total);
                                                }
                                            }
                                        }
                                    }

                                    // A failure in this inner chain is swallowed, and the rows
                                    // keep their previous values.
                                    @Override
                                    public void onFailure(ApiException e) {

                                    }
                                });
                    }

                    // Plugin errors go through the same scheduler and lifecycle chain before
                    // reaching onError. A null exception is ignored.
                    @Override
                    public void errorException(ApiException chainException) {
                        Observable.just(chainException)
                                .compose(RxSchedulers.applySchedulers())
                                .compose(bindLifecycle())
                                .subscribe(new BaseSubscriber<ApiException>() {
                                    @Override
                                    public void onNext(ApiException e) {
                                        if (e != null) {
                                            EdgewareFragment.this.onError(e);
                                        }
                                    }

                                    @Override
                                    public void onFailure(ApiException e) {
                                    }
                                });

                    }
                });
            } else {
                // Reached when the plugin or the point is missing, in which case no balance
                // request is made.
                onError(R.string.invaild_plugin);
            }
        }
    }



    /**
     * Injection must come first because presenter is null until it runs. Attaching before
     * super.prepareViews() sets this view on the presenter before the base class's setup runs.
     */
    @Override
    public void prepareViews() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.prepareViews();
    }

    /**
     * Detaching before super.onDestroy() stops the presenter from keeping a reference to this
     * fragment once it is torn down.
     */
    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
