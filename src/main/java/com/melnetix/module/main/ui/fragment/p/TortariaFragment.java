/*
 * Shows a token wallet list whose balances come from a node query. The base fragment's token-list
 * hook hands the rows to the presenter, which fills in balances and calls showTokenMarkets back.
 * That callback prices each row, stores the rows and pushes the sum to both totals. The presenter
 * is attached in initInjector and detached in onDestroy.
 */
package com.melnetix.module.main.ui.fragment.p;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/tortariaFragment")
public class TortariaFragment extends WalletFragment implements TortariaContract.View2 {

    @Inject
    TortariaPresenter<TortariaContract.View2> presenter31;

    @Override
    protected void updateTokenList(List<TokenMarketBean> list) {
        presenter31.loadBalances(list);
    }

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        // Attach only after inject has assigned presenter31; before that the field is null.
        presenter31.attachView(this);
        super.initInjector();
    }

    @Override
    public void showTokenMarkets(List<TokenMarketBean> tokenMarkets) {
        if(tokenMarkets != null&& !tokenMarkets.isEmpty()){
            BigDecimal all=new BigDecimal(0);
            for (int i = 0; i <tokenMarkets.size() ; i++) {
                TokenMarketBean tokenMarketBean=tokenMarkets.get(i);
                // Balance and last price must be numeric strings; for example "2" times "3.5"
                // gives 7.0, which is stored as the row's total.
                BigDecimal totalMoney=new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));
                tokenMarketBean.setTotalMoney(totalMoney.toString());
                all  =all.add(totalMoney);
                // Writes row i to adapter position i, so the incoming list must be in the
                // adapter's order.
                walletAdapter.setData(i,tokenMarketBean);

            }
            presenter31.saveTokenMarkets2(tokenMarkets);
            updateHomeTotal(all);
            updateTotalMoney(all);
        }
    }
    @Override
    public void onDestroy() {
        presenter31.detachView();
        super.onDestroy();
    }
}
