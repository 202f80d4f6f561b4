/*
 * Shows the BNB wallet tab: each token list passed to updateTokenList goes to presenter27, which
 * fills in balances and calls back showTokenMarkets, where each token is priced, written into
 * walletAdapter and summed into the totals. presenter27 is injected and attached in prepareViews
 * and detached in onDestroy. onActivityResult turns a scanned QR code into either a BNB transfer
 * or a WalletConnect session.
 */
package com.melnetix.module.main.ui.fragment.bnb;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.BnbAddressUtils;
import com.melnetix.module.main.ui.fragment.WalletFragment;
import app.wallet.AppDataManager;
import com.wallet.main.R;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/bnbFragment")
public class BnbFragment extends WalletFragment implements BnbContract.View2 {

    @Inject
    BnbPresenter<BnbContract.View2> presenter27;

    @Override
    protected void updateTokenList(List<TokenMarketBean> data) {
        presenter27.showTokenMarkets(data);
    }

    @Override
    public void showTokenMarkets(List<TokenMarketBean> list) {
        // A null or empty list changes nothing, so the adapter rows and both totals keep their
        // previous values.
        if (list != null && !list.isEmpty()) {
            BigDecimal totalMoney = new BigDecimal(0);
            for (int i = 0; i < list.size(); i++) {
                TokenMarketBean tokenMarketBean = list.get(i);
                // Value is balance times last price, kept exact in BigDecimal: a balance of "2" at
                // a last of "1.5" gives 3.0, stored as the string "3.0".
                BigDecimal money = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));
                tokenMarketBean.setTotalMoney(money.toString());
                totalMoney = totalMoney.add(money);
                // Row i is replaced, which relies on the list being in the same order as the
                // adapter's data.
                walletAdapter.setData(i, tokenMarketBean);
            }
            presenter27.saveTokenMarkets2(list);

            updateHomeTotal(totalMoney);
            updateTotalMoney(totalMoney);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void prepareViews() {
        // presenter27 stays null until injection, so inject must run before attachView.
        getActivityComponent().inject(this);
        presenter27.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PERMISSION_REQUEST_CAMERA: // QR code scan
                    String scanResult = data.getStringExtra("SCAN_RESULT");
                    if (!TextUtils.isEmpty(scanResult)) {
                        // A BNB address is checked before the "wc:" prefix and opens the transfer
                        // screen with the first token whose symbol is BNB. If the adapter holds no
                        // BNB token, control falls through to the failure message.
                        if (BnbAddressUtils.isBnbAddress(scanResult)) {
                            for (TokenMarketBean tokenMarketBean : walletAdapter.getData()) {
                                if ("BNB".equals(tokenMarketBean.getSymbol())) {
                                    ARouter.getInstance().build("/bnb/transfer")
                                            .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                                            .withString("TRANSFER_RESULT_ADDRESS", scanResult)
                                            .navigation();
                                    return;
                                }
                            }
                        } else if (scanResult.startsWith("wc:")) {
                            ARouter.getInstance().build("/main/walletConnect")
                                    .withString("WALLET_CONNECT_MESSAGE", scanResult)
                                    .withParcelable("WALLETINFO", AppDataManager.getInstance().getWallet())
                                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(),
                                            R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                                    .navigation();
                            return;
                        }
                    }
                    // Reached for an empty scan, a string that matches neither case, or a BNB
                    // address with no BNB token.
                    onError(getString(R.string.scan_qr_failed));
                    break;

            }
        }
    }

    @Override
    public void onDestroy() {
        // Detaching first makes the presenter's isViewAttached checks fail, so late responses no
        // longer reach this fragment.
        presenter27.detachView();
        super.onDestroy();
    }
}
