/*
 * Loads one account balance through a plugin looked up by name, sending the request to the node
 * URL held in a point entry, and writes it into every token row of the wallet screen. A
 * market-data request goes out first; the balance reply then comes back as JSON through a plugin
 * callback and is replayed on an Observable bound to the fragment's schedulers and lifecycle. Row
 * balances, asset values and the summed total are updated together, saved through the presenter,
 * and pushed to both total displays. updateTokenBean copies changed decimals onto the matching
 * stored row.
 */
package com.melnetix.module.main.ui.fragment.polkadot;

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
import com.melnetix.module.common.data.helper.node.NodeUrlHelper;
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

@Route(path = "/main/polkadotFragment")
public class PolkadotWalletFragment extends WalletFragment implements WalletContract.View {

    @Inject
    WalletPresenter<WalletContract.View> presenter;

    @Override
    public void initInjector() {
        // The presenter field is only filled by inject, so attachView must follow it and both
        // precede the base class's injector step.
        super.getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        // Releases the view attached in initInjector before the base teardown runs.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void loadTokenBalances(List<TokenMarketBean> tokenMarketBeanList) {
        // Sent without waiting; the balance lookup below does not depend on its result.
        presenter.requestTokenMarket(19, "DOT");
        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
        // No wallet means no request and no error message.
        if (walletAbstract != null) {
            final String address = walletAbstract.getAddress();
            Plugin plugin = this.presenter.getPluginConfig().getPlugin("polkadot");
            PointBean pointBean = this.presenter.getPoint(18);
            if (plugin != null && pointBean != null) {
                // The request target is the point entry's URL after NodeUrlHelper.resolve, so a
                // missing point blocks the request entirely.
                String url = PluginRequestHelper.balanceRequest(address, NodeUrlHelper.resolve(pointBean.getUrl()));
                plugin.requestBalance(url, new ZalraLixBalanceCallBack() {
                    @Override
                    public void getBalance(String json) {
                        // The callback's JSON is re-emitted here so the parsing and adapter writes
                        // pass through the shared scheduler and lifecycle transformers.
                        Observable.just(json)
                                .compose(RxSchedulers.applySchedulers())
                                .compose(PolkadotWalletFragment.this.bindLifecycle())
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
                                        // Drops the reply if the current wallet's address no
                                        // longer matches, ignoring case, the one the request was
                                        // made for.
                                        if (walletAbstract != null && walletAbstract.getAddress().equalsIgnoreCase(address)) {
                                            if (json != null) {
                                                String availableBalance = balance.getAvailableBalance();
                                                String lockedBalance = balance.getLockedBalance();
                                                List<TokenMarketBean> data = PolkadotWalletFragment.super.tokenAdapter.getData();
                                                if (!data.isEmpty()) {
                                                    BigDecimal sumBalance = new BigDecimal(0);

                                                    // All rows get the same available-plus-locked total,
                                                    // divided by 10 to the row's decimals and cut down
                                                    // to four places; e.g. 123456789 at decimals 10 is
                                                    // 0.0123456789, stored as 0.0123, and at price 2 the
                                                    // asset value is 0.0246.
                                                    for (int i = 0; i < data.size(); i++) {
                                                        TokenMarketBean marketBean = data.get(i);
                                                        // Available plus locked balance, scaled down by the token's decimals
                                                        marketBean.setBalance(new BigDecimal(availableBalance).add(new BigDecimal(lockedBalance)).divide(new BigDecimal(Math.pow(10, marketBean.getDecimals())), 4, RoundingMode.DOWN).toPlainString());
                                                        BigDecimal sumMarketBalance = new BigDecimal(marketBean.getBalance()).multiply(new BigDecimal(marketBean.getPrice()));
                                                        marketBean.setAssetValue(sumMarketBalance.toString());
                                                        sumBalance = sumBalance.add(sumMarketBalance);
                                                        PolkadotWalletFragment.super.tokenAdapter.setData(i, marketBean);
                                                    }
                                                    // Rows are saved first, then both totals are
                                                    // refreshed from the same sum.
                                                    presenter.updateTokenMarkets(data);
                                                    PolkadotWalletFragment.super.updateHomeTotal(sumBalance);
                                                    PolkadotWalletFragment.super.updateTotalMoney(sumBalance);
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
                // A missing plugin or point is reported with the invalid-plugin string; the market
                // request above has already been sent.
                this.onError(R.string.invaild_plugin);
            }
        }
    }

    @Override
    public void updateTokenBean(TokenMarketBean bean) {
        List<TokenMarketBean> data = super.tokenAdapter.getData();
        if (data != null && !data.isEmpty()) {
            for (TokenMarketBean tokenMarketBean : data) {
                // Stops at the first row whose contract address matches and whose decimals differ,
                // after storing the new decimals through the presenter; equal decimals cause no
                // write.
                if (tokenMarketBean.getContractAddress().equals(bean.getContractAddress()) && tokenMarketBean.getDecimals() != bean.getDecimals()) {
                    tokenMarketBean.setDecimals(bean.getDecimals());
                    presenter.updateTokenMarket(tokenMarketBean);
                    return;
                }

            }
        }
    }

}
