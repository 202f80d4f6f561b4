/*
 * Shows the Bifrost wallet's token list and fetches the native balance through the "bifrost"
 * plugin rather than through the presenter. When the token list arrives, a first row labelled KAR
 * is relabelled BNC, saved through the presenter's token DAO and handed to the adapter. A balance
 * request is then built from the current wallet address and a point URL. The plugin's callback
 * returns a JSON string, which is re-emitted through RxSchedulers.ioMain and bindLifecycle before
 * parsing. Parsing fills the adapter's first row, sums fiat values over every row, and hands the
 * rows and the total to the presenter and both total views.
 */
package com.melnetix.module.main.ui.fragment.bifrost;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import app.wallet.AppDataManager;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.chain.ChainRequests;
import com.melnetix.module.common.data.chain.point.PointParser;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.rx.RxSchedulers;
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@Route(path = "/main/bifrostFragment")
public class BifrostWalletFragment extends WalletFragment implements BifrostWalletContract.WalletView {

    @Inject
    BifrostWalletPresenter<BifrostWalletContract.WalletView> presenter;

    @Override
    public void initInjector() {
        // The component must fill presenter before attachView runs, and the base injector setup
        // runs only after the view is attached.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy keeps the presenter from calling back into a destroyed
        // view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onTokenListLoaded(List<TokenMarketBean> data) {
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();

        // Only index 0 is checked. The list is saved and pushed to the adapter only when that
        // row's symbol equals KAR ignoring case; otherwise neither happens here.
        if (data.size() > 0 && data.get(0).getSymbol().equalsIgnoreCase("KAR")) {
            data.get(0).setSymbol("BNC");
            data.get(0).setName("BNC");
            presenter.getTokenDao().saveTokens(data);
            mAdapter.setNewData(data);
        }
        // With no current wallet, nothing is requested and no error is shown.
        if (wallet != null) {
            String address = wallet.getAddress();
            Plugin plugin = presenter.getPluginManager().getPlugin("bifrost");
            // If either the plugin or this point record is missing, the else branch shows the same
            // invalid-plugin error.
            PointBean pointBean = presenter.getPoint(19016);
            if (plugin != null && pointBean != null) {
                plugin.requestBalance(ChainRequests.balanceRequest(address, PointParser.parse(pointBean.getUrl())), new ZalraLixBalanceCallBack() {
                    @Override
                    public void getBalance(String balance) {
                        // bindLifecycle ties delivery of the callback string to the fragment
                        // lifecycle.
                        Observable.just(balance).compose(RxSchedulers.ioMain())
                                .compose(bindLifecycle())
                                .subscribe(new BaseSubscriber<Object>() {

                                    @Override
                                    public void onNext(Object o) {
                                        parseBalance((String) o);
                                    }

                                    public void parseBalance(String s) {
                                        // This parses the captured callback string, not the
                                        // emitted argument s. The JSON supplies availableBalance
                                        // and lockedBalance as integer-unit decimal strings.
                                        ZalraLixBalance balance1 = new Gson().fromJson(balance, ZalraLixBalance.class);
                                        BaseWalletAbstract currentWallet = AppDataManager.getInstance().getWallet();
                                        // The result is dropped if the wallet has changed since
                                        // the request, comparing the current address with the
                                        // captured one ignoring case.
                                        if (currentWallet == null ||
                                                !currentWallet.getAddress().equalsIgnoreCase(address)
                                                || balance == null) {
                                            return;
                                        }
                                        BigDecimal total = new BigDecimal(0);
                                        String availableBalance = balance1.getAvailableBalance();
                                        String lockedBalance = balance1.getLockedBalance();
                                        List<TokenMarketBean> tokenMarketBeans = mAdapter.getData();
                                        if (!tokenMarketBeans.isEmpty()) {
                                            for (int i = 0; i < tokenMarketBeans.size(); i++) {
                                                // 计算法币
                                                TokenMarketBean bean = tokenMarketBeans.get(i);
                                                // Rows after the first keep their stored balance and
                                                // fiat value. They add balance × price to the total
                                                // only when the balance is non-null and non-empty.
                                                if (i > 0) {
                                                    if (bean.getBalance() != null && !bean.getBalance().isEmpty()) {
                                                        total = total.add(new BigDecimal(bean.getBalance()).multiply(new BigDecimal(bean.getPrice())));
                                                    }
                                                    continue;
                                                }
                                                // 精度处理

                                                BigDecimal allBalance = new BigDecimal(availableBalance).add(new BigDecimal(lockedBalance));

                                                // Raw units are shifted by the token's decimals and
                                                // truncated to 4 places. For example, available
                                                // 1500000000000, locked 0 and decimals 12 give
                                                // 1.5000.
                                                BigDecimal submit = allBalance.divide(new BigDecimal(Math.pow(10, bean.getDecimals())), 4, RoundingMode.DOWN);

                                                bean.setBalance(submit.toPlainString());
                                                // Fiat is computed from the truncated string, so it
                                                // matches the displayed balance. For example, 1.5000
                                                // × 2 = 3.0000.
                                                BigDecimal itemPrice = new BigDecimal(bean.getBalance()).multiply(new BigDecimal(bean.getPrice()));
                                                bean.setFiatValue(itemPrice.toString());
                                                total = total.add(itemPrice);
                                                mAdapter.setData(i, bean);
                                            }
                                            // Only the first (native) row receives the native
                                            // balance; other rows keep their own balances.
                                            presenter.updateBalances(tokenMarketBeans);
                                            // The same total feeds both the home total and this
                                            // wallet's total.
                                            BifrostWalletFragment.this.updateHomeTotal(total);
                                            BifrostWalletFragment.this.updateTotalMoney(total);
                                        }
                                    }

                                    // Delivery errors are ignored, so the rows keep their previous
                                    // balances.
                                    @Override
                                    public void onError(ApiException error) {

                                    }
                                });
                    }

                    // Plugin errors are ignored too, and no message is shown.
                    @Override
                    public void errorException(ApiException error) {

                    }
                });
            } else {
                // Reached when the plugin or the point record is missing.
                onError(R.string.invaild_plugin);
            }
        }
    }
}
