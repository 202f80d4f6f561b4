/*
 * Shows NAS wallet tokens with their balances and money values. A change to the token market list
 * is passed to the injected presenter to load balances, and the presenter returns them through
 * updateBalances as balance/index pairs. Each pair's balance is written into the adapter row at
 * its index, multiplied by that row's price, and summed. The edited adapter list goes back to the
 * presenter, and the sum goes to both total displays. The presenter is attached after injection
 * and detached when the fragment is destroyed.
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
public class NasWalletFragment extends WalletFragment implements WalletContract.WalletView {

    @Inject
    WalletPresenter<WalletContract.WalletView>  presenter;


    @Override
    public void initInjector() {
        getComponent().inject2NasWalletFragment(this);

        // Attaching must come after injection, because the presenter field is only filled by the
        // inject call above.
        this.presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void updateTokenMarkets(List<TokenMarketBean> tokenMarketList) {
        this.presenter.loadBalances(tokenMarketList);
    }

    @Override
    public void updateBalances(List<BalanceAndIndex> indexBalance) {
        BigDecimal totalBalance = new BigDecimal(0);
        // A null or empty result returns before any total is pushed, so the totals already shown
        // stay as they are.
        if (null == indexBalance || indexBalance.isEmpty()) {
            return;
        }
        List<TokenMarketBean> tokenMarkets = mAdapter.getData();
        for (BalanceAndIndex balanceAndIndex : indexBalance) {
            if (balanceAndIndex == null) {
                continue;
            }
            // The index picks a row in the adapter's own data list, so it must lie within that
            // list's size or get throws.
            TokenMarketBean tokenMarketBean = tokenMarkets.get(balanceAndIndex.getIndex());
            if (null == tokenMarketBean) {
                continue;
            }
            tokenMarketBean.setBalance(balanceAndIndex.getBalance());

            BigDecimal temp = new BigDecimal(balanceAndIndex.getBalance());
            // For example, a balance of 2.5 and a price of 4 give a value of 10.0, which is added
            // to the running total.
            BigDecimal temp1 = temp.multiply(new BigDecimal(tokenMarketBean.getPrice()));

            tokenMarketBean.setValue(temp1.toString());

            totalBalance = totalBalance.add(temp1);

            mAdapter.setData(balanceAndIndex.getIndex(), tokenMarketBean);
        }

        // The tokenMarkets list was edited in place above, so the presenter receives the updated
        // balances and values.
        this.presenter.onTokenMarketsUpdated(tokenMarkets);
        updateHomeTotal(totalBalance);
        updateTotalMoney(totalBalance);
    }
}
