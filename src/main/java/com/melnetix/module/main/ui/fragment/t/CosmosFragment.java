/*
 * Shows Cosmos token balances in the wallet list. When the base fragment asks for a token list
 * update, the rows go to presenter38.fetchBalances, which fills in balances asynchronously and
 * calls back showTokenList. showTokenList prices each row, writes it into the adapter, saves the
 * rows and pushes the summed value to both header totals. prepareViews injects and attaches
 * presenter38 before super.prepareViews runs, and onDestroy detaches it.
 */
package com.melnetix.module.main.ui.fragment.t;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/cosmosFragment")
public class CosmosFragment extends WalletFragment implements CosmosContract.View2 {

    @Inject
    CosmosPresenter<CosmosContract.View2> presenter38;

    @Override
    protected void updateTokenList(List<TokenMarketBean> data) {
        presenter38.fetchBalances(data);
    }

    @Override
    public void showTokenList(List<TokenMarketBean> tokenMarketBeans) {

        // An empty or null list leaves the adapter and the totals unchanged.
        if (tokenMarketBeans == null || tokenMarketBeans.isEmpty()) {
            return;
        }

        //计算总市值
        BigDecimal totalMoney = new BigDecimal(0);
        //计算显示每个代币的总市值
        for (int i = 0; i < tokenMarketBeans.size(); i++) {
            TokenMarketBean data = tokenMarketBeans.get(i);
            // Market value is balance times last price, e.g. balance 2.5 and last 8 give 20.0;
            // both strings must parse as BigDecimal or this throws.
            BigDecimal money = new BigDecimal(data.getBalance()).multiply(new BigDecimal(data.getLast()));
            data.setTotalMoney(money.toString());
            totalMoney = totalMoney.add(money);
            walletAdapter.setData(i, data);
        }
        //更新总市值
        presenter38.saveTokenMarkets2(tokenMarketBeans);
        updateHomeTotal(totalMoney);
        updateTotalMoney(totalMoney);
    }

    @Override
    public void prepareViews() {
        getActivityComponent().inject(this);
        presenter38.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        presenter38.detachView();
        super.onDestroy();
    }
}
