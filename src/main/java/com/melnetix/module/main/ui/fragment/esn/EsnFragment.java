/*
 * Shows the ESN wallet's tokens with balances and fiat values. A token list from the parent page
 * goes to rememberQueriedTokens and then to the presenter, which answers through
 * returnErc20TokenBalance. That callback writes each balance and value into its adapter row, saves
 * the rows and refreshes both totals. The presenter is injected and attached in prepareViews,
 * before the parent's setup, and detached in onDestroy.
 */
package com.melnetix.module.main.ui.fragment.esn;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/esnFragment")
public class EsnFragment extends WalletFragment implements Contract2.View2 {

    @Inject
    EsnPresenter<Contract2.View2> presenter6;


    @Override
    protected void updateTokenList(List<TokenMarketBean> tokens) {
        rememberQueriedTokens(tokens);
        presenter6.loadErc20Balances(tokens);
    }

    /**
     * ESN is an Ethereum-style system, whose default route is ETH's asset page; its rows open ESN's,
     * with the balance this page loaded.
     */
    @Override
    protected void openAssetDetail(int position) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/esn/assetsDetail").withParcelable("TOKENMARKETBEAN", walletAdapter.getData().get(position)).navigation();
    }

    @Override
    public void prepareViews() {
        getActivityComponent().inject(this);
        presenter6.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        presenter6.detachView();
        super.onDestroy();
    }

    @Override
    public void returnErc20TokenBalance(List<BalanceAndIndex> tokenBalances) {

        BigDecimal bigDecimal = new BigDecimal(0);

        // The presenter sends a null list when any balance request fails, so a failure leaves the
        // rows and totals unchanged.
        if (tokenBalances == null || tokenBalances.isEmpty())
            return;

        List<TokenMarketBean> tokenMarketBeans = walletAdapter.getData();
        for (BalanceAndIndex tokenBalance : tokenBalances) {
            if (null == tokenBalance) continue;

            int index = tokenBalance.getIndex();
            // The index is the token's position in the list sent to the presenter; a negative
            // result is treated as no row, and that balance is skipped.
            int position = currentPosition(tokenMarketBeans, index);
            TokenMarketBean tokenMarketBean = position >= 0 ? tokenMarketBeans.get(position) : null;
            if (null == tokenMarketBean) continue;
            tokenMarketBean.setBalance(tokenBalance.getBalance());
            // Fiat value is balance times last price: "2.5" times "4" gives 10.0. Both strings
            // must parse as numbers, or BigDecimal throws.
            BigDecimal balance = new BigDecimal(tokenBalance.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));

            tokenMarketBean.setTotalMoney(balance.toString());
            bigDecimal = bigDecimal.add(balance);
            walletAdapter.setData(position, tokenMarketBean);
        }
        // Rows are saved and totals updated once, after the loop, using the summed value of the
        // rows that matched.
        presenter6.saveTokenMarkets2(tokenMarketBeans);
        updateHomeTotal(bigDecimal);
        updateTotalMoney(bigDecimal);
    }
}
