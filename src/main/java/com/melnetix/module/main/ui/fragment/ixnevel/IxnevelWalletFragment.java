/*
 * Wallet screen for one chain that first completes the token list and then fills in balances
 * reported by index. updateMarketList appends the tokens returned by
 * IxnevelTokens.getMissingTokens, stores them through the presenter's token DAO, resets the
 * adapter and asks the presenter for balances over the full list. onBalancesLoaded writes each
 * reported balance and its value into the adapter row it names, saves all rows and updates both
 * totals.
 */
package com.melnetix.module.main.ui.fragment.ixnevel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.chain.ixnevel.IxnevelTokens;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/ixnevelFragment")
public class IxnevelWalletFragment extends WalletFragment implements WalletContract.View {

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

        // tokens not yet in the list are appended, stored and shown
        List<TokenMarketBean> beans = IxnevelTokens.getMissingTokens(marketBeans);

        // The list is extended, persisted and handed to the adapter only when tokens are missing;
        // otherwise the adapter keeps its current data.
        if (beans.size() > 0) {
            marketBeans.addAll(beans);
            this.presenter.getTokenDao().insertAll(beans);
            adapter.setNewData(marketBeans);
        }

        // Balances are requested over the whole list, including any rows just appended.
        presenter.fetchBalances(marketBeans);
    }


    @Override
    public void onBalancesLoaded(List<BalanceAndIndex> balanceAndIndices) {
        BigDecimal totalConvert = new BigDecimal(0);
        if (balanceAndIndices != null && !balanceAndIndices.isEmpty()) {
            List<TokenMarketBean> beans = adapter.getData();

            for (BalanceAndIndex balanceAndIndex : balanceAndIndices) {
                if (balanceAndIndex != null) {
                    // getIndex must be a valid adapter position, or get throws. Only rows named in
                    // this callback add to the total, so a row left out contributes nothing even
                    // if it holds an earlier balance.
                    TokenMarketBean bean = beans.get(balanceAndIndex.getIndex());
                    if (bean != null) {
                        bean.setBalance(balanceAndIndex.getBalance());
                        BigDecimal value = new BigDecimal(balanceAndIndex.getBalance()).multiply(new BigDecimal(bean.getPrice()));
                        bean.setConvertValue(value.toString());
                        totalConvert = totalConvert.add(value);
                        adapter.setData(balanceAndIndex.getIndex(), bean);
                    }
                }
            }

            // All adapter rows are saved, not just the ones updated here.
            presenter.saveTokenMarkets(beans);
            updateHomeTotal(totalConvert);
            updateTotalMoney(totalConvert);
        }
    }
}
