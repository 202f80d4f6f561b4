/*
 * Shows the current wallet's tokens and fills in each row's value. updateMarketList hands the rows
 * to the injected presenter. Its onBalancesLoaded callback multiplies balance by price for each
 * row, writes the result back into the adapter at the same position, saves the rows and pushes the
 * sum to both totals.
 */
package com.melnetix.module.main.ui.fragment.iris;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/irisFragment")
public class IrisWalletFragment extends WalletFragment implements WalletContract.View {


    @Inject
    WalletPresenter<WalletContract.View> presenter;

    @Override
    protected void initInjector() {

        getActivityComponent().inject(this);
        // The view is attached before the base setup runs, so presenter callbacks have a target;
        // onDestroy detaches it again.
        this.presenter.attachView(this);
        super.initInjector();

    }

    @Override
    public void onDestroy() {
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void updateMarketList(List<TokenMarketBean> marketBeans) {
        presenter.fetchBalances(marketBeans);
    }

    @Override
    public void onBalancesLoaded(List<TokenMarketBean> tokenMarketBeans) {
        // A null or empty list skips everything, so both totals keep their previous values.
        if (tokenMarketBeans != null && !tokenMarketBeans.isEmpty()) {
            BigDecimal totalConvert = new BigDecimal(0);
            for (int i = 0; i < tokenMarketBeans.size(); i++) {
                TokenMarketBean bean = tokenMarketBeans.get(i);
                // Example: balance "2.5" and price "4" give "10.0". The list position i is written
                // to the adapter row with the same index.
                BigDecimal value = new BigDecimal(bean.getBalance()).multiply(new BigDecimal(bean.getPrice()));
                bean.setConvertValue(value.toString());
                totalConvert = totalConvert.add(value);
                adapter.setData(i, bean);
            }
            presenter.saveTokenMarkets(tokenMarketBeans);
            updateHomeTotal(totalConvert);
            updateTotalMoney(totalConvert);
        }
    }


}
