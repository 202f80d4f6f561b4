/*
 * Shows the Terra wallet's tokens with balances and fiat values, and starts a transfer from a
 * scanned address. A token list from the parent page goes to the presenter, which fills in each
 * balance and calls showBalances. That callback computes each fiat value, writes the rows back by
 * position, saves them and refreshes both totals. A successful camera scan of a Terra address
 * opens the transfer page for the uluna token.
 */
package com.melnetix.module.main.ui.fragment.terra;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.TerraAddressUtils;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.res.main.R;

@Route(path = "/main/terraFragment")
public class TerraFragment extends WalletFragment implements Contract2.View2 {

    @Inject
    TerraPresenter<Contract2.View2> presenter7;


    @Override
    protected void updateTokenList(List<TokenMarketBean> tokens) {
        presenter7.loadBalances(tokens);
    }

    @Override
    public void showBalances(List<TokenMarketBean> balances) {
        if (balances == null || balances.isEmpty())
            return;

        BigDecimal bigDecimal = new BigDecimal(0);
        // Rows are written back by index i, so this relies on the list being in the same order as
        // the adapter's data.
        for (int i = 0; i < balances.size(); i++) {
            TokenMarketBean tokenMarketBean = balances.get(i);
            // Value is balance times last price; for example, "1.2" times "50" gives 60.0.
            BigDecimal balance = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));
            tokenMarketBean.setTotalMoney(balance.toPlainString());
            bigDecimal = bigDecimal.add(balance);
            walletAdapter.setData(i, tokenMarketBean);
        }

        presenter7.saveTokenMarkets2(balances);
        updateHomeTotal(bigDecimal);
        updateTotalMoney(bigDecimal);
    }

    @Override
    public void prepareViews() {
        // Injection comes first so presenter7 exists when it is attached and before the parent's
        // setup runs.
        getActivityComponent().inject(this);
        presenter7.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan request with RESULT_OK is handled here. Other results go to super only.
        if (resultCode == Activity.RESULT_OK && requestCode == PERMISSION_REQUEST_CAMERA) {
            String qrResult = data.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(qrResult) && TerraAddressUtils.isTerraAddress(qrResult)) {
                for (TokenMarketBean tokenMarketBean : walletAdapter.getData()) {
                    // The first row with symbol uluna opens the transfer page with the scanned
                    // address filled in; returning here skips the error below.
                    if ("uluna".equals(tokenMarketBean.getSymbol())) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/terra/transfer")
                                .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                                .withString("TRANSFER_RESULT_ADDRESS", qrResult)
                                .navigation();
                        return;
                    }
                }
            }
            // Reached when the scan text is empty, is not a Terra address, or no uluna row exists.
            onError(getString(R.string.scan_qr_failed));
        }
    }

    @Override
    public void onDestroy() {
        presenter7.detachView();
        super.onDestroy();
    }
}
