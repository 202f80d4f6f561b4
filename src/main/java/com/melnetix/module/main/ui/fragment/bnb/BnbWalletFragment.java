/*
 * Shows the BNB wallet. Loaded tokens go to the presenter, and onBalancesLoaded later turns the
 * rows it receives into per-row fiat values and a total. The total is pushed to the adapter, the
 * presenter and both total views. A QR scan result is routed to a BNB transfer when it is a valid
 * address, or to WalletConnect when it starts with wc:.
 */
package com.melnetix.module.main.ui.fragment.bnb;

import android.content.Intent;
import androidx.core.app.ActivityOptionsCompat;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.base.R;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.BnbAddressUtils;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/bnbFragment")
public class BnbWalletFragment extends WalletFragment implements BnbWalletContract.WalletView {

    @Inject
    BnbWalletPresenter<BnbWalletContract.WalletView> presenter;

    @Override
    public void initInjector() {
        // Injection must fill presenter before attachView, and the base setup runs after that.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        // Detach first so no presenter callback reaches a destroyed view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    protected void onTokenListLoaded(List<TokenMarketBean> tokens) {
        // Only the presenter receives the tokens; adapter rows change in onBalancesLoaded.
        presenter.saveTokens(tokens);
    }

    @Override
    public void onBalancesLoaded(List<TokenMarketBean> datas) {
        if (datas != null && !datas.isEmpty()) {
            BigDecimal total = new BigDecimal(0);
            // Index i of datas replaces adapter row i, so the list must be in adapter order. Every
            // balance and price must be a non-null decimal string, or the BigDecimal constructor
            // throws.
            for (int i = 0; i < datas.size(); i++) {
                // 计算法币
                TokenMarketBean bean = datas.get(i);
                // For example, balance 0.5 at price 300 gives 150.0.
                BigDecimal itemPrice = new BigDecimal(bean.getBalance()).multiply(new BigDecimal(bean.getPrice()));
                bean.setFiatValue(itemPrice.toString());
                total = total.add(itemPrice);
                mAdapter.setData(i, bean);
            }
            presenter.updateBalances(datas);
            updateHomeTotal(total);
            updateTotalMoney(total);
        }
    }

    /**
     * 扫描二维码回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and only request code 4000 is handled here. data is read
        // without a null check.
        if (resultCode == -1 && requestCode == 4000) {
            String content = data.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(content)) {
                // On a valid address, only the first row whose symbol is exactly BNB
                // (case-sensitive) opens a transfer prefilled with the scanned address.
                if (BnbAddressUtils.isValidAddress(content)) {
                    // 遍历自己拥有的item
                    for (TokenMarketBean bean : mAdapter.getData()) {
                        if ("BNB".equals(bean.getSymbol())) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bnb/transfer")
                                    .withParcelable("TOKENMARKETBEAN", bean)
                                    .withString("TRANSFER_RESULT_ADDRESS", content)
                                    .navigation();
                            return;
                        }
                    }
                } else if (content.startsWith("wc:")) {
                    // 无需匹配，直接跳转
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/main/walletConnect")
                            .withString("WALLET_CONNECT_MESSAGE", content)
                            .withParcelable("WALLETINFO", AppDataManager.getInstance().getWallet())
                            .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                            .navigation();
                    // Returning skips the scan-failed error below.
                    return;
                }
            }
            // Reached for empty content, for a string that is neither a valid address nor a wc:
            // URI, and for a valid address when no BNB row exists.
            onError(getString(R.string.scan_qr_failed));
        }
    }
}
