/*
 * A wallet fragment that hands each token list the base wallet fragment refreshes to FtPresenter.
 * When the presenter reports updated balances, it sums balance times last price over the rows,
 * shows the rows, saves them through the presenter and updates both totals. The presenter is
 * injected and attached in prepareViews before the base setup runs, and is detached before the
 * base teardown.
 */
package com.melnetix.module.main.ui.fragment.f0;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/ftFragment")
public class FtFragment extends WalletFragment implements FtContract.View {
    @Inject
    FtPresenter<FtContract.View> presenter;

    @Override
    protected void updateTokenList(List<TokenMarketBean> data) {
        // Balances are fetched asynchronously, and the fragment hears back through
        // onFtBalancesUpdated rather than through a return value.
        presenter.updateFtBalances(data);
    }

    @Override
    public void prepareViews() {
        // Injection comes first because presenter is null until then, and attachView on the next
        // line needs it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onFtBalancesUpdated(List<TokenMarketBean> tokenMarketList) {
        // A null or empty list leaves the adapter and both totals as they were.
        if (tokenMarketList == null || tokenMarketList.isEmpty()) {
            return;
        }

        BigDecimal total = new BigDecimal(0);
        for (TokenMarketBean entity : tokenMarketList) {
            if(null != entity){
                // For example, balance "1.5" with last "2" adds 3 to the total; null entries are
                // skipped, and a balance or price that is not a number string makes the BigDecimal
                // constructor throw.
                BigDecimal temp = new BigDecimal(entity.getBalance()).multiply(new BigDecimal(entity.getLast()));
                total = total.add(temp);
            }

        }

        walletAdapter.setNewData(tokenMarketList);
        presenter.saveTokenMarkets2(tokenMarketList);

        updateHomeTotal(total);
        updateTotalMoney(total);
    }
}
