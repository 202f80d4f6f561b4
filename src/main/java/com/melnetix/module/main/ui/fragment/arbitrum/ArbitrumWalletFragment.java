/*
 * Wallet screen for Arbitrum that builds on WalletFragment and delegates balance loading to an
 * injected presenter. The presenter is injected and attached in onBeforeBind, before the base
 * class's step, and is detached in onDestroy. loadBalances hands the token list to the presenter.
 * Results arrive in onBalancesLoaded, which writes each balance into the token at its index,
 * prices it, stores the updated list through the presenter, and pushes the summed value to the
 * totals. Tapping a token opens the detail route with that token as a parcelable.
 */
package com.melnetix.module.main.ui.fragment.arbitrum;

import android.os.Parcelable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/arbitrumFragment")
public class ArbitrumWalletFragment extends WalletFragment implements ArbitrumContract.ArbitrumView {

    @Inject
    PrivatePresenter<ArbitrumContract.ArbitrumView> presenter;

    @Override
    public void onBeforeBind() {
        // Injection has to come first so presenter is non-null before attachView.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // The presenter is attached before the base class's onBeforeBind runs.
        super.onBeforeBind();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void loadBalances(List<TokenMarketBean> data) {
        presenter.fetchBalances(data);
    }

    @Override
    protected void onTokenItemClick(int position) {
        // position indexes the adapter's current data, and the element is cast to Parcelable for
        // the extra.
        ARouter.getInstance().build("/arbitrum/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", (Parcelable) tokenAdapter.getData().get(
                        position))
                .navigation();
    }

    @Override
    public void onBalancesLoaded(List<BalanceAndIndex> list) {
        // With a null or empty list, no token is touched and the totals are not refreshed.
        BigDecimal totalAmount = new BigDecimal(0);
        if (list != null && !list.isEmpty()) {
            //获取存储的更新列表
            List<TokenMarketBean> data = tokenAdapter.getData();
            for (BalanceAndIndex balanceAndIndex : list) {
                if (balanceAndIndex != null) {
                    // getIndex is a position in the adapter's data and must lie within its range.
                    TokenMarketBean tokenMarketBean = data.get(balanceAndIndex.getIndex());
                    if (tokenMarketBean != null) {
                        tokenMarketBean.setBalance(balanceAndIndex.getBalance());
                        // Balance and price must be numeric strings. For example, balance "2" and
                        // price "1.5" give a value of "3.0", which is added to the total.
                        BigDecimal price = new BigDecimal(balanceAndIndex.getBalance()).multiply(
                                new BigDecimal(tokenMarketBean.getPrice()));
                        tokenMarketBean.setValue(price.toString());
                        totalAmount = totalAmount.add(price);
                        // Writing the token back at the same index refreshes that row.
                        tokenAdapter.setData(balanceAndIndex.getIndex(), tokenMarketBean);
                    }
                }
            }
            presenter.updateTokenMarkets(data);
            // The total covers only the tokens in this result, not every token in the adapter.
            updateHomeTotal(totalAmount);
            updateTotalAmount(totalAmount);
        }
    }
}
