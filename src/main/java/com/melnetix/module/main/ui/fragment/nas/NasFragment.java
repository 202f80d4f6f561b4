/*
 * Wallet screen whose token rows get their balances and values through NasPresenter. When the base
 * class supplies a token list, it is remembered and passed to the presenter; showBalances then
 * writes each balance and its value into the matching adapter row, adds up the values, saves the
 * rows and updates both totals.
 */
package com.melnetix.module.main.ui.fragment.nas;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/nasFragment")
public class NasFragment extends WalletFragment implements NasContract.View {

    @Inject
    NasPresenter<NasContract.View> nasPresenter;


    @Override
    protected void updateTokenList(List<TokenMarketBean> tokenMarketBeanList) {
        rememberQueriedTokens(tokenMarketBeanList);
        nasPresenter.loadTokenMarkets(tokenMarketBeanList);
    }

    @Override
    public void prepareViews() {
        getActivityComponent().inject(this);
        nasPresenter.attachView(this);
        // Injection and attach come before super.prepareViews, so nasPresenter is ready if the
        // base class calls updateTokenList during its own setup.
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        nasPresenter.detachView();
        super.onDestroy();
    }


    @Override
    public void showBalances(List<BalanceAndIndex> balanceAndIndexList) {

        BigDecimal totalMoney = new BigDecimal(0);

        // A null or empty list, which the presenter sends on an API error, leaves the rows, the
        // saved data and the totals unchanged.
        if (balanceAndIndexList != null && !balanceAndIndexList.isEmpty()) {
            List<TokenMarketBean> tokenMarketBeans = walletAdapter.getData();
            for (BalanceAndIndex balance : balanceAndIndexList) {
                if (balance != null) {
                    // The index is the position in the list given to loadTokenMarkets. The token
                    // there is located in the adapter's current list; tokens no longer present are
                    // skipped.
                    int index = balance.getIndex();
                    int position = currentPosition(tokenMarketBeans, index);
                    TokenMarketBean tokenMarketBean = position >= 0 ? tokenMarketBeans.get(position) : null;
                    if (tokenMarketBean != null) {
                        tokenMarketBean.setBalance(balance.getBalance());
                        // A row's value is its balance times its last price; for example, balance
                        // "2.5000" and last "4" give "10.0000", which is also added to totalMoney.
                        BigDecimal multiply = new BigDecimal(balance.getBalance())
                                .multiply(new BigDecimal(tokenMarketBean.getLast()));
                        tokenMarketBean.setTotalMoney(multiply.toString());
                        totalMoney = totalMoney.add(multiply);
                        walletAdapter.setData(position, tokenMarketBean);
                    }
                }
            }

            // The adapter's whole current list is saved, including rows that received no balance
            // in this batch.
            nasPresenter.saveTokenMarkets2(tokenMarketBeans);
            updateHomeTotal(totalMoney);
            updateTotalMoney(totalMoney);
        }
    }
}
