/*
 * Shows the active wallet's token balances. A token list from the base class is recorded and sent
 * to the presenter. The returned balances are written into the adapter rows with their value, then
 * summed over all rows, saved and shown as totals. Tapping a row opens the asset detail route with
 * that row's token.
 */
package com.melnetix.module.main.ui.fragment.fantom;

import android.os.Parcelable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/fantomFragment")
public class FantomFragment extends WalletFragment implements FantomContract.View2{

    @Inject
    FantomPresenter<FantomContract.View2> presenter11;

    @Override
    protected void updateTokenList(List<TokenMarketBean> tokenMarketBeans) {
        rememberQueriedTokens(tokenMarketBeans);
        presenter11.fetchErc20Balances(tokenMarketBeans);
    }

    @Override
    protected void openAssetDetail(int position) {
        ARouter.getInstance()
                .build("/fantom/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(position))
                .navigation();
    }


    @Override
    public void prepareViews() {
        // presenter11 is null until injected, so injection has to come before attachView;
        // attaching before super.prepareViews gives the presenter its view before the base setup
        // runs.
        getActivityComponent().inject(this);
        presenter11.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        // Detaching first means late balance results find no attached view and are dropped by the
        // presenter.
        presenter11.detachView();
        super.onDestroy();
    }


    @Override
    public void returnErc20TokenBalance(List<BalanceAndIndex> balances) {
        BigDecimal totalMoney = new BigDecimal(0);
        // The presenter sends null on failure; then no row, total or saved data changes.
        if (balances != null && !balances.isEmpty()) {
            List<TokenMarketBean> tokenMarketBeans = walletAdapter.getData();
            for (BalanceAndIndex balance : balances) {
                if (balance != null) {
                    // getIndex is the position in the list given to fetchErc20Balances. The token
                    // there is located in the adapter's current list; tokens no longer present are
                    // skipped.
                    int index = balance.getIndex();
                    int position = currentPosition(tokenMarketBeans, index);
                    TokenMarketBean tokenMarketBean = position >= 0 ? tokenMarketBeans.get(position) : null;
                    if (tokenMarketBean != null) {
                        tokenMarketBean.setBalance(balance.getBalance());
                        // E.g. balance "2.5" and last price "10" give a row value of "25.0".
                        BigDecimal itemTotal = new BigDecimal(balance.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));
                        tokenMarketBean.setTotalMoney(itemTotal.toString());
                        walletAdapter.setData(position, tokenMarketBean);
                    }
                }
            }
            for (TokenMarketBean tokenMarketBean : tokenMarketBeans) {
                // Rows without a new balance this round still count with their earlier total;
                // empty totals are skipped because new BigDecimal("") would throw.
                if (tokenMarketBean != null && tokenMarketBean.getTotalMoney() != null && !tokenMarketBean.getTotalMoney().isEmpty()) {
                    totalMoney = totalMoney.add(new BigDecimal(tokenMarketBean.getTotalMoney()));
                }
            }
            presenter11.saveTokenMarkets2(tokenMarketBeans);
            updateHomeTotal(totalMoney);
            updateTotalMoney(totalMoney);
        }
    }
}
