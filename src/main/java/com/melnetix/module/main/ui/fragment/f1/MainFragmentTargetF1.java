/*
 * A wallet fragment for the Zil route that asks ZilPresenter for the active wallet's balance
 * whenever the base fragment refreshes its token list. The balance string that comes back is
 * written into every row already held by the adapter, and each row's total money is recomputed
 * from its last price. The rows are then saved through the presenter, and the home and screen
 * totals are updated. The presenter is injected and attached before the base setup runs, and
 * detached after the base teardown.
 */
package com.melnetix.module.main.ui.fragment.f1;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/zilFragment")
public class MainFragmentTargetF1 extends WalletFragment implements ZilContract.View {
    @Inject
    ZilPresenter<ZilContract.View> presenter;

    @Override
    protected void updateTokenList(List<TokenMarketBean> data) {
        // The data argument is not used; the rows updated are whatever the adapter already holds.
        presenter.fetchBalance();
    }

    @Override
    public void showBalance(String balance) {
        // A null or empty balance leaves the rows and totals unchanged.
        if (TextUtils.isEmpty(balance)) {
            return;
        }

        BigDecimal total = new BigDecimal(0);
        List<TokenMarketBean> list = walletAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            TokenMarketBean tokenMarketBean = list.get(i);
            if (tokenMarketBean != null) {
                // Every non-null row gets the same balance; for example, balance "2.5000" with
                // last "4" gives total money "10.0000", which is added to the running total.
                tokenMarketBean.setBalance(balance);
                BigDecimal totalMoney = new BigDecimal(balance).multiply(new BigDecimal(tokenMarketBean.getLast()));
                tokenMarketBean.setTotalMoney(totalMoney.toString());
                total = total.add(totalMoney);
            }
        }
        // The rows were edited in place rather than replaced, so a full data-set refresh is needed
        // to redraw them.
        walletAdapter.notifyDataSetChanged();

        presenter.saveTokenMarkets2(list);
        updateHomeTotal(total);
        updateTotalMoney(total);
    }

    @Override
    public void prepareViews() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

}
