/*
 * Shows Solana token balances in the wallet list. updateTokenList hands the market list to the
 * presenter, which fetches the on-chain accounts and calls back showTokenBalances. That method
 * turns raw amounts into decimal balances, values each token, refreshes the adapter rows, saves
 * the list and pushes the summed total. prepareViews must inject and attach the presenter before
 * the superclass setup runs, and onDestroy detaches it again.
 */
package com.melnetix.module.main.ui.fragment.solanabalance;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.activity.assets.AssetsPresenter;
import com.melnetix.module.main.ui.activity.assets.SearchTokenContract;
import com.melnetix.module.main.ui.activity.assets.TokenListContract;
import com.melnetix.module.main.ui.activity.assets.TokenListPresenter;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/solanaFragment")
public class SolanaBalanceFragment extends WalletFragment
implements
        SolanaBalanceContract.View,
        SearchTokenContract.View2, TokenListContract.View {

    @Inject
    protected SolanaBalancePresenter<SolanaBalanceContract.View> presenter45;


    @Inject
    protected AssetsPresenter<SearchTokenContract.View2> assetsPresenter;

    @Inject
    protected TokenListPresenter<TokenListContract.View> tokenListPresenter;


    @Override
    protected void updateTokenList(List<TokenMarketBean> tokenMarketBeans) {
        // The same list object comes back in showTokenBalances, so balances are written into these
        // beans.
        presenter45.loadTokenMarketData(tokenMarketBeans);
    }

    @Override
    public void returnTokenMarketListData(List<TokenMarketBean> tokenMarketData) {
    }

    @Override
    public void submitTraSuccess(String result) {

    }

    @Override
    public void setMinimumBalance(long min) {

    }

    @Override
    public void hasTokenAccount(SolanaTokenAccounts solanaTokenAccounts) {

    }

    @Override
    public void showTokenBalances(SolanaTokenAccounts solanaTokenAccounts, List<TokenMarketBean> list) {
        // An empty list returns before any work, so the adapter, the saved markets and the totals
        // stay as they were.
        if (list.isEmpty()) return;
        BigDecimal totoalMoney = new BigDecimal(0);
        // Index i is used as the adapter row, so rows are expected to follow this list's order.
        for (int i = 0; i < list.size(); i++) {
            TokenMarketBean tokenMarketBean = list.get(i);
            BigDecimal amount = new BigDecimal(0);
            for (int j = 0; j < solanaTokenAccounts.getResult().getValue().size(); j++) {
                // The last account carries the native SOL balance
                if (j == solanaTokenAccounts.getResult().getValue().size() - 1 && TextUtils.equals(tokenMarketBean.getSymbol(), "SOL")) {
                    // Raw integer amounts are divided by 10^decimals and truncated to four places:
                    // 1500000000 with decimals 9 gives 1.5000.
                    amount = amount.add(new BigDecimal(solanaTokenAccounts.getResult().getValue().get(solanaTokenAccounts.getResult().getValue().size() - 1).getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount()).divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals()), 4, RoundingMode.DOWN));
                }

                // Every account whose mint equals the bean's address adds to the amount, so
                // several accounts of one mint are summed.
                if (TextUtils.equals(solanaTokenAccounts.getResult().getValue().get(j).getAccount().getData().getParsed().getInfo().getMint(), tokenMarketBean.getAddress())) {
                    amount = amount.add(new BigDecimal(solanaTokenAccounts.getResult().getValue().get(j).getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount()).divide(BigDecimal.TEN.pow(tokenMarketBean.getDecimals()), 4, RoundingMode.DOWN));
                }
            }
            tokenMarketBean.setBalance(amount.toPlainString());
            BigDecimal lastMoney;
            // Value is balance times last price: 1.5000 times 20 gives 30.0000, which is then
            // added to the screen total.
            lastMoney = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));
            tokenMarketBean.setTotalMoney(lastMoney.toString());
            totoalMoney = totoalMoney.add(lastMoney);
            walletAdapter.setData(i, tokenMarketBean);
        }
        presenter45.saveTokenMarkets2(list);
        updateHomeTotal(totoalMoney);
        updateTotalMoney(totoalMoney);
    }


    @Override
    public void prepareViews() {
        getActivityComponent().inject(this);
        // Injection must come first because presenter45 is null until then, and the view is
        // attached before the superclass setup runs.
        presenter45.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        presenter45.detachView();
        super.onDestroy();

    }
}
