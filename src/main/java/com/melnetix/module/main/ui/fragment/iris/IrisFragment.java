/*
 * Wallet token screen that loads IRIS balances through presenter19. When the balances return in
 * showTokenMarkets, it values each token, writes it into the adapter, saves the list and updates
 * the totals.
 */
package com.melnetix.module.main.ui.fragment.iris;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/irisFragment")
public class IrisFragment extends WalletFragment implements IrisContract.View2 {

    @Inject
    IrisPresenter<IrisContract.View2> presenter19;

    @Override
    public void showTokenMarkets(List<TokenMarketBean> datas) {
        if (datas == null || datas.isEmpty()){
            return;
        }
        BigDecimal walletTotal = new BigDecimal(0);
        // datas is written into the adapter by the same index, so its order must match the
        // adapter's. For example, a balance of 10 at a price of 0.05 gives 0.50, which is added to
        // walletTotal.
        for (int i = 0; i < datas.size(); i++) {
            TokenMarketBean bean = datas.get(i);
            BigDecimal usdTotal = new BigDecimal(bean.getBalance()).multiply(new BigDecimal(bean.getLast()));
            bean.setTotalMoney(usdTotal.toString());
            walletTotal = walletTotal.add(usdTotal);
            walletAdapter.setData(i, bean);
        }
        presenter19.saveTokenMarkets2(datas);
        updateHomeTotal(walletTotal);
        updateTotalMoney(walletTotal);
    }

    @Override
    protected void updateTokenList(List<TokenMarketBean> tokenMarketBeans) {
        // The base class's list goes to the presenter unchanged, and its beans are updated in
        // place when balances arrive.
        presenter19.loadBalances(tokenMarketBeans);
    }

    @Override
    public void prepareViews() {
        getActivityComponent().inject(this);
        presenter19.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        presenter19.detachView();
        super.onDestroy();
    }
}
