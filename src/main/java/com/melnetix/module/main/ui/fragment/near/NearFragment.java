/*
 * Shows Near assets on the wallet screen by sending WalletFragment's token-list updates to an
 * injected NearPresenter. The presenter returns account info along with the same list, and
 * showNearAccountInfo turns that info into each row's balance and value. It then saves the rows
 * and updates the totals.
 */
package com.melnetix.module.main.ui.fragment.near;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.near.NearAccountInfo;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/nearFragment")
public class NearFragment extends WalletFragment implements NearContract.NearView {

    @Inject
    NearPresenter<NearContract.NearView> nearPresenter;

    @Override
    protected void updateTokenList(List<TokenMarketBean> list) {
        nearPresenter.loadAccountInfo(list);
    }

    @Override
    public void showNearAccountInfo(NearAccountInfo NearAccountInfo, List<TokenMarketBean> list) {
        // An empty list leaves the rows, the storage and the totals untouched.
        if (!list.isEmpty()) {
            BigDecimal total = new BigDecimal(0);
            for (int i = 0; i < list.size(); i++) {
                TokenMarketBean marketBean = list.get(i);
                BigDecimal b = new BigDecimal(0);
                // Balance is the amount plus the locked amount, divided by 10 to the power of the
                // row's decimals and truncated to 4 places; for example, 3000 plus 500 with
                // decimals of 3 gives "3.5000". Without an amount, the row keeps its stored
                // balance.
                if (NearAccountInfo.getResult() != null && NearAccountInfo.getResult().getAmount() != null) {
                    BigDecimal tb = new BigDecimal(NearAccountInfo.getResult().getAmount()).add(new BigDecimal(NearAccountInfo.getResult().getLocked()));
                    b = b.add(tb.divide(new BigDecimal(
                            Math.pow(10, marketBean.getDecimals())), 4, BigDecimal.ROUND_DOWN));
                    marketBean.setBalance(b.toPlainString());
                }
                // A row's value is its balance times its last price, and it is summed into the
                // total used for both total displays.
                BigDecimal keyTotal = new BigDecimal(marketBean.getBalance()).multiply(new BigDecimal(marketBean.getLast()));
                marketBean.setTotalMoney(keyTotal.toString());
                total = total.add(keyTotal);
                walletAdapter.setData(i, marketBean);
            }
            nearPresenter.saveTokenMarkets2(list);
            updateHomeTotal(total);
            updateTotalMoney(total);
        }
    }

    @Override
    public void prepareViews() {
        // Inject must run first because nearPresenter is null until then, and the view is attached
        // before the parent setup runs.
        getActivityComponent().inject(this);
        nearPresenter.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        nearPresenter.detachView();
        super.onDestroy();
    }
}
