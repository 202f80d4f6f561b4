/*
 * Wallet screen for one chain that hands the market list from the base WalletFragment to its
 * presenter and applies balance results in updateBalances. Each BalanceAndIndex names a position
 * in the adapter's list. The token at that position gets its balance and a value of balance times
 * price, and its row is refreshed. The list is then saved through the presenter, and the sum is
 * shown as the header and home totals.
 */
package com.melnetix.module.main.ui.fragment.flow;

import android.os.Parcelable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/flowFragment")
public class FlowWalletFragment extends WalletFragment implements FlowWalletContract.View {

    @Inject
    FlowWalletPresenter<FlowWalletContract.View> presenter;


    @Override
    public void initInjector() {
        // The presenter field is null until inject runs, so attachView has to follow it.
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
    protected void showMarketList(List<TokenMarketBean> res) {
        presenter.loadBalances(res);
    }

    @Override
    public void updateBalances(List<BalanceAndIndex> balanceList) {
        BigDecimal balance = new BigDecimal("0");
        if (balanceList != null && !balanceList.isEmpty()) {
            List<TokenMarketBean> tokens = tokenAdapter.getData();
            for (BalanceAndIndex balanceAndIndex : balanceList) {
                if (balanceAndIndex != null) {
                    // The index is read against the adapter's current list, so an index past its
                    // end throws IndexOutOfBoundsException.
                    TokenMarketBean tokenMarketBean = tokens.get(balanceAndIndex.getIndex());
                    if (tokenMarketBean != null) {
                        tokenMarketBean.setBalance(balanceAndIndex.getBalance());
                        // Example: balance "2.5" at price "4" gives an asset value of 10.0. Both
                        // strings must parse as BigDecimal or the constructor throws
                        // NumberFormatException.
                        BigDecimal currentBalance = new BigDecimal(balanceAndIndex.getBalance()).multiply(new BigDecimal(tokenMarketBean.getPrice()));
                        tokenMarketBean.setAssetsValue(currentBalance.toString());
                        balance = balance.add(currentBalance);
                        tokenAdapter.setData(balanceAndIndex.getIndex(), tokenMarketBean);
                    }
                }
            }

            presenter.saveTokenMarkets(tokens);

            // Totals are refreshed only when at least one entry arrived; a null or empty list
            // leaves the previous totals and skips saving.
            updateHomeTotal(balance);
            updateTotalMoney(balance);
        }
    }

    @Override
    protected void openAssetsDetail(int position) {
        ARouter.getInstance().build("/flow/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", (Parcelable) tokenAdapter.getData().get(position))
                .navigation();
    }
}
