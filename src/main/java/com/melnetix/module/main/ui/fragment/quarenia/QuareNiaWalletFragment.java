/*
 * Shows wallet tokens for this route with balances supplied by the presenter's query; this view
 * prices them. Each token's value is balance times price, and the values are summed into a total
 * that is saved and shown on the home and total displays. It also handles a QR scan result: a
 * valid address opens the transfer route for the "cet" token with that address filled in, and any
 * other outcome reports a scan failure.
 */
package com.melnetix.module.main.ui.fragment.quarenia;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.QuareniaAddressUtils;
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

/**
 * Wallet screen for the quarenia route.
 */
@Route(path = "/main/quareniaFragment")
public class QuareNiaWalletFragment extends WalletFragment implements QuareNiaWalletContract.View {

    @Inject
    QuareNiaWalletPresenter<QuareNiaWalletContract.View> presenter;

    @Override
    public void initInjector() {
        // The presenter is null until this injection, so it is attached only afterwards.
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
    protected void loadTokens(List<TokenMarketBean> tokens) {
        presenter.queryTokens(tokens);
    }

    @Override
    public void updateBalances(List<TokenMarketBean> tokens) {
        // Null or empty input leaves the displayed totals unchanged and saves nothing.
        if(tokens != null && !tokens.isEmpty()){
            BigDecimal totalBalance =  new BigDecimal(0);
            for(int i = 0; i < tokens.size(); i++){
                TokenMarketBean token = tokens.get(i);
                BigDecimal value = new BigDecimal(token.getBalance()).multiply(new BigDecimal(token.getPrice()));
                token.setValue(value.toString());
                totalBalance = totalBalance.add(value);
                // Index i in the presenter's list replaces index i in the adapter.
                adapter.setData(i, token);
            }
            presenter.saveTokens(tokens);
            updateHomeTotal(totalBalance);
            updateTotalMoney(totalBalance);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4000: QR scan request; a valid address opens a CET transfer
        if(resultCode == Activity.RESULT_OK && requestCode == 4000){
            String result = data.getStringExtra("SCAN_RESULT");
            // An empty result, or one that fails Quarenia address validation, skips the token
            // search and falls through to the failure message.
            if(!TextUtils.isEmpty(result) && QuareniaAddressUtils.isValidQuareniaAddress(result)){
                for(TokenMarketBean token : adapter.getData()){
                    // Exact lowercase match; only the first such token is sent to the transfer
                    // screen.
                    if("cet".equals(token.getSymbol())){
                        ARouter.getInstance().build("/quarenia/transfer")
                                .withParcelable("TOKENMARKETBEAN", token)
                                .withString("TRANSFER_RESULT_ADDRESS", result)
                                .navigation();
                        // Returning here is what keeps the failure message from showing after a
                        // successful navigation.
                        return;
                    }
                }
            }
            // Reached for an invalid address and also when a valid address finds no "cet" token in
            // the list; other request codes and non-OK results show nothing.
            onError(getString(R.string.scan_qr_failed));
        }
    }
}
