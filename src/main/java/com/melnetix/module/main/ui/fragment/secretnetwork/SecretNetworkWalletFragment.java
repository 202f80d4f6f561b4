/*
 * Shows a Secret Network token list on the shared wallet screen and hands balance loading to an
 * injected WalletPresenter. When market prices arrive, each row's value is recomputed as balance
 * times price and the adapter row is refreshed. The updated list then goes back to the presenter,
 * and the summed value is shown as the wallet total.
 */
package com.melnetix.module.main.ui.fragment.secretnetwork;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/secretnetworkFragment")
public class SecretNetworkWalletFragment extends WalletFragment implements WalletContract.View {

    @Inject
    WalletPresenter<WalletContract.View> mPresenter;

    @Override
    public void initInjector() {
        // Injection must run first, because mPresenter is null until it does.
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
    public void updateMarketPrices(List<TokenMarketBean> tokenMarketBeans) {
        if (tokenMarketBeans == null || tokenMarketBeans.isEmpty()) return;

        BigDecimal total = new BigDecimal(0);
        for (int i = 0; i < tokenMarketBeans.size(); i++) {
            TokenMarketBean bean = tokenMarketBeans.get(i);
            // Example: balance "2" and price "1.5" give 3.0, which is stored as the row's total
            // value and added to the running sum.
            BigDecimal tokenTotal = new BigDecimal(bean.getBalance()).multiply(new BigDecimal(bean.getPrice()));
            bean.setTotalValue(tokenTotal.toString());
            total = total.add(tokenTotal);
            mAdapter.setData(i, bean);
        }
        mPresenter.updateTokenMarketBeans(tokenMarketBeans);
        updateHomeTotal(total);
        updateTotalMoney(total);
    }

}
