/*
 * Shows the wallet's token rows with balances that the presenter loads per token, and routes to
 * asset-detail and scan-to-connect screens. loadTokenBalances hands the row list to the presenter,
 * which reports back through updateBalances with balances keyed by adapter index. Those are
 * written into the adapter, priced, saved, and summed into both totals.
 */
package com.melnetix.module.main.ui.fragment.polygon;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import androidx.core.app.ActivityOptionsCompat;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.widgets.toast.ToastUtils;
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/polygonFragment")
public class PolygonWalletFragment extends WalletFragment implements WalletContract.View {

    @Inject
    WalletPresenter<WalletContract.View> presenter;

    @Override
    public void initInjector() {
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
        // A null or empty batch changes nothing and leaves earlier totals shown; otherwise the sum
        // covers only the entries in this batch.
        if (balances != null && !balances.isEmpty()) {
            List<TokenMarketBean> data = super.tokenAdapter.getData();
            for (BalanceAndIndex balance : balances) {
                if (balance != null) {
                    // Each index must lie within the adapter's current list; e.g. index 2 with
                    // balance 4 and price 1.5 sets asset value 6.0 on the third row.
                    TokenMarketBean marketBean = data.get(balance.getIndex());
                    if (marketBean != null) {
                        marketBean.setBalance(balance.getBalance());
                        // The reported balance is stored and priced as given, with no division by
                        // decimals here.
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
        // The row is cast to Parcelable so it can travel as the TOKENMARKETBEAN extra.
        ARouter.getInstance().build("/polygon/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", (Parcelable) marketBean)
                .navigation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 4000 is handled; scan text beginning with wc:
        // opens the wallet-connect screen with the current wallet and a slide-in animation, and
        // anything else shows the scan-failed toast.
        if (resultCode == Activity.RESULT_OK && requestCode == 4000) {
            String address = data.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(address) && address.startsWith("wc:")) {
                ARouter.getInstance().build("/main/walletConnect")
                        .withString("WALLET_CONNECT_MESSAGE", address)
                        .withParcelable("WALLETINFO", AppDataManager.getInstance().getWallet())
                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(super.getHostActivity(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                        .navigation();
            } else {
                ToastUtils.show(getString(R.string.scan_qr_failed));
            }
        }
    }
}
