/*
 * Shows the wallet token list for the Nervos chain, reached through the router path on the class.
 * When the base fragment asks for a token refresh, the list is recorded and handed to the injected
 * presenter, which queries balances and calls back with balance-index pairs. Those pairs are
 * written into the adapter rows, priced, saved and summed into the wallet totals. The presenter is
 * injected and attached in prepareViews before the base setup runs, and is detached on destroy.
 */
package com.melnetix.module.main.ui.fragment.nervos;

import android.os.Parcelable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/nervosFragment")
public class NervosFragment extends WalletFragment implements NervosContract.View2 {

    @Inject
    NervosPresenter<NervosContract.View2> presenter35;

    @Override
    protected void updateTokenList(List<TokenMarketBean> data) {
        rememberQueriedTokens(data);
        presenter35.loadBalances(data);
    }

    @Override
    protected void openAssetDetail(int position) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/nervos/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(position))
                .navigation();
    }

    @Override
    public void prepareViews() {
        // Injection has to come first, because presenter35 stays null until the activity component
        // fills it and attachView would fail.
        getActivityComponent().inject(this);
        presenter35.attachView(this);
        super.prepareViews();
    }


    @Override
    public void onDestroy() {
        presenter35.detachView();
        super.onDestroy();
    }

    /**
     * Each pair's index is a position in the list given to loadBalances; tokens no longer in the
     * adapter list are skipped. A token's fiat value is balance times last price, e.g. "2" × "0.5"
     * = 1.0. Null or empty data leaves the totals unchanged.
     */
    @Override
    public void returnErc20TokenBalance(List<BalanceAndIndex> data) {
        BigDecimal totalMoney = new BigDecimal(0);
        if (data != null && !data.isEmpty()) {
            List<TokenMarketBean> tokenMarketBeanList = walletAdapter.getData();
            for (BalanceAndIndex balanceAndIndex : data) {
                if (balanceAndIndex != null) {
                    int index = balanceAndIndex.getIndex();
                    int position = currentPosition(tokenMarketBeanList, index);
                    TokenMarketBean tokenMarketBean = position >= 0 ? tokenMarketBeanList.get(position) : null;
                    if (tokenMarketBean != null) {
                        tokenMarketBean.setBalance(balanceAndIndex.getBalance());
                        // The fiat value uses the balance string from the reply and the row's last
                        // price. Both must parse as decimals, or BigDecimal throws
                        // NumberFormatException.
                        BigDecimal money = new BigDecimal(balanceAndIndex.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));
                        tokenMarketBean.setTotalMoney(money.toString());
                        totalMoney = totalMoney.add(money);
                        walletAdapter.setData(position, tokenMarketBean);
                    }
                }
            }

            // The list is saved once, after every matched row has been updated in the loop. The
            // same sum then goes to both the home total and the per-chain total.
            presenter35.saveTokenMarkets2(tokenMarketBeanList);
            updateHomeTotal(totalMoney);   //更新钱包总的法币
            updateTotalMoney(totalMoney); // 更新每种钱包币种法币总额
        }
    }
}
