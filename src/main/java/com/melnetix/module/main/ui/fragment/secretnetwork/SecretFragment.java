/*
 * Shows the Secret Network token rows by leaving balance fetching to the injected presenter and
 * rendering what comes back. A list refresh calls fetchTokenBalances. The presenter's result
 * arrives in showTokenMarkets, which prices each row, writes it into the adapter, saves the list
 * and updates the totals.
 */
package com.melnetix.module.main.ui.fragment.secretnetwork;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/secretnetworkFragment")
public class SecretFragment extends WalletFragment implements SecretContract.ViewContract {

    @Inject
    SecretPresenter<SecretContract.ViewContract> presenter;

    @Override
    protected void updateTokenList(List<TokenMarketBean> tokenMarkets) {
        presenter.fetchTokenBalances(tokenMarkets);
    }

    /**
     * Injection must run before attachView because presenter is null until then.
     */
    @Override
    public void prepareViews() {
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
    public void showTokenMarkets(List<TokenMarketBean> tokenMarkets) {
        // A null or empty list leaves the adapter, the saved rows and the totals untouched.
        if (tokenMarkets != null && !tokenMarkets.isEmpty()) {
            BigDecimal total = new BigDecimal(0);
            for (int i = 0; i < tokenMarkets.size(); i++) {
                TokenMarketBean item = tokenMarkets.get(i);
                // Each row's value is its balance times its last price, for example "3.5" × "2" =
                // 7.0. The sum of all values becomes the total.
                BigDecimal amount = new BigDecimal(item.getBalance()).multiply(new BigDecimal(item.getLast()));
                // 记录此symbol对应的总货币金额
                item.setTotalMoney(amount.toString());
                total = total.add(amount);
                // Writes by index, so the list must line up with the adapter's rows.
                walletAdapter.setData(i, item);
            }
            presenter.saveTokenMarkets2(tokenMarkets);
            updateHomeTotal(total);
            updateTotalMoney(total);
        }
    }
}
