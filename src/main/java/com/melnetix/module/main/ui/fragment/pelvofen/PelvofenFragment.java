/*
 * Shows the Pelvofen wallet's token list, sets every row's balance from one plugin result, then
 * totals their value. When the list arrives, the current wallet address and the URL of node point
 * 19000, resolved through PelvofenConfig, go to the "pelvofen" plugin. Both its JSON balance and
 * its error are re-emitted through the shared scheduler transform and the fragment lifecycle
 * binding. A balance is applied only if the same wallet is still selected, after which the rows
 * are saved and both totals are updated; errors are shown as messages. The presenter is injected
 * and attached in prepareViews and detached in onDestroy.
 */
package com.melnetix.module.main.ui.fragment.pelvofen;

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

import app.wallet.js.JsParams;
import pelvofen.PelvofenConfig;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.AppDataManager;
import app.wallet.core.res.R;
import rx.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

/**
 * Pelvofen wallet screen, opened through this router path, with its presenter supplied by injection.
 */
@Route(path = "/main/pelvofenFragment")
public class PelvofenFragment extends WalletFragment implements PelvofenContract.View2 {

    /**
     * Set in prepareViews; it supplies the plugin config, the node point and storage for the
     * balance update.
     */
    @Inject
    PelvofenPresenter<PelvofenContract.View2> presenter24;

    /**
     * Only starts an asynchronous fetch; the rows changed later are the adapter's, and with no
     * wallet selected nothing is fetched or shown.
     */
    @Override
    protected void updateTokenList(List<TokenMarketBean> tokenMarketBeans) {
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        if (wallet != null) {
            String address = wallet.getAddress();
            // Null when no plugin is registered under "pelvofen"; a null plugin or a missing point
            // leads to the error branch below.
            PluginApi pluginApi = presenter24.getPluginConfig().getPlugin("pelvofen");

            PointBean pointBean = presenter24.getPoint(19000);

            if (pluginApi != null && pointBean != null) {
                pluginApi.getTokenBalance(JsParams.buildAddressApiParams(address, PelvofenConfig.resolveNodeUrl(pointBean.getUrl())), new ZalraLixBalanceCallBack() {
                    @Override
                    public void getBalance(String balanceJson) {
                        Observable.just(balanceJson)
                                .compose(RxSchedulers.applySchedulers())
                                .compose(bindLifecycle())
                                .subscribe(new BaseSubscriber<String>() {
                                    @Override
                                    public void onNext(String s) {
                                        ZalraLixBalance balance = new Gson().fromJson(balanceJson, ZalraLixBalance.class);
                                        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                                        // Re-reads the current wallet, so a result for an address
                                        // the user has since switched away from is dropped
                                        // unchanged.
                                        if (wallet != null && wallet.getAddress().equalsIgnoreCase(address)) {
                                            if (balanceJson != null) {
                                                String availableBalanceStr = balance.getAvailableBalance();
                                                String lockedBalanceStr = balance.getLockedBalance();
                                                List<TokenMarketBean> data = walletAdapter.getData();
                                                // With an empty adapter, nothing is saved and the
                                                // totals stay as they were.
                                                if (!data.isEmpty()) {
                                                    BigDecimal totalMoney = new BigDecimal(0);
                                                    for (int i = 0; i < data.size(); i++) {
                                                        // Every row, whatever its symbol, gets the same
                                                        // available plus locked sum, scaled by that row's
                                                        // own decimals.
                                                        TokenMarketBean marketBean = data.get(i);
                                                        // available plus locked, scaled down by the token's decimals
                                                        BigDecimal balanceb = new BigDecimal(availableBalanceStr).add(new BigDecimal(lockedBalanceStr)).
                                                            divide(new BigDecimal(Math.pow(10, marketBean.getDecimals())), 4, RoundingMode.DOWN);
                                                        // Example: a sum of 2500000000 over 8 decimals is
                                                        // 25.0000, while 123456789 over 6 decimals truncates
                                                        // to 123.4567 because of scale 4 and
                                                        // RoundingMode.DOWN.
                                                        marketBean.setBalance(balanceb.toPlainString());
                                                        // value of the balance at the last price
                                                        BigDecimal multiplyb = new BigDecimal(marketBean.getBalance()).multiply(new BigDecimal(marketBean.getLast()));
                                                        // Computed from the stored, truncated string:
                                                        // 25.0000 at a last price of 0.4 gives 10.00000.
                                                        marketBean.setTotalMoney(multiplyb.toString());
                                                        totalMoney = totalMoney.add(multiplyb);

                                                        walletAdapter.setData(i, marketBean);
                                                    }

                                                    // Saved once after the loop, so storage and both
                                                    // totals see every updated row.
                                                    presenter24.saveTokenMarkets2(data);
                                                    updateHomeTotal(totalMoney);
                                                    updateTotalMoney(totalMoney);
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onApiError(ApiException ex) {
                                        // A failure inside this pipeline is reported with the
                                        // invaild_plugin string resource.
                                        PelvofenFragment.this.onError(R.string.invaild_plugin);
                                    }
                                });

                    }

                    @Override
                    public void errorException(ApiException ex) {
                        // The callback's error goes through the same scheduler and lifecycle
                        // pipeline before its message is shown.
                        Observable.just(ex)
                                .compose(RxSchedulers.applySchedulers())
                                .compose(bindLifecycle())
                                .subscribe(new BaseSubscriber<ApiException>() {
                                    @Override
                                    public void onNext(ApiException e) {
                                        PelvofenFragment.this.onError(e.getMessage());
                                    }

                                    @Override
                                    public void onApiError(ApiException e) {

                                    }
                                });
                    }
                });
            } else {
                // Shown when the pelvofen plugin or point 19000 is missing; no balance request is
                // made.
                onError(R.string.invaild_plugin);
            }
        }
    }


    @Override
    public void prepareViews() {
        // Injection comes first so presenter24 is set before attachView, which in turn happens
        // before the base class prepares its views.
        getActivityComponent().inject(this);
        presenter24.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before the base fragment is destroyed.
        presenter24.detachView();
        super.onDestroy();
    }

}
