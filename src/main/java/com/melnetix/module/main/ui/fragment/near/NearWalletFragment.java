/*
 * Shows NEAR wallet tokens with balances taken from one account query result. The presenter loads
 * balances when the token list changes and calls updateAccountBalances with the account info and
 * the token list. For each token, the account's amount plus locked amount is scaled down by the
 * token's decimals into a balance. That balance times the token's price gives its value, and the
 * values are summed. Each row i in the adapter is replaced with the updated token. The list goes
 * back to the presenter, and the sum goes to both total displays.
 */
package com.melnetix.module.main.ui.fragment.near;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.near.NearAccountInfo;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

/**
 * near钱包查询页面
 */
@Route(path = "/main/nearFragment")
public class NearWalletFragment extends WalletFragment implements WalletContract.WalletView {

    @Inject
    WalletPresenter<WalletContract.WalletView> presenter;

    @Override
    public void initInjector() {
        getComponent().inject2NEARWalletFragment(this);
        // Attaching needs the presenter that the inject call has just filled in.
        this.presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void updateTokenMarkets(List<TokenMarketBean> list) {
        this.presenter.loadBalances(list);
    }

    @Override
    public void updateAccountBalances(NearAccountInfo nearAccountInfo, List<TokenMarketBean> tokenMarketArrayList) {

        // 如果钱包下面token的集合为空，就不需要继续执行
        if (tokenMarketArrayList.isEmpty()) {
            // Returning here also skips the total updates, so the totals already shown stay as
            // they are.
            return;
        }

        BigDecimal allBalance = new BigDecimal(0);//储存multiply相乘的值

        // 循环钱包的各个token，针对每个token进行余额的更新
        for (int i = 0; i < tokenMarketArrayList.size(); i++) {
            TokenMarketBean tokenMarketBean = tokenMarketArrayList.get(i);
            BigDecimal totalBalance = new BigDecimal(0);//储存总余额

            // 只有在返回的针对该币的信息不为空的情况下，才需要更新对应币的余额
            if (nearAccountInfo.getResult() != null && nearAccountInfo.getResult().getAmount() != null) {
                // The same account amount and locked amount are used for every token in the loop.
                // For example, amount 1500000, locked 500000 and decimals 6 give 2000000 / 10^6 =
                // 2.0000, cut to four places with rounding down.
                totalBalance = totalBalance.add(new BigDecimal(nearAccountInfo.getResult().getAmount())).add(new BigDecimal(nearAccountInfo.getResult().getLocked())).divide(new BigDecimal(Math.pow(10, tokenMarketBean.getDecimals())),
                        4, RoundingMode.DOWN);
                tokenMarketBean.setBalance(totalBalance.toPlainString());
            }

            //看新值乘以对应的倍数之后等于多少
            BigDecimal temp1 = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getPrice()));

            tokenMarketBean.setValue(temp1.toString());

            //加上相乘出来的新值
            allBalance = allBalance.add(temp1);

            //更新对象来的token list的信息
            mAdapter.setData(i, tokenMarketBean);
        }

        // The presenter receives the list whose items were edited in the loop. The one sum is
        // pushed to both total displays.
        this.presenter.onTokenMarketsUpdated(tokenMarketArrayList);
        updateHomeTotal(allBalance);
        updateTotalMoney(allBalance);

    }
}
