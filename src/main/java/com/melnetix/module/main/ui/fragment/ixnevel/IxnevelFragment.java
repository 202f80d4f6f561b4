/*
 * Ixnevel wallet screen that adds the chain's default tokens to its list and starts the balance
 * walk. When results arrive, it writes balances and value totals back into the adapter.
 * prepareViews injects and attaches presenter21 before the base setup runs, and onDestroy detaches
 * it so late results fail the presenter's attached check.
 */
package com.melnetix.module.main.ui.fragment.ixnevel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import ixnevel.tokens.IxnevelTokens;

@Route(path = "/main/ixnevelFragment")
public class IxnevelFragment extends WalletFragment implements IxnevelContract.IxnevelView {

    @Inject
    IxnevelBalancePresenter<IxnevelContract.IxnevelView> presenter21;

    @Override
    protected void updateTokenList(List<TokenMarketBean> marketBeans) {
        // Default tokens returned here are appended to the list and deleted from the stored token
        // markets, and the adapter is reset with the combined list; with none returned, the
        // adapter is left as it was.
        List<TokenMarketBean> beans = IxnevelTokens.withDefaultTokens(marketBeans);
        if (beans.size() > 0) {
            marketBeans.addAll(beans);
            presenter21.getNodeConfig().deleteTokenMarkets(beans);
            walletAdapter.setNewData(marketBeans);
        }

        rememberQueriedTokens(marketBeans);
        presenter21.loadBalances(marketBeans);
    }

    @Override
    public void showBalances(List<BalanceAndIndex> balanceAndIndices) {
        BigDecimal total = new BigDecimal(0);
        // A null or empty result leaves the rows, the saved markets and the totals untouched.
        if (balanceAndIndices != null && !balanceAndIndices.isEmpty()) {
            List<TokenMarketBean> list = walletAdapter.getData();
            for (BalanceAndIndex bandi : balanceAndIndices) {
                if (bandi != null) {
                    // The index is a position in the list passed to loadBalances. The token there
                    // is located in the adapter's current list; tokens no longer present are
                    // skipped.
                    int index = bandi.getIndex();
                    int position = currentPosition(list, index);
                    TokenMarketBean bean = position >= 0 ? list.get(position) : null;
                    if (bean != null) {
                        bean.setBalance(bandi.getBalance());
                        // A row's value is its balance times its last price, e.g. 2.5 times 4
                        // gives 10; the total sums only the rows that were matched.
                        BigDecimal bigDecimal = (new BigDecimal(bandi.getBalance())).multiply(new BigDecimal(bean.getLast()));
                        bean.setTotalMoney(bigDecimal.toString());
                        total = total.add(bigDecimal);
                        walletAdapter.setData(position, bean);
                    }
                }
            }
            presenter21.saveTokenMarkets2(list);
            updateHomeTotal(total);
            updateTotalMoney(total);
        }
    }

    @Override
    public void prepareViews() {
        // presenter21 stays null until injection, so inject must run before attachView.
        getActivityComponent().inject(this);
        presenter21.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        presenter21.detachView();
        super.onDestroy();
    }

}
