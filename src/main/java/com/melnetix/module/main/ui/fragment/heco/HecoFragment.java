/*
 * Wallet token screen for one chain that fills in token balances through a second presenter. The
 * base class hands its token list to updateTokenList, which records the queried list and asks
 * presenter20 for balances. The balances come back in returnErc20TokenBalance, which writes each
 * one into the matching adapter row, values it, saves the list and updates the totals. The screen
 * also opens an asset detail screen and handles a scanned QR code.
 */
package com.melnetix.module.main.ui.fragment.heco;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.wallet.core.main.R;

@Route(path = "/main/hecoFragment")
public class HecoFragment extends WalletFragment implements Erc20Contract.View2 {

    @Inject
    HecoBalancePresenter<Erc20Contract.View2> presenter20;

    @Override
    protected void updateTokenList(List<TokenMarketBean> tokenMarketBeans) {
        rememberQueriedTokens(tokenMarketBeans);
        presenter20.loadErc20Balances(tokenMarketBeans);
    }

    @Override
    protected void openAssetDetail(int pos) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/heco/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(pos))
                .navigation();
    }

    @Override
    public void prepareViews() {
        getActivityComponent().inject(this);
        // Injection must come before attachView, because presenter20 is null until then.
        presenter20.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera permission request code also serves as the request code of the scan screen;
        // any other result is handled only by the base class.
        if (resultCode == Activity.RESULT_OK && requestCode == PERMISSION_REQUEST_CAMERA) {
            String content = data.getStringExtra("SCAN_RESULT");
            // An empty or missing scan result shows the failure toast.
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(getContext(), getString(R.string.scan_qr_failed), Toast.LENGTH_SHORT).show();
                return;
            }

            // WalletConnect pairing URIs start with "wc:"
            if (content.startsWith("wc:")) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/main/walletConnect")
                        .withString("WALLET_CONNECT_MESSAGE", content)
                        .withParcelable("WALLETINFO", AppDataManager.getInstance().getWallet())
                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                        .navigation();
                return;
            }
            // Any other content is not acted on and shows the same failure toast.
            Toast.makeText(getContext(), getString(R.string.scan_qr_failed), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onDestroy() {
        presenter20.detachView();
        super.onDestroy();
    }

    @Override
    public void returnErc20TokenBalance(List<BalanceAndIndex> balances) {
        // walletTotal sums only the tokens updated by this reply, so tokens missing from it add
        // nothing to the totals. With an empty reply the method returns before the totals or the
        // saved list change.
        BigDecimal walletTotal = new BigDecimal(0);
        if (balances == null || balances.isEmpty()){
            return;
        }
        List<TokenMarketBean> tokenMarketBeans = walletAdapter.getData();
        for (BalanceAndIndex erc20 : balances){
            if (erc20 == null) continue;
            // The index is a position in the list given to loadErc20Balances; the token there is
            // located in the adapter's current list. Null entries and tokens not found are skipped.
            int index = erc20.getIndex();
            int position = currentPosition(tokenMarketBeans, index);
            TokenMarketBean bean = position >= 0 ? tokenMarketBeans.get(position) : null;
            if (bean == null) continue;
            bean.setBalance(erc20.getBalance());
            // getBalance and getLast must be numeric strings, or the BigDecimal constructor
            // throws. For example, a balance of 2 at a price of 1.5 gives a value of 3.0.
            BigDecimal usdTotal = new BigDecimal(erc20.getBalance()).multiply(new BigDecimal(bean.getLast()));
            bean.setTotalMoney(usdTotal.toString());
            walletTotal = walletTotal.add(usdTotal);
            walletAdapter.setData(position, bean);
        }
        // The whole adapter list is saved, including tokens this reply did not touch.
        presenter20.saveTokenMarkets2(tokenMarketBeans);

        updateHomeTotal(walletTotal);
        updateTotalMoney(walletTotal);
    }
}
