/*
 * Fetches one account balance through a plugin looked up by name and spreads it over the token
 * rows of the wallet screen. loadTokenBalances asks the presenter for market data, then builds a
 * balance request for the current wallet address and passes it to the plugin. The JSON reply is
 * pushed through an Observable so it runs under the shared schedulers and the fragment's lifecycle
 * binding. Each row's balance and asset value are recomputed from that reply, saved through the
 * presenter, and summed into both totals, while updateTokenBean keeps stored decimals in step with
 * newer token data.
 */
package com.melnetix.module.main.ui.fragment.alvitra;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import app.wallet.AppDataManager;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.helper.PluginRequestHelper;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@Route(path = "/main/alvitraFragment")
public class AlvitraWalletFragment extends WalletFragment implements WalletContract.View {

    @Inject
    WalletPresenter<WalletContract.View> presenter;


    @Override
    public void initInjector() {
        // Injection must come first because presenter stays null until the component fills it; the
        // view is attached before the base class's own injector step runs.
        super.getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        // Undoes the attach made in initInjector before the base class tears the fragment down.
        presenter.detachView();
        super.onDestroy();
    }


    @Override
    protected void loadTokenBalances(List<TokenMarketBean> tokenMarketBeanList) {
        // The market request is fired and not awaited; the balance request below runs whatever its
        // outcome.
        this.presenter.requestTokenMarket(19005, "PLM");
        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
        // With no current wallet the method returns without requesting anything or reporting an
        // error.
        if (walletAbstract != null) {
            final String address = walletAbstract.getAddress();
            Plugin plugin = this.presenter.getPluginConfig().getPlugin("alvitra");
            PointBean pointBean = this.presenter.getPoint(19004);
            // Here the point entry only gates the request: the endpoint passed below is a fixed
            // string, not the point's URL.
            if (plugin != null && pointBean != null) {
                String url = PluginRequestHelper.balanceRequest(address, "wss://rpc.plasmnet.io/");
                plugin.requestBalance(url, new ZalraLixBalanceCallBack() {
                    @Override
                    public void getBalance(String json) {
                        // Rewraps the raw reply so it passes through the shared schedulers and the
                        // lifecycle binding before any adapter row is touched.
                        Observable.just(json)
                                .compose(RxSchedulers.applySchedulers())
                                .compose(AlvitraWalletFragment.this.bindLifecycle())
                                .subscribe(new BaseSubscriber() {
                                    @Override
                                    public void onNext(Object t) {
                                        updateBalance((String) t);
                                    }

                                    @Override
                                    public void onFailure(ApiException error) {

                                    }

                                    public void updateBalance(String json) {
                                        ZalraLixBalance balance = new Gson().fromJson(json, ZalraLixBalance.class);
                                        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
                                        // The address captured when the request was sent is
                                        // compared, ignoring case, with the wallet current now, so
                                        // a reply arriving after a wallet switch is not written
                                        // into the other wallet's rows.
                                        if (walletAbstract != null && walletAbstract.getAddress().equalsIgnoreCase(address)) {
                                            if (json != null) {
                                                String availableBalance = balance.getAvailableBalance();
                                                String lockedBalance = balance.getLockedBalance();
                                                List<TokenMarketBean> data = AlvitraWalletFragment.super.tokenAdapter.getData();
                                                if (!data.isEmpty()) {
                                                    BigDecimal sumBalance = new BigDecimal(0);

                                                    // Every row receives the same combined balance,
                                                    // scaled by that row's decimals and truncated to
                                                    // four places; e.g. available 1500000000000 plus
                                                    // locked 500000000000 at decimals 12 gives 2.0000,
                                                    // and at price 3.5 the asset value is 7.00000.
                                                    for (int i = 0; i < data.size(); i++) {
                                                        TokenMarketBean marketBean = data.get(i);
                                                        // Available plus locked balance, scaled down by the token's decimals
                                                        marketBean.setBalance(new BigDecimal(availableBalance).add(new BigDecimal(lockedBalance)).divide(new BigDecimal(Math.pow(10, marketBean.getDecimals())), 4, RoundingMode.DOWN).toPlainString());
                                                        // The truncated string just stored, not the exact
                                                        // quotient, is multiplied by the price, so the asset
                                                        // value inherits the four-place cut.
                                                        BigDecimal sumMarketBalance = new BigDecimal(marketBean.getBalance()).multiply(new BigDecimal(marketBean.getPrice()));
                                                        marketBean.setAssetValue(sumMarketBalance.toString());
                                                        sumBalance = sumBalance.add(sumMarketBalance);
                                                        AlvitraWalletFragment.super.tokenAdapter.setData(i, marketBean);
                                                    }
                                                    presenter.updateTokenMarkets(data);
                                                    AlvitraWalletFragment.super.updateHomeTotal(sumBalance);
                                                    AlvitraWalletFragment.super.updateTotalMoney(sumBalance);
                                                }
                                            }
                                        }
                                    }
                                });
                    }



                    @Override
                    public void errorException(ApiException httpError) {

                    }
                });

            } else {
                this.onError(R.string.invaild_plugin);
            }
        }

    }

    @Override
    public void updateTokenBean(TokenMarketBean bean) {
        List<TokenMarketBean> data = super.tokenAdapter.getData();
        if (data != null && !data.isEmpty()) {
            for (TokenMarketBean tokenMarketBean : data) {
                // Only a row with the same contract address but different decimals is changed; the
                // first match is updated, saved through the presenter, and the scan stops there.
                if (tokenMarketBean.getContractAddress().equals(bean.getContractAddress()) && tokenMarketBean.getDecimals() != bean.getDecimals()) {
                    tokenMarketBean.setDecimals(bean.getDecimals());
                    presenter.updateTokenMarket(tokenMarketBean);
                    return;
                }

            }
        }
    }


}
