/*
 * Shows the Flow chain's token list and totals its value. updateTokenList records the tokens and
 * asks the injected presenter for their balances. The presenter later calls
 * returnErc20TokenBalance, which writes each balance and its worth into the adapter row, saves the
 * tokens, and pushes the summed total to the home screen and to this page. prepareViews must
 * inject and attach the presenter before the base class prepares its views, and onDestroy detaches
 * it again.
 */
package com.melnetix.module.main.ui.fragment.flow;

import android.os.Parcelable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/flowFragment")
public class FlowFragment extends WalletFragment implements FlowContract.View2 {

    @Inject
    FlowPresenter<FlowContract.View2> presenter15;

    @Override
    protected void updateTokenList(List<TokenMarketBean> tokens) {
        rememberQueriedTokens(tokens);
        presenter15.queryBalances(tokens);
    }

    @Override
    protected void openAssetDetail(int position) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/flow/assetsDetail").withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(position)).navigation();
    }

    @Override
    public void prepareViews() {
        // Injecting and attaching come before super.prepareViews, so presenter15 is already set
        // and attached if preparing the base views leads to updateTokenList.
        getActivityComponent().inject(this);
        presenter15.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        presenter15.detachView();
        super.onDestroy();
    }


    @Override
    public void returnErc20TokenBalance(List<BalanceAndIndex> data) {
        BigDecimal totalMoney = new BigDecimal(0);
        if(data != null && !data.isEmpty()) {
            List<TokenMarketBean> tokens = walletAdapter.getData();
            BigDecimal newDecimal = null;
            for (BalanceAndIndex balanceAndIndex : data) {

                if (balanceAndIndex != null) {
                    int index = balanceAndIndex.getIndex();
                    // currentPosition maps the queried index to the row's current adapter
                    // position. A negative result means there is no matching row, and that balance
                    // is skipped.
                    int position = currentPosition(tokens, index);
                    TokenMarketBean tokenMarketBean = position >= 0 ? tokens.get(position) : null;
                    if (tokenMarketBean != null) {
                        tokenMarketBean.setBalance(balanceAndIndex.getBalance());
                        // Worth is balance times last price. For example, a balance of "2.5" at a
                        // last price of "4" gives 10.0, which is stored as the row's total money
                        // and added to the sum.
                        newDecimal = new BigDecimal(balanceAndIndex.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));
                        tokenMarketBean.setTotalMoney(newDecimal.toString());
                        totalMoney = totalMoney.add(newDecimal);

                        walletAdapter.setData(position, tokenMarketBean);
                    }
                }
            }

            // Reached only for a non-empty result; a null or empty list leaves the stored tokens
            // and the displayed totals untouched.
            presenter15.saveTokenMarkets2(tokens);
            updateHomeTotal(totalMoney);
            updateTotalMoney(totalMoney);
        }
    }
}
