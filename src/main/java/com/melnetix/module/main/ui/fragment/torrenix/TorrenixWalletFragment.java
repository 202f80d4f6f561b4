/*
 * Shows a wallet whose token rows all share one balance. setTokenList ignores the list it is given
 * and asks the injected presenter for a balance. updateBalance, the WalletView callback, writes a
 * received balance string into every row and prices each row. It then redraws the list, saves the
 * rows and refreshes the home and total figures.
 */
package com.melnetix.module.main.ui.fragment.torrenix;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/zilFragment")
public class TorrenixWalletFragment extends WalletFragment implements WalletContract.WalletView {

    @Inject
    WalletPresenter<WalletContract.WalletView> presenter;


    @Override
    public void initInjector() {
        // The presenter field is only set by this injection, so this call must run before
        // attachView.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void setTokenList(List<TokenMarketBean> dataList) {
        presenter.getBalance();
    }

    @Override
    public void updateBalance(String balance) {
        // A null or empty balance leaves the rows and totals untouched. Example: balance "2.5" at
        // price "4" gives a row total of "10.0", which is added to the running sum.
        if (!TextUtils.isEmpty(balance)) {

            BigDecimal sumBalance = new BigDecimal(0);
            List<TokenMarketBean> tokenMarketBeans = this.mAdapter.getData();
            for (int i = 0; i < tokenMarketBeans.size(); i++) {
                TokenMarketBean tokenMarketBean = tokenMarketBeans.get(i);
                if (tokenMarketBean != null) {
                    tokenMarketBean.setBalance(balance);
                    BigDecimal balanceDecimal = new BigDecimal(balance).multiply(new BigDecimal(tokenMarketBean.getPrice()));
                    tokenMarketBean.setTotalValue(balanceDecimal.toString());
                    sumBalance = sumBalance.add(balanceDecimal);
                }
            }
            this.mAdapter.notifyDataSetChanged();
            this.presenter.saveTokenMarketBeans(tokenMarketBeans);
            this.updateHomeTotal(sumBalance);
            this.updateTotalMoney(sumBalance);
        }
    }
}
