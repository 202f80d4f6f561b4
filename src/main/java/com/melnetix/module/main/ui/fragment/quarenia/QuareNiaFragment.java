/*
 * Shows a QuareNia wallet's tokens. updateTokenList hands the market list to presenter37, and the
 * returned list is priced row by row, written into the adapter and summed into the home and wallet
 * totals. A scanned, valid QuareNia address opens the transfer screen for the "cet" token.
 * presenter37 is attached after injection and detached on destroy.
 */
package com.melnetix.module.main.ui.fragment.quarenia;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.QuareniaAddressUtils;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import app.core.base.res.R;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

/**
 * QuareNia wallet fragment. presenter37 fills in token balances and returns them through
 * showMarketTokens.
 */
@Route(path = "/main/quareniaFragment")
public class QuareNiaFragment extends WalletFragment implements QuareNiaContract.View2 {

    @Inject
    QuareNiaBalancePresenter<QuareNiaContract.View2> presenter37;

    @Override
    protected void updateTokenList(List<TokenMarketBean> markets) {
        presenter37.showMarketTokens(markets);
    }

    @Override
    public void showMarketTokens(List<TokenMarketBean> coins) {
        // A null or empty list returns without saving anything or updating the totals.
        if (coins == null || coins.isEmpty()){
            return;
        }
        BigDecimal addMoney = new BigDecimal(0);

        for (int i = 0; i < coins.size(); i++) {
                TokenMarketBean bean = coins.get(i);
                // Each token's value is balance times last price; for example, balance "1.5" and
                // last "2" give 3.0. Row i of the adapter is replaced, so list index and adapter
                // position line up.
                BigDecimal totalMoney = new BigDecimal(bean.getBalance()).multiply(new BigDecimal(bean.getLast()));
                bean.setTotalMoney(totalMoney.toString());
                addMoney = addMoney.add(totalMoney);
                walletAdapter.setData(i,bean);

            }
        // Saving and both total updates run once, after every row holds its new total.
        presenter37.saveTokenMarkets2(coins);
        updateHomeTotal(addMoney);
        updateTotalMoney(addMoney);
    }



    @Override
    public void initInjector() {
        // Injection must come before attachView, since presenter37 is null until inject sets it;
        // super.initInjector runs last.
        getActivityComponent().inject( this);
        presenter37.attachView(this);
        super.initInjector();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Results for the scan request carry the scanned text in "SCAN_RESULT".
            if (requestCode == PERMISSION_REQUEST_CAMERA) {
                String result = data.getStringExtra("SCAN_RESULT");
                // Only a non-empty, valid QuareNia address is used. It opens the transfer route
                // for the first adapter token whose symbol is exactly "cet"; any other case falls
                // through to the scan-failed error.
                if (!TextUtils.isEmpty(result) && QuareniaAddressUtils.isValidQuareniaAddress(result)) {
                    for (TokenMarketBean bean : walletAdapter.getData()) {
                        if ("cet".equals(bean.getSymbol())) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/quarenia/transfer")
                                    .withParcelable("TOKENMARKETBEAN", bean)
                                    .withString("TRANSFER_RESULT_ADDRESS", result).navigation();
                            return;
                        }
                    }
                }
                onError(getString(R.string.scan_qr_failed));
            }
        }
    }





    @Override
    public void onDestroy() {
        // The presenter is detached before the fragment's own teardown in super.onDestroy runs.
        presenter37.detachView();
        super.onDestroy();
    }

}
