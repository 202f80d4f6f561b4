/*
 * Shows the wallet's token list for one chain and fills in live balances. When the token list
 * updates, it records the queried tokens and asks the Erc20 presenter for balances. The presenter
 * answers through returnErc20TokenBalance, which writes each balance and its value into the
 * matching adapter row, saves the list and refreshes the home and total figures. Tapping a row
 * opens the asset detail route, passing that row's token.
 */
package com.melnetix.module.main.ui.fragment.erc20;

import android.os.Parcelable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;
import com.alibaba.android.arouter.launcher.ARouter;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/rskFragment")
public class RskFragment extends WalletFragment implements Erc20Contract.Erc20View{

    @Inject
    Erc20PresenterImpl<Erc20Contract.Erc20View> presenter43;

    @Override
    protected void updateTokenList(List<TokenMarketBean> tokenMarkets) {
        rememberQueriedTokens(tokenMarkets);
        presenter43.loadTokenBalances(tokenMarkets);
    }

    @Override
    protected void openAssetDetail(int position) {
        ARouter.getInstance()
                .build("/rsk/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(position))
                .navigation();
    }

    @Override
    public void prepareViews() {
        // presenter43 stays null until injection, so injection must come before attachView.
        // super.prepareViews runs last so the presenter already has its view when base setup
        // continues.
        getActivityComponent().inject(this);
        presenter43.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        // Detaching before the base teardown keeps late presenter callbacks from reaching a
        // destroyed view.
        presenter43.detachView();
        super.onDestroy();
    }

    @Override
    public void returnErc20TokenBalance(List<BalanceAndIndex> balances) {
        //计算并显示余额，资产总值等
        BigDecimal mock1 = new BigDecimal(0);
        // A null or empty result leaves every row and both totals unchanged.
        if (balances == null || balances.isEmpty())
            return;
        List<TokenMarketBean> tokenMarketBeans = walletAdapter.getData();
        for (BalanceAndIndex bi : balances) {
            if (bi == null)
                continue;
            // Each index is a position in the list sent to loadTokenBalances. The token there is
            // located in the adapter's current list; tokens no longer present are skipped.
            int index = bi.getIndex();
            int position = currentPosition(tokenMarketBeans, index);
            TokenMarketBean bean = position >= 0 ? tokenMarketBeans.get(position) : null;
            if (bean == null)
                continue;
            bean.setBalance(bi.getBalance());
            // Value is balance times last price. A balance of "2.5" with last "4" gives 10.0,
            // which is stored as the row's total and added to the running sum.
            BigDecimal mock2 = new BigDecimal(bi.getBalance()).multiply(new BigDecimal(bean.getLast()));
            bean.setTotalMoney(mock2.toString());
            mock1 = mock1.add(mock2);
            walletAdapter.setData(position, bean);
        }
        // The whole adapter list is saved, including rows that got no balance in this batch.
        presenter43.saveTokenMarkets2(tokenMarketBeans);
        updateHomeTotal(mock1);
        updateTotalMoney(mock1);
    }

}
