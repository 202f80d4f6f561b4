/*
 * Wallet screen for a chain whose balance comes from a plugin rather than from the presenter.
 * updateMarketList looks up the current wallet, the "kulupu" plugin and a stored point whose value
 * selects the network, then asks the plugin for that address's balance. The plugin's callbacks
 * re-emit their result through an Observable with the scheduler and lifecycle transformers
 * applied. The success path spreads the parsed available plus locked amount over every adapter
 * row, saves the rows and updates both totals. A failure, or a missing plugin or point, shows the
 * invaild_plugin message.
 */
package com.melnetix.module.main.ui.fragment.kulupu;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import app.wallet.AppDataManager;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.chain.ChainParams;
import com.melnetix.module.common.data.chain.kulupu.KulupuNetwork;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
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

@Route(path = "/main/kulupuFragment")
public class KulupuWalletFragment extends WalletFragment implements WalletContract.View {
    /**
     * Injected in initInjector. Besides attach and detach, it supplies the plugin manager and
     * stored points and saves the rows.
     */
    @Inject
    WalletPresenter<WalletContract.View> presenter;

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void updateMarketList(List<TokenMarketBean> marketBeans) {

        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        // With no current wallet, nothing is requested and no error is shown.
        if (wallet != null) {
            String address = wallet.getAddress();
            Plugin plugin = presenter.getPluginManager().getPlugin("kulupu");
            // 19006 is passed unchanged to getPoint; the point's value is what KulupuNetwork.from
            // turns into the network parameter.
            PointBean pointBean = presenter.getPoint(19006);
            if (plugin != null && pointBean != null) {
                // address is captured here and checked again when the reply arrives, because the
                // callback can outlive the wallet that started the request.
                plugin.getBalance(ChainParams.balanceParams(address, KulupuNetwork.from(pointBean.getValue())), new ZalraLixBalanceCallBack() {
                    @Override
                    public void getBalance(String result) {
                        // Wrapping the raw reply in Observable.just lets the shared schedulers and
                        // bindLifecycle apply before any adapter or view code runs.
                        Observable.just(result)
                                .compose(RxSchedulers.applySchedulers())
                                .compose(bindLifecycle())
                                .subscribe(new BaseSubscriber<String>() {
                                    @Override
                                    public void onNext(String balanceResult) {
                                        updateBalance(balanceResult);
                                    }

                                    private void updateBalance(String balanceResult) {

                                        ZalraLixBalance balance = new Gson().fromJson(result, ZalraLixBalance.class);

                                        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();

                                        // ignore the result if the wallet was switched meanwhile
                                        if (wallet != null && wallet.getAddress().equalsIgnoreCase(address) && result != null) {
                                            String available = balance.getAvailableBalance();
                                            String locked = balance.getLockedBalance();

                                            List<TokenMarketBean> beans = adapter.getData();

                                            if (!beans.isEmpty()) {

                                                BigDecimal totalConvert = new BigDecimal(0);
                                                // Every row gets the same chain amount, each scaled
                                                // by its own decimals. Example: available
                                                // 15000000000000, locked 5000000000000 and decimals
                                                // 12 give 20.0000. 123456789 with decimals 8 is cut
                                                // down, not rounded, to 1.2345.
                                                for (int i = 0; i < beans.size(); i++) {
                                                    TokenMarketBean tokenMarketBean = beans.get(i);
                                                    // balance = (available + locked) / 10^decimals
                                                    tokenMarketBean.setBalance(new BigDecimal(available).add(new BigDecimal(locked)).divide(new BigDecimal(Math.pow(10, tokenMarketBean.getDecimals()))
                                                            , 4, RoundingMode.DOWN).toPlainString());
                                                    // Value is balance times price. A balance of
                                                    // "20.0000" at price "1.5" gives "30.00000", which
                                                    // is stored on the row and added to the total.
                                                    BigDecimal value = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getPrice()));
                                                    tokenMarketBean.setConvertValue(value.toString());
                                                    totalConvert = totalConvert.add(value);
                                                    adapter.setData(i, tokenMarketBean);
                                                }

                                                // Rows are saved only after the loop, so the stored
                                                // copy carries the new balances and values; the
                                                // totals are refreshed last.
                                                presenter.saveTokenMarkets(beans);
                                                updateHomeTotal(totalConvert);
                                                updateTotalMoney(totalConvert);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(ApiException error) {
                                        // A failure while delivering the balance shows the same
                                        // message as a missing plugin.
                                        KulupuWalletFragment.this.onError(R.string.invaild_plugin);
                                    }
                                });
                    }

                    @Override
                    public void errorException(ApiException error) {
                        // Errors reported by the plugin pass through the same scheduler and
                        // lifecycle chain before the message is shown.
                        Observable.just(error)
                                .compose(RxSchedulers.applySchedulers())
                                .compose(bindLifecycle())
                                .subscribe(new BaseSubscriber<ApiException>() {
                                    @Override
                                    public void onNext(ApiException e) {
                                        KulupuWalletFragment.this.onError(R.string.invaild_plugin);
                                    }

                                    @Override
                                    public void onFailure(ApiException e) {

                                    }
                                });
                    }
                });
            } else {
                // Reached when either the plugin or the point is missing.
                onError(R.string.invaild_plugin);
            }
        }
    }
}
