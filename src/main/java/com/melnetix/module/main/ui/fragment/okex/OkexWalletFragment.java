/*
 * Shows the DaldaLin wallet screen, where balance loading is handed to the injected presenter and
 * results come back through updateBalances as index and balance pairs. updateBalances writes each
 * balance onto the adapter row at that index, prices it, saves all rows and pushes the summed
 * value to the home total. Tapping a row opens the asset detail route with that row, and a scan
 * result starting with "wc:" opens the WalletConnect screen with the current wallet.
 */
package com.melnetix.module.main.ui.fragment.okex;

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

/**
 * DaldaLin wallet screen. Balances arrive through the presenter as index and balance pairs rather
 * than being fetched here.
 */
@Route(path = "/main/daldalinFragment")
public class OkexWalletFragment extends WalletFragment implements WalletContract.WalletView {


    @Inject
    WalletPresenter<WalletContract.WalletView> presenter;

    @Override
    public void initInjector() {
        // Injection must come before attachView, because presenter is only set once inject has
        // filled it.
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
    protected void openAssetDetail(int position) {

        // The row is cast to Parcelable to travel in the route extras, so TokenMarketBean must
        // implement Parcelable or this throws ClassCastException.
        ARouter.getInstance()
                .build("/daldalin/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", (Parcelable) mTokenAdapter.getData().get(position))
                .navigation();
    }

    @Override
    protected void updateTokenBalances(List<TokenMarketBean> tokenMarketBeans) {
        // No balances are set here; the presenter answers later through updateBalances.
        presenter.loadBalances(tokenMarketBeans);
    }

    @Override
    public void updateBalances(List<BalanceAndIndex> list) {
        BigDecimal sum = new BigDecimal(0);
        // A null or empty list leaves the rows, the saved data and the home total unchanged.
        if (list != null && !list.isEmpty()) {
            List<TokenMarketBean> traverseTokenMarketBeans1 = mTokenAdapter.getData();
            for (BalanceAndIndex balanceAndIndex : list) {
                if (balanceAndIndex != null) {
                    // getIndex must be a valid position in the adapter list, or get throws
                    // IndexOutOfBoundsException; null entries are skipped.
                    TokenMarketBean traverseTokenMarketBean1 = traverseTokenMarketBeans1.get(balanceAndIndex.getIndex());
                    if (traverseTokenMarketBean1 != null) {
                        traverseTokenMarketBean1.setBalance(balanceAndIndex.getBalance());
                        // Example: balance "2.5" at price "4" gives itemValue 10.0, which is added
                        // to sum. Only rows named in the list count toward sum.
                        BigDecimal itemValue = new BigDecimal(balanceAndIndex.getBalance()).multiply(new BigDecimal(traverseTokenMarketBean1.getPrice()));
                        traverseTokenMarketBean1.setTotalValue(itemValue.toString());
                        sum = sum.add(itemValue);
                        mTokenAdapter.setData(balanceAndIndex.getIndex(), traverseTokenMarketBean1);
                    }
                }

            }
            // Every adapter row is saved, including rows this list did not touch.
            presenter.saveTokenMarkets(traverseTokenMarketBeans1);
            updateHomeTotal(sum);
            updateHomeTotal(sum);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled results are left to the base class handling above.
        if (resultCode == Activity.RESULT_OK && requestCode == 4000) {
            String str = data.getStringExtra("SCAN_RESULT");
            // only WalletConnect URIs are handled here
            if (!TextUtils.isEmpty(str) && str.startsWith("wc:")) {
                ARouter.getInstance()
                        .build("/main/walletConnect")
                        .withString("WALLET_CONNECT_MESSAGE", str)
                        .withParcelable("WALLETINFO", AppDataManager.getInstance().getWallet())
                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                        .navigation();
                return;
            }
            // Empty results and any text not starting with "wc:" end here with the scan failure
            // toast.
            ToastUtils.show(getString(R.string.scan_qr_failed));

        }
    }
}
