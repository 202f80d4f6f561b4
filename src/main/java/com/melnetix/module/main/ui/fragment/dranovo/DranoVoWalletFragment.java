/*
 * Fetches balances for the current wallet address in one getBalance request and writes them onto
 * the token rows already in mTokenAdapter. A row's balance is the sum of every response currency
 * with the same symbol, truncated to 8 decimals. Its total value is that balance times the row
 * price, and the sum of all row values goes to updateHomeTotal. Each updated row is stored back
 * into the adapter and saved through the injected presenter. Rows whose symbol the response never
 * mentions end with balance "0".
 */
package com.melnetix.module.main.ui.fragment.dranovo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.dranovo.ChainBalanceResult;
import app.wallet.AppDataManager;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.remote.dranovo.DranoVoApiManager;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * DranoVo wallet screen. Balances come from one getBalance call for the current wallet address and
 * are matched to list rows by symbol.
 */
@Route(path = "/main/dranovoFragment")
public class DranoVoWalletFragment extends WalletFragment implements WalletContract.WalletView {

    @Inject
    WalletPresenter<WalletContract.WalletView> presenter;

    @Override
    public void initInjector() {
        // Injection must come first, because presenter is only filled in by inject and attachView
        // would otherwise run on a null field.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        // detachView pairs with the attachView in initInjector and runs before the base class
        // tears the fragment down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void updateTokenBalances(List<TokenMarketBean> tokenMarketBeans) {
        // Without a current wallet no request is made, and the rows keep whatever balances they
        // had.
        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();

        if (walletAbstract != null) {
            DranoVoApiManager.getInstance()
                    .getApiService()
                    .getBalance(walletAbstract.getAddress(), "tokb")
                    .compose(bindLifecycle())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new BaseSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            // The cast assumes getBalance emits a ChainBalanceResult; any other
                            // type throws ClassCastException here.
                            handleBalanceResult(((ChainBalanceResult) o));
                        }

                        @Override
                        public void onApiError(ApiException httpError) {
                            getMvpView().onError(httpError.getMessage());
                        }

                        public void handleBalanceResult(ChainBalanceResult result) {
                            // Any non-zero code counts as a failure, so its message is shown and
                            // no row is changed.
                            if (result != null && result.getCode() == 0) {
                                List<TokenMarketBean> traverseTokenMarketBeans = mTokenAdapter.getData();
                                // numbers stays 0, so each divisor below is 10^0 = 1 and the
                                // division only truncates to 8 decimal places.
                                int numbers = 0;
                                // Records symbols that matched at least one currency; the second
                                // pass uses it to find rows the response left out.
                                List<String> hasToken = new ArrayList<>();
                                BigDecimal sum = new BigDecimal(0);
                                if (!traverseTokenMarketBeans.isEmpty()) {
                                    for (int i = 0; i < traverseTokenMarketBeans.size(); i++) {
                                        TokenMarketBean traverseTokenMarketBean = traverseTokenMarketBeans.get(i);
                                        BigDecimal tempDecimal = new BigDecimal(0);
                                        // Every currency is checked against the row, so two
                                        // entries with the same symbol add together into one
                                        // balance.
                                        for (int j = 0; j < result.getData().getCurrencies().size(); j++) {
                                            if (result.getData().getCurrencies().get(j).getSymbol().equals(traverseTokenMarketBean.getSymbol())) {
                                                // Example: available "1.234567891" divided by 1 at
                                                // scale 8 with RoundingMode.DOWN gives 1.23456789;
                                                // extra digits are dropped, never rounded up.
                                                tempDecimal = tempDecimal.add(new BigDecimal(result.getData().getCurrencies().get(j).getAvailable()).divide(new BigDecimal(Math.pow(10, numbers)),8, RoundingMode.DOWN));
                                                traverseTokenMarketBean.setBalance(tempDecimal.toPlainString());

                                                hasToken.add(traverseTokenMarketBean.getSymbol());
                                            }
                                        }

                                        // Also covers rows with no match, whose tempDecimal is
                                        // still 0 and is written as "0".
                                        traverseTokenMarketBean.setBalance(tempDecimal.toPlainString());
                                        // The value is computed from the balance string just
                                        // written, so it agrees with what the row shows.
                                        BigDecimal itemValue = new BigDecimal(traverseTokenMarketBean.getBalance()).multiply(new BigDecimal(traverseTokenMarketBean.getPrice()));
                                        traverseTokenMarketBean.setTotalValue(itemValue.toString());
                                        sum = sum.add(itemValue);
                                        // Writes the row back at its own position i so the adapter
                                        // shows the new balance and value.
                                        mTokenAdapter.setData(i, traverseTokenMarketBean);
                                        presenter.saveTokenMarket(traverseTokenMarketBean);
                                    }

                                    // tokens missing from the response have no balance
                                    for (int i = 0; i < traverseTokenMarketBeans.size(); i++) {
                                        TokenMarketBean tempTokenMarket = traverseTokenMarketBeans.get(i);
                                        // These rows already got "0" in the first pass, so their
                                        // value is 0 times price and the sum does not change.
                                        if (!hasToken.contains(tempTokenMarket.getSymbol())) {
                                            tempTokenMarket.setBalance("0");
                                            BigDecimal itemValue = new BigDecimal(tempTokenMarket.getBalance()).multiply(new BigDecimal(tempTokenMarket.getPrice()));
                                            tempTokenMarket.setTotalValue(itemValue.toString());
                                            sum = sum.add(itemValue);
                                            mTokenAdapter.setData(i, tempTokenMarket);
                                            presenter.saveTokenMarket(tempTokenMarket);
                                        }
                                    }

                                    // Only reached when the list had rows; with an empty list
                                    // neither rows nor the home total are updated.
                                    updateHomeTotal(sum);

                                }
                            } else {
                                getMvpView().onError(result.getMsg());
                            }
                        }
                    });
        }
    }
}
