/*
 * Wallet screen for a chain whose single balance is fetched through the "pelvofen" plugin.
 * updateMarketList resolves the current wallet, the plugin and a stored point whose value picks
 * the network, then requests the balance for the wallet address. Both plugin callbacks push their
 * payload through an Observable with the shared schedulers and bindLifecycle. The success path
 * parses available and locked amounts, applies their sum to every adapter row using each row's
 * decimals, stores the rows and refreshes both totals. Errors, and a missing plugin or point, show
 * the invaild_plugin message.
 */
package com.melnetix.module.main.ui.fragment.pelvofen;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import app.wallet.AppDataManager;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.chain.ChainParams;
import com.melnetix.module.common.data.chain.pelvofen.PelvofenNetwork;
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

@Route(path = "/main/pelvofenFragment")
public class PelvofenWalletFragment extends WalletFragment implements WalletContract.View {
    /**
     * Attached in initInjector and detached in onDestroy. Besides the balance flow, it provides
     * the plugin manager, stored points and row saving.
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
        // If there is no current wallet, the method returns without a request or a message.
        if (wallet != null) {
            String address = wallet.getAddress();
            Plugin plugin = presenter.getPluginManager().getPlugin("pelvofen");
            // 19000 is handed to getPoint as is; PelvofenNetwork.from maps the point's value to
            // the network used in the request.
            PointBean pointBean = presenter.getPoint(19000);
            if (plugin != null && pointBean != null) {
                // address is kept so the reply can be matched against whichever wallet is current
                // when it arrives.
                plugin.getBalance(ChainParams.balanceParams(address, PelvofenNetwork.from(pointBean.getValue())), new ZalraLixBalanceCallBack() {
                    @Override
                    public void getBalance(String result) {
                        // The raw reply is re-emitted through Observable.just so the scheduler and
                        // lifecycle transformers run before the adapter is touched.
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
                                                // Each row receives the same summed amount, divided
                                                // by its own decimals. Example: available
                                                // 7500000000, locked 2500000000 and decimals 10 give
                                                // 1.0000. 99999 with decimals 5 drops digits to
                                                // 0.9999.
                                                for (int i = 0; i < beans.size(); i++) {
                                                      TokenMarketBean tokenMarketBean = beans.get(i);
                                                      // balance = (available + locked) / 10^decimals
                                                      tokenMarketBean.setBalance(new BigDecimal(available).add(new BigDecimal(locked)).divide(new BigDecimal(Math.pow(10, tokenMarketBean.getDecimals()))
                                                              , 4, RoundingMode.DOWN).toPlainString());
                                                    // Value is balance times price. "1.0000" at price
                                                    // "2.25" gives "2.250000", which goes on the row and
                                                    // into the running total.
                                                    BigDecimal value = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getPrice()));
                                                    tokenMarketBean.setConvertValue(value.toString());
                                                    totalConvert = totalConvert.add(value);
                                                    adapter.setData(i, tokenMarketBean);
                                                }

                                                // The rows are persisted after all have been
                                                // updated, and then both totals show the new sum.
                                                presenter.saveTokenMarkets(beans);
                                                updateHomeTotal(totalConvert);
                                                updateTotalMoney(totalConvert);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(ApiException error) {
                                        // A failure while delivering the balance ends in the same
                                        // message as a missing plugin.
                                        PelvofenWalletFragment.this.onError(R.string.invaild_plugin);
                                    }
                                });
                    }

                    @Override
                    public void errorException(ApiException error) {
                        // Plugin errors are routed through the same scheduler and lifecycle chain
                        // before the message appears.
                        Observable.just(error)
                                .compose(RxSchedulers.applySchedulers())
                                .compose(bindLifecycle())
                                .subscribe(new BaseSubscriber<ApiException>() {
                                    @Override
                                    public void onNext(ApiException e) {
                                        PelvofenWalletFragment.this.onError(R.string.invaild_plugin);
                                    }

                                    @Override
                                    public void onFailure(ApiException e) {

                                    }
                                });
                    }
                });
            } else {
                // Reached when the plugin or the point could not be found.
                onError(R.string.invaild_plugin);
            }
        }
    }
}
