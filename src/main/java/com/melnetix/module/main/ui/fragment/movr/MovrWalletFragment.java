/*
 * Wallet screen for a chain whose balances arrive as index-and-amount pairs. It also opens an
 * asset detail page on row click and handles QR scan results. updateMarketList passes the rows to
 * the presenter. onBalancesLoaded writes each reported balance, and balance times price, into the
 * adapter row at the reported index, then saves all adapter rows and refreshes both totals. A scan
 * result starting with "wc:" opens the wallet connect page with the current wallet; any other
 * successful scan shows a failure toast.
 */
package com.melnetix.module.main.ui.fragment.movr;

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

@Route(path = "/main/meldavelFragment")
public class MovrWalletFragment extends WalletFragment implements WalletContract.View {

    @Inject
    WalletPresenter<WalletContract.View> presenter;

    @Override
    protected void initInjector() {

        getActivityComponent().inject(this);
        this.presenter.attachView(this);
        super.initInjector();

    }

    @Override
    public void onDestroy() {
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void updateMarketList(List<TokenMarketBean> marketBeans) {
        presenter.fetchBalances(marketBeans);
    }


    @Override
    public void onBalancesLoaded(List<BalanceAndIndex> balanceAndIndices) {
        BigDecimal totalConvert = new BigDecimal(0);
        // A null or empty result changes nothing, and the zero total is then never shown.
        if (balanceAndIndices != null && !balanceAndIndices.isEmpty()) {
            List<TokenMarketBean> beans = adapter.getData();

            for (BalanceAndIndex balanceAndIndex : balanceAndIndices) {
                if (balanceAndIndex != null) {
                    // The index must lie inside the adapter list. A null entry or null row is
                    // skipped and adds nothing to the total. Example: index 2 with balance "3" and
                    // price "0.5" sets row 2's value to "1.5".
                    TokenMarketBean bean = beans.get(balanceAndIndex.getIndex());
                    if (bean != null) {
                        bean.setBalance(balanceAndIndex.getBalance());
                        BigDecimal value = new BigDecimal(balanceAndIndex.getBalance()).multiply(new BigDecimal(bean.getPrice()));
                        bean.setConvertValue(value.toString());
                        totalConvert = totalConvert.add(value);
                        adapter.setData(balanceAndIndex.getIndex(), bean);
                    }
                }
            }

            // Every adapter row is saved, including rows this callback did not touch.
            presenter.saveTokenMarkets(beans);
            updateHomeTotal(totalConvert);
            updateTotalMoney(totalConvert);
        }
    }


    @Override
    protected void onItemClick(int position) {
        // The clicked row goes to the detail page as a Parcelable under "TOKENMARKETBEAN", so the
        // bean must implement Parcelable or the cast fails.
        ARouter.getInstance().build("/meldavel/assetsDetail").withParcelable("TOKENMARKETBEAN", (Parcelable) adapter.getData().get(position)).navigation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4000 is the QR scan request
        if (resultCode == Activity.RESULT_OK && requestCode == 4000) {
            String result = data.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(result) && result.startsWith("wc:")) {
                // The scanned text and the current wallet are passed to the wallet connect page,
                // which slides in from the bottom.
                ARouter.getInstance().build("/main/walletConnect")
                        .withString("WALLET_CONNECT_MESSAGE", result)
                        .withParcelable("WALLETINFO", AppDataManager.getInstance().getWallet())
                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                        .navigation();
                // Returning here means the failure toast appears only for results that are empty
                // or lack the prefix.
                return;
            }
            ToastUtils.show(getString(R.string.scan_qr_failed));
        }

    }
}
