/*
 * Wallet screen that asks StateMinePresenter for balances whenever its token list is updated, then
 * writes the results into the adapter rows. Each balance is multiplied by the token's last price
 * to get its value. The values are summed into the screen and home totals, and the updated list is
 * saved through the presenter. The presenter is injected and attached in prepareViews and detached
 * in onDestroy.
 */
package com.melnetix.module.main.ui.fragment.statemine;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/statemineFragment")
public class StateMineFragment extends WalletFragment implements StateMineContract.View2 {

    @Inject
    StateMinePresenter<StateMineContract.View2> stateMinePresenter;

    @Override
    protected void updateTokenList(List<TokenMarketBean> data) {
        rememberQueriedTokens(data);
        stateMinePresenter.loadBalances(data);
    }

    @Override
    public void showBalances(List<BalanceAndIndex> balanceAndIndices) {
        BigDecimal totalMoney = new BigDecimal(0);
        // A null or empty result list changes nothing: no row, total or saved list is updated.
        if (balanceAndIndices != null && !balanceAndIndices.isEmpty()) {
            List<TokenMarketBean> data = walletAdapter.getData();
            for (BalanceAndIndex balance : balanceAndIndices) {
                if (balance != null) {
                    // The index is a position in the list given to loadBalances; the token there is
                    // located in the adapter's current list. Null entries and tokens not found are
                    // skipped.
                    int index = balance.getIndex();
                    int position = currentPosition(data, index);
                    TokenMarketBean marketBean = position >= 0 ? data.get(position) : null;
                    if (marketBean != null) {
                        marketBean.setBalance(balance.getBalance());

                        // A row's value is balance times last price, so 2.5 × 4 gives 10.0. It is
                        // kept unrounded, both on the token and in the running total.
                        BigDecimal amount = new BigDecimal(balance.getBalance()).multiply(new BigDecimal(marketBean.getLast()));
                        marketBean.setTotalMoney(amount.toString());
                        totalMoney = totalMoney.add(amount);
                        walletAdapter.setData(position, marketBean);
                    }
                }
            }
            // The whole adapter list is saved after the loop, including rows that got no result.
            stateMinePresenter.saveTokenMarkets2(data);
            updateHomeTotal(totalMoney);
            updateTotalMoney(totalMoney);
        }
    }

    @Override
    public void prepareViews() {
        // Injection must come first, because stateMinePresenter is set only by it.
        getActivityComponent().inject(this);
        stateMinePresenter.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        // Detaching before the base teardown means results that arrive later find no attached
        // view.
        stateMinePresenter.detachView();
        super.onDestroy();
    }
}
