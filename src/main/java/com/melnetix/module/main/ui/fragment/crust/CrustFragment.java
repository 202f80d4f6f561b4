/*
 * Shows the Crust balance of the active wallet in the wallet token list. When the list needs
 * refreshing, the code asks the crust plugin for the address's balance at the node URL of point
 * 19014 and parses the JSON reply. It writes the sum of the available and locked amounts into
 * every adapter row, saves the rows through the presenter and passes the total worth to
 * updateHomeTotal and updateTotalMoney. The presenter supplies the plugin config, the point and
 * storage; it is attached in prepareViews and detached in onDestroy.
 */
package com.melnetix.module.main.ui.fragment.crust;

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

import app.wallet.AppDataManager;
import app.wallet.js.JsParams;
import polkadot.config.PolkadotConfig;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import lib.wallet.common.ui.R;

@Route(path = "/main/crustFragment")
public class CrustFragment extends WalletFragment implements CrustContract.CrustView {

    /**
     * Set by CrustFragmentMembersInjector when prepareViews calls inject, and null until then.
     */
    @Inject
    CrustPresenter<CrustContract.CrustView> presenter40;

    /**
     * The tokens argument is not read, because the rows come from walletAdapter's current data.
     * With no active wallet nothing happens, and when the plugin or the point is missing the
     * invalid-plugin error is shown instead.
     */
    @Override
    protected void updateTokenList(List<TokenMarketBean> tokens) {
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        if (wallet != null) {
            // Captured so the reply can be checked against whichever wallet is active when it
            // arrives.
            final String address = wallet.getAddress();

            PluginApi plugin = presenter40.getPluginConfig().getPlugin("crust");
            PointBean point = presenter40.getPoint(19014);
            if (null != plugin && null != point) {
                plugin.getTokenBalance(JsParams.buildAddressApiParams(address, PolkadotConfig.normalizeNode(point.getUrl())), new ZalraLixBalanceCallBack() {
                    @Override
                    public void getBalance(String json) {
                        // The plugin callback's JSON is re-emitted through RxSchedulers.ioToMain
                        // and bindLifecycle, so the adapter work below runs on the scheduler and
                        // under the lifecycle binding those transformers set up.
                        Observable.just(json)
                                .compose(RxSchedulers.ioToMain())
                                .compose(bindLifecycle())
                                .subscribe(new BaseSubscriber<String>() {
                                    @Override
                                    public void onNext(String o) {
                                        ZalraLixBalance ret = new Gson().fromJson(json, ZalraLixBalance.class);
                                        BaseWalletAbstract wallet =  AppDataManager.getInstance().getWallet();
                                        // Drops the reply if the active wallet changed while the
                                        // request was running, so one wallet's balance is not
                                        // written onto another wallet's list.
                                        if (wallet != null && wallet.getAddress().equalsIgnoreCase(address) && null != json) {
                                            String available = ret.getAvailableBalance();
                                            String reserved = ret.getLockedBalance();
                                            List<TokenMarketBean> tokenMarketBeans = walletAdapter.getData();
                                            // With an empty adapter nothing is saved and the
                                            // totals are not updated.
                                            if (!tokenMarketBeans.isEmpty()) {
                                                BigDecimal totalMoney2 = new BigDecimal(0);
                                                for (int i = 0; i < tokenMarketBeans.size(); i++) {
                                                    TokenMarketBean tokenMarketBean = tokenMarketBeans.get(i);
                                                    // Every row gets the same sum of available and
                                                    // locked amounts, scaled by that row's own decimals
                                                    // and cut to four places, not rounded. For example,
                                                    // available 1500000 plus locked 234567 with 6
                                                    // decimals gives 1734567 / 1000000, which is 1.7345.
                                                    tokenMarketBean.setBalance((new BigDecimal(available).add(new BigDecimal(reserved)))
                                                            .divide(new BigDecimal(Math.pow(10,
                                                                    (double) tokenMarketBean.getDecimals())),
                                                                    4, RoundingMode.DOWN).toPlainString());
                                                    // A row's worth is its scaled balance times its last
                                                    // price, so 1.7345 × 2 gives 3.4690, and that worth
                                                    // is added to the running total.
                                                    BigDecimal totalMoney1 = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));
                                                    tokenMarketBean.setTotalMoney(totalMoney1.toString());
                                                    totalMoney2 = totalMoney2.add(totalMoney1);
                                                    walletAdapter.setData(i, tokenMarketBean);
                                                }
                                                // Persists every row with its new balance and worth
                                                // before the totals are pushed to the UI.
                                                presenter40.saveTokenMarkets2(tokenMarketBeans);

                                                updateHomeTotal(totalMoney2);
                                                updateTotalMoney(totalMoney2);
                                            }
                                        }
                                    }

                                    // Failures here and in errorException below are ignored, so
                                    // the rows and totals keep their previous values.
                                    @Override
                                    public void onFailure(ApiException e) {

                                    }
                                });
                    }

                    @Override
                    public void errorException(ApiException e) {

                    }
                });
            } else {
                onError(R.string.invaild_plugin);
            }
        }
    }

    @Override
    public void prepareViews() {
        // presenter40 is only set by inject, so injection must come before attachView, and both
        // run before the parent's own setup.
        getActivityComponent().inject(this);
        presenter40.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {

        // Detaching before the parent's teardown keeps the presenter from holding on to a
        // destroyed fragment.
        presenter40.detachView();
        super.onDestroy();
    }

}
