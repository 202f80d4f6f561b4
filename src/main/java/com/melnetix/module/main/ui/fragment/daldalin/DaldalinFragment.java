/*
 * Shows the daldalin wallet's tokens and fills in their balances. When the base class hands over a
 * token list, the fragment records it and passes it to presenter34, which answers later through
 * returnErc20TokenBalance. That callback writes balance and value into the matching adapter rows,
 * saves the rows and refreshes both totals. prepareViews injects and attaches presenter34 before
 * the base setup runs, and onDestroy detaches it before the base teardown. A scanned code starting
 * with "wc:" opens the wallet-connect page.
 */
package com.melnetix.module.main.ui.fragment.daldalin;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import app.wallet.AppDataManager;
import com.wallet.core.res.R;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

/**
 * Wallet page for daldalin. presenter34 loads the balance of each token.
 */
@Route(path = "/main/daldalinFragment")
public class DaldalinFragment extends WalletFragment implements DaldalinContract.View2 {

    @Inject
    DaldalinPresenter<DaldalinContract.View2> presenter34;

    @Override
    protected void updateTokenList(List<TokenMarketBean> tokenMarketBeanList) {
        rememberQueriedTokens(tokenMarketBeanList);
        presenter34.loadBalances(tokenMarketBeanList);
    }

    @Override
    protected void openAssetDetail(int position) {
        // The cast needs the adapter row to be Parcelable, because the row itself is sent as the
        // TOKENMARKETBEAN extra. The position must lie within the adapter data.
        Parcelable tokenBean = (Parcelable) walletAdapter.getData().get(position);
        ARouter.getInstance().build("/daldalin/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", tokenBean)
                .navigation();
    }

    @Override
    public void prepareViews() {
        // Injection and attach come before super.prepareViews(), so presenter34 is set and bound
        // to this view before any base setup runs.
        super.getActivityComponent().inject(this);
        presenter34.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the scan request is handled here. Every other result goes only to the
        // base class.
        if (resultCode == Activity.RESULT_OK && requestCode == PERMISSION_REQUEST_CAMERA){
            String result = data.getStringExtra("SCAN_RESULT");
            // Only non-empty text starting with "wc:" counts as a wallet-connect request and is
            // passed on with the current wallet. Any other text, such as a plain address, shows
            // the scan-failed toast.
            if (!TextUtils.isEmpty(result) && result.startsWith("wc:")) {
                ARouter.getInstance().build("/main/walletConnect")
                        .withString("WALLET_CONNECT_MESSAGE", result)
                        .withParcelable("WALLETINFO", AppDataManager.getInstance().getWallet())
                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                        .navigation();
            } else {
                Toast.makeText(getContext(), getString(R.string.scan_qr_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Detaching first means a balance result arriving after this point fails the presenter's
        // isViewAttached check and never reaches a destroyed fragment.
        presenter34.detachView();
        super.onDestroy();
    }

    /**
     * A null or empty list changes nothing, not even the totals. Each index is a position in the
     * list given to loadBalances; tokens no longer in the adapter data are skipped.
     */
    @Override
    public void returnErc20TokenBalance(List<BalanceAndIndex> erc20TokenBalanceList) {
        // 更新totalMoney
        BigDecimal total = new BigDecimal(0);
        if (erc20TokenBalanceList != null && !erc20TokenBalanceList.isEmpty()) {
            List<TokenMarketBean> tokenMarketBeanList = walletAdapter.getData();
            for (BalanceAndIndex balanceBean : erc20TokenBalanceList) {
                if (balanceBean != null) {
                    int index = balanceBean.getIndex();
                    // A negative position is treated as no row, which is how a token missing from
                    // the adapter data gets skipped.
                    int position = currentPosition(tokenMarketBeanList, index);
                    TokenMarketBean tokenMarketBean = position >= 0 ? tokenMarketBeanList.get(position) : null;
                    if (tokenMarketBean != null) {
                        tokenMarketBean.setBalance(balanceBean.getBalance());
                        // The value is balance times last price: balance "2.5" and last "4" give
                        // 10.0, which is stored as "10.0" and added to the total. Both strings
                        // must parse as numbers.
                        BigDecimal balancePrice = new BigDecimal(balanceBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));
                        tokenMarketBean.setTotalMoney(balancePrice.toString());
                        total = total.add(balancePrice);
                        walletAdapter.setData(position, tokenMarketBean);
                    }
                }
            }
            // The whole adapter list is saved, including any rows this result did not touch.
            presenter34.saveTokenMarkets2(tokenMarketBeanList);
            // 更新首页总资产
            updateHomeTotal(total);
            // Both totals receive the same sum, and it counts only rows matched in this result.
            updateTotalMoney(total);
        }
    }

}
