/*
 * Shows a token wallet list whose balances come from a chain-balance HTTP service rather than from
 * the presenter. updateTokenList queries the service for the current wallet's address, matches
 * returned currencies to adapter rows by alias, prices each row and saves it through the
 * presenter, then reports the summed value. The presenter is injected and attached in initInjector
 * and detached in onDestroy, and here it only persists rows. Rows are read from walletAdapter when
 * the reply arrives.
 */
package com.melnetix.module.main.ui.fragment.p0;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.dranovo.ChainBalanceResult;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import v.k.c.g.f.n.dranovo.DranoVoClient;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.AppDataManager;

@Route(path = "/main/dranovoFragment")
public class DranovoFragment extends WalletFragment implements DranovoContract.View2 {

    @Inject
    DranovoPresenter<DranovoContract.View2> presenter32;

    @Override
    protected void updateTokenList(List<TokenMarketBean> list) {
        // Without a current wallet no request is made and the rows keep their previous balances.
        BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();

        if (bwa != null) {
            // bindLifecycle ties the request to the fragment's lifecycle, and applySchedulers sets
            // the threads the request and callback run on.
            DranoVoClient.getInstance().getService().getChainBalance(bwa.getAddress(), "tokb")
                    .compose(bindLifecycle())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new BaseSubscriber<ChainBalanceResult>() {
                        @Override
                        public void onApiError(ApiException e) {
                            super.onApiError(e);// 余额查询错误
                        }

                        @Override
                        public void onNext(ChainBalanceResult res) {
                            // A code of 0 is the success case; any other code goes to onError with
                            // the server message.
                            if (res != null && res.getCode() == 0) {
                                List<TokenMarketBean> list = walletAdapter.getData();
                                List<String> ls = new ArrayList<>();

                                if (!list.isEmpty()) {

                                    BigDecimal all = new BigDecimal(0);
                                    for (int i = 0; i < list.size(); i++) {
                                        TokenMarketBean tokenMarketBean = list.get(i);
                                        BigDecimal balance = new BigDecimal(0);
                                        // If several currencies share the alias, their available
                                        // amounts are summed, and the alias is recorded once per
                                        // match.
                                        for (int j = 0; j < res.getData().getCurrencies().size(); j++) {
                                            // 判断token是否存在
                                            if (res.getData().getCurrencies().get(j).getSymbol().equals(tokenMarketBean.getAlias())) {

                                                // The divisor is 10^0 = 1, so this only truncates to
                                                // 8 decimal places: 1.234567891 becomes 1.23456789.
                                                balance = balance.add(new BigDecimal(res.getData().getCurrencies().get(j).getAvailable()).
                                                        divide(new BigDecimal(Math.pow(10, 0)), 8, RoundingMode.DOWN));
                                                tokenMarketBean.setBalance(balance.toPlainString());
                                                ls.add(tokenMarketBean.getAlias());
                                            }
                                        }


                                        // For a row with no match this still prices the old
                                        // balance, but that total is left out of the sum and
                                        // recomputed as zero below.
                                        BigDecimal totalMoney = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));
                                        tokenMarketBean.setTotalMoney(totalMoney.toString());
                                        if (ls.contains(tokenMarketBean.getAlias())) {
                                            all = all.add(totalMoney);
                                        }
                                        walletAdapter.setData(i, tokenMarketBean);
                                        // Rows without a match are saved again by the second loop
                                        // with balance 0, so the last value saved for them is
                                        // zero.
                                        presenter32.saveTokenMarket(tokenMarketBean);
                                    }
                                    // 未取到余额的token，改为0
                                    for (int i = 0; i < list.size(); i++) {
                                        TokenMarketBean tokenMarketBean = list.get(i);
                                        if (!ls.contains(tokenMarketBean.getAlias())) {
                                            tokenMarketBean.setBalance("0");
                                            BigDecimal totalMoney = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));
                                            tokenMarketBean.setTotalMoney(totalMoney.toString());
                                            // Adds zero, since the balance was just set to "0";
                                            // the sum therefore equals the matched rows' totals.
                                            all = all.add(totalMoney);
                                            walletAdapter.setData(i, tokenMarketBean);
                                            presenter32.saveTokenMarket(tokenMarketBean);
                                        }
                                    }

                                    // Only updateTotalMoney is called here, not updateHomeTotal as
                                    // in TortariaFragment.
                                    updateTotalMoney(all);
                                }

                            } else {
                                DranovoFragment.this.onError(res.getMsg()); // 余额查询返回错误信息
                            }

                        }
                    });
        }
    }

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        presenter32.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        presenter32.detachView();
        super.onDestroy();
    }
}
