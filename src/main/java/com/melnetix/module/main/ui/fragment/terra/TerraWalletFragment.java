/*
 * Runs the Terra wallet screen on top of the shared wallet fragment. The base class asks for
 * balances through requestBalances. The injected presenter loads them and calls back
 * onBalancesLoaded, which prices each token, writes the rows into the adapter, saves them and
 * pushes the sum to the home and total displays. A scanned Terra address opens a transfer for the
 * token whose denom is "uluna".
 */
package com.melnetix.module.main.ui.fragment.terra;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.TerraAddressUtils;
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/terraFragment")
public class TerraWalletFragment extends WalletFragment implements WalletContract.View2 {

    @Inject
    MvpPresenter<WalletContract.View2> presenter;

    @Override
    public void initInjector() {
        // Injection must run first so presenter is set before attachView is called; the base setup
        // runs last.
        getActivityComponent().inject(this);
        presenter.attachView((WalletContract.View2) this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void requestBalances(List<TokenMarketBean> list) {
        presenter.getBalances(list);
    }

    @Override
    public void onBalancesLoaded(List<TokenMarketBean> list) {
        // A null or empty result leaves the rows, the saved tokens and both totals as they were.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Running sum of every token's fiat value; e.g. balance "2" at price "1.5" adds 3.0.
        BigDecimal allBalance = new BigDecimal(0);
        for (int i = 0; i < list.size(); i++) {
            TokenMarketBean tokenMarketBean = list.get(i);
            //更新法币价值
            BigDecimal dollarValue = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getPrice()));
            tokenMarketBean.setFiatValue(dollarValue.toPlainString());
            allBalance = allBalance.add(dollarValue);
            // Row i of the adapter is overwritten, so the loaded list must be in the same order as
            // the adapter's rows.
            adapter.setData(i, tokenMarketBean);
        }
        //保存数据
        presenter.saveTokens(list);
        updateHomeTotal(allBalance);
        updateTotalMoney(allBalance);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫码返回
        if (resultCode == Activity.RESULT_OK && requestCode == 4000) {
            // Only an OK result for request 4000 gets here.
            String scanResult = data.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(scanResult) && TerraAddressUtils.isTerraAddress(scanResult)) {
                List<TokenMarketBean> tokens = adapter.getData();
                for (TokenMarketBean token : tokens) {
                    if ("uluna".equals(token.getDenom())) {
                        ARouter.getInstance().build("/terra/transfer")
                                .withParcelable("TOKENMARKETBEAN", token)
                                .withString("TRANSFER_RESULT_ADDRESS", scanResult)
                                .navigation();
                        return;
                    }
                }
            }
            // Reached when the scan text is empty, is not a Terra address, or no row has denom
            // "uluna".
            this.onError(getString(R.string.scan_qr_failed));
        }
    }
}
