/*
 * Displays wallet tokens whose balances come back from the presenter already filled in, so this
 * view only prices them. For each token at position i, value = balance × price, and the token
 * replaces the adapter entry at i. The summed total is saved through the presenter and shown on
 * the home and total displays. Injection must fill the presenter before it is attached.
 */
package com.melnetix.module.main.ui.fragment.cosmos;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/cosmosFragment")
public class CosmosWalletFragment extends WalletFragment implements CosmosWalletContract.View {

    @Inject
    CosmosWalletPresenter<CosmosWalletContract.View> presenter;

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
    protected void loadTokens(List<TokenMarketBean> tokens) {
        presenter.queryBalances(tokens);
    }

    @Override
    public void updateBalances(List<TokenMarketBean> tokens) {
        // A null or empty list returns without saving or updating the totals, so the totals
        // already shown remain.
        if(tokens != null && !tokens.isEmpty()){
            BigDecimal totalBalance =  new BigDecimal(0);
            for(int i = 0; i < tokens.size(); i++){
                TokenMarketBean token = tokens.get(i);
                BigDecimal value = new BigDecimal(token.getBalance()).multiply(new BigDecimal(token.getPrice()));
                token.setValue(value.toString());
                totalBalance = totalBalance.add(value);
                // Position i of the returned list overwrites position i of the adapter, so the
                // list is assumed to be in display order.
                adapter.setData(i, token);
            }
            presenter.saveTokens(tokens);
            updateHomeTotal(totalBalance);
            updateTotalMoney(totalBalance);
        }
    }
}
