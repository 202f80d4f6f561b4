/*
 * Wallet screen that passes the market list to its presenter and shows the tokens given to
 * updateMarketData, which already carry balances. It sums balance times price over the non-null
 * tokens, replaces the adapter data, saves the list and shows the sum as header and home totals.
 */
package com.melnetix.module.main.ui.fragment.ft;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/ftFragment")
public class FTWalletFragment extends WalletFragment implements FtWalletContract.View {

    @Inject
    FtWalletPresenter<FtWalletContract.View> presenter;

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void showMarketList(List<TokenMarketBean> res) {
        presenter.loadMarketData(res);
    }

    @Override
    public void updateMarketData(List<TokenMarketBean> marketBeans) {
        if (marketBeans != null && !marketBeans.isEmpty()) {
            BigDecimal balance = new BigDecimal("0");
            for (TokenMarketBean bean : marketBeans) {
                if (bean != null) {
                    // No asset value is stored on the bean here; only the running sum is kept. For
                    // example, balance 3 at price 0.5 adds 1.5.
                    BigDecimal currentBalance = new BigDecimal(bean.getBalance()).multiply(new BigDecimal(bean.getPrice()));
                    balance = balance.add(currentBalance);
                }
            }
            tokenAdapter.setNewData(marketBeans);
            presenter.saveTokenMarkets(marketBeans);
            updateHomeTotal(balance);
            updateTotalMoney(balance);
        }
    }
}
