/*
 * Shows Statemine token balances on the shared wallet screen. Balance results arrive as
 * BalanceAndIndex entries, each naming an adapter position. Each entry updates that row's balance
 * and its value (balance times price). The full adapter list is then passed to WalletPresenter,
 * and the summed value updates the wallet totals.
 */
package com.melnetix.module.main.ui.fragment.statemine;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/statemineFragment")
public class StatemineWalletFragment extends WalletFragment implements WalletContract.View {

    @Inject
    WalletPresenter<WalletContract.View> mPresenter;

    @Override
    public void initInjector() {
        // Injection comes before attachView because mPresenter is null until then.
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void loadTokenList(List<TokenMarketBean> data) {
        mPresenter.getBalances(data);
    }

    @Override
    public void updateBalances(List<BalanceAndIndex> balanceAndIndexList) {
        BigDecimal total = new BigDecimal(0);
        // A null or empty result leaves every row and both totals unchanged.
        if (balanceAndIndexList == null || balanceAndIndexList.isEmpty()) {
            return;
        }
        List<TokenMarketBean> data = mAdapter.getData();
        // The total sums only the rows named in this result, so rows absent from it add nothing;
        // null entries and null rows are skipped.
        for (BalanceAndIndex b : balanceAndIndexList) {
            if (b == null){
                continue;
            }
            TokenMarketBean tokenMarketBean = data.get(b.getIndex());
            if (tokenMarketBean == null) {
                continue;
            }
            tokenMarketBean.setBalance(b.getBalance());
            // Example: balance "4" at price "0.25" gives 1.00.
            BigDecimal tokenTotal = new BigDecimal(b.getBalance())
                    .multiply(new BigDecimal(tokenMarketBean.getPrice()));
            tokenMarketBean.setTotalValue(tokenTotal.toString());
            total = total.add(tokenTotal);
            mAdapter.setData(b.getIndex(), tokenMarketBean);
        }
        mPresenter.updateTokenMarketBeans(data);
        updateHomeTotal(total);
        updateTotalMoney(total);
    }
}
