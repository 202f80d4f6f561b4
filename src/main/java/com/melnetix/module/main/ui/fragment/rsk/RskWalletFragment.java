/*
 * Lists the wallet's token rows with balances loaded by the presenter and opens an asset-detail
 * screen for a tapped row. Balances come back through updateBalances as entries keyed by adapter
 * index, are stored with their price-based value, saved through the presenter, and summed into
 * both totals.
 */
package com.melnetix.module.main.ui.fragment.rsk;

import android.os.Parcelable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/rskFragment")
public class RskWalletFragment extends WalletFragment implements WalletContract.View {

    @Inject
    WalletPresenter<WalletContract.View> presenter;

    @Override
    public void initInjector() {
        // The presenter is filled by injection, so attaching must follow it.
        super.getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void loadTokenBalances(List<TokenMarketBean> tokenMarketBeanList) {
        presenter.loadBalances(tokenMarketBeanList);
    }

    @Override
    public void updateBalances(List<BalanceAndIndex> balances) {
        BigDecimal sumBalance = new BigDecimal(0);
        // A null or empty batch leaves rows and totals untouched; null entries are skipped, and
        // the total sums only entries in this batch.
        if (balances != null && !balances.isEmpty()) {
            List<TokenMarketBean> data = super.tokenAdapter.getData();
            for (BalanceAndIndex balance : balances) {
                if (balance != null) {
                    TokenMarketBean marketBean = data.get(balance.getIndex());
                    if (marketBean != null) {
                        marketBean.setBalance(balance.getBalance());
                        // Asset value is balance times price as written, e.g. balance 0.5 at price
                        // 20 gives 10.0.
                        BigDecimal sumMarketBalance = new BigDecimal(balance.getBalance()).multiply(new BigDecimal(marketBean.getPrice()));
                        marketBean.setAssetValue(sumMarketBalance.toString());
                        sumBalance = sumBalance.add(sumMarketBalance);
                        super.tokenAdapter.setData(balance.getIndex(), marketBean);
                    }
                }
            }
            presenter.updateTokenMarkets(data);
            super.updateHomeTotal(sumBalance);
            super.updateTotalMoney(sumBalance);
        }
    }

    @Override
    protected void openAssetDetail(int index) {
        TokenMarketBean marketBean = super.tokenAdapter.getData().get(index);
        // The row is passed by casting to Parcelable, so its type must implement that interface or
        // the cast throws.
        ARouter.getInstance().build("/rsk/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", (Parcelable) marketBean)
                .navigation();
    }
}
