/*
 * Wallet screen that refreshes its token rows through ArbitrumPresenter. updateTokenList records
 * the queried tokens and asks the presenter for their balances. returnErc20TokenBalance then
 * writes each result into the matching adapter row, prices the row, saves the list and refreshes
 * both totals. presenter23 is usable only after prepareViews has injected and attached it, and
 * onDestroy detaches it before base teardown.
 */
package com.melnetix.module.main.ui.fragment.arbitrum;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/arbitrumFragment")
public class ArbitrumFragment extends WalletFragment implements ArbitrumContract.View2 {

    @Override
    protected void updateTokenList(List<TokenMarketBean> beans) {
        rememberQueriedTokens(beans);
        presenter23.fetchErc20Balances(beans);
    }

    @Override
    protected void openAssetDetail(int position) {
        // Opens the asset detail route and passes the token at the tapped adapter position as a
        // parcelable under the key TOKENMARKETBEAN.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/arbitrum/assetsDetail").withParcelable("TOKENMARKETBEAN", walletAdapter.getData().get(position)).navigation();
    }

    @Inject
    ArbitrumPresenter<ArbitrumContract.View2> presenter23;

    @Override
    public void prepareViews() {
        // Injection must come first because presenter23 is null until then. Attaching before
        // super.prepareViews gives the presenter its view before the base setup runs.
        getActivityComponent().inject(this);
        presenter23.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        presenter23.detachView();
        super.onDestroy();
    }

    @Override
    public void returnErc20TokenBalance(List<BalanceAndIndex> balance) {
        BigDecimal totalBalance = new BigDecimal(0);
        // The presenter sends a null list when the request fails, so both failure and an empty
        // result leave the rows, the stored tokens and the totals untouched.
        if (balance == null || balance.isEmpty()) {
            return;
        }
        List<TokenMarketBean> entities = walletAdapter.getData();
        for (BalanceAndIndex balanceAndIndex :
                balance) {
            if (balanceAndIndex == null) {
                continue;
            }
            // getIndex is the position in the list passed to fetchErc20Balances. The token there
            // is located in the adapter's current list; tokens no longer present are skipped.
            int index = balanceAndIndex.getIndex();
            int position = currentPosition(entities, index);
            TokenMarketBean tab = position >= 0 ? entities.get(position) : null;
            if (tab == null) {
                continue;
            }
            tab.setBalance(balanceAndIndex.getBalance());
            // Row value is balance times last price; for example, balance 2 and last 1500 give
            // 3000. Only rows updated in this loop add to the running total.
            BigDecimal total = new BigDecimal(balanceAndIndex.getBalance()).multiply(new BigDecimal(tab.getLast()));
            tab.setTotalMoney(total.toString());
            totalBalance = totalBalance.add(total);
            walletAdapter.setData(position, tab);
        }
        presenter23.saveTokenMarkets2(entities);
        //计算总余额
        updateHomeTotal(totalBalance);
        updateTotalMoney(totalBalance);
    }
}
