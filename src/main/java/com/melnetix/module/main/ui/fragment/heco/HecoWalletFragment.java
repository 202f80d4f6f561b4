/*
 * Wallet screen that hands the market list to its presenter and applies balance results in
 * updateBalances. Each BalanceAndIndex names a position in the adapter's list; that token gets its
 * balance and a value of balance times price, the list is saved, and the sum is shown as header
 * and home totals. Tapping a row opens the asset detail route with that token. A result for
 * request code 4000 carrying a "wc:" string opens the WalletConnect route.
 */
package com.melnetix.module.main.ui.fragment.heco;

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

@Route(path = "/main/hecoFragment")
public class HecoWalletFragment extends WalletFragment implements HecoWalletContract.View  {

    @Inject
    HecoWalletPresenter<HecoWalletContract.View> presenter;

    @Override
    public void initInjector() {
        // The presenter is null until inject runs, so attachView must come after it, and the base
        // setup runs with the view already attached.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void showMarketList(List<TokenMarketBean> res) {
        presenter.loadBalances(res);
    }

    @Override
    public void updateBalances(List<BalanceAndIndex> balanceList) {
        BigDecimal balance = new BigDecimal("0");
        if (balanceList != null && !balanceList.isEmpty()) {
            List<TokenMarketBean> tokens = tokenAdapter.getData();
            for (BalanceAndIndex balanceAndIndex : balanceList) {
                if (balanceAndIndex != null) {
                    // Example: index 2 with balance "1.5" and price "2" sets token 2's value to
                    // 3.0 and adds 3.0 to the total. An index past the adapter list throws.
                    TokenMarketBean tokenMarketBean = tokens.get(balanceAndIndex.getIndex());
                    if (tokenMarketBean != null) {
                        tokenMarketBean.setBalance(balanceAndIndex.getBalance());
                        BigDecimal currentBalance = new BigDecimal(balanceAndIndex.getBalance()).multiply(new BigDecimal(tokenMarketBean.getPrice()));
                        tokenMarketBean.setAssetsValue(currentBalance.toString());
                        balance = balance.add(currentBalance);
                        tokenAdapter.setData(balanceAndIndex.getIndex(), tokenMarketBean);
                    }
                }
            }

            presenter.saveTokenMarkets(tokens);

            // A null or empty list skips saving and leaves both totals as they were.
            updateHomeTotal(balance);
            updateTotalMoney(balance);
        }
    }

    @Override
    protected void openAssetsDetail(int position) {
        ARouter.getInstance().build("/heco/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", (Parcelable) tokenAdapter.getData().get(position))
                .navigation();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are ignored. Once this branch is taken, data
        // is read without a null check.
        if (resultCode == Activity.RESULT_OK && requestCode == 4000) {
            String result = data.getStringExtra("SCAN_RESULT");
            // Only WalletConnect URIs are handled here
            if (!TextUtils.isEmpty(result) && result.startsWith("wc:")) {
                // The raw URI and the current wallet from AppDataManager are passed on, and the
                // screen slides in from the bottom.
                ARouter.getInstance().build("/main/walletConnect")
                        .withString("WALLET_CONNECT_MESSAGE", result)
                        .withParcelable("WALLETINFO", AppDataManager.getInstance().getWallet())
                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                        .navigation();
            }else {
                // Any result that is empty or lacks the "wc:" prefix shows the scan-failed toast.
                ToastUtils.show(getString(R.string.scan_qr_failed));
            }
        }
    }
}
