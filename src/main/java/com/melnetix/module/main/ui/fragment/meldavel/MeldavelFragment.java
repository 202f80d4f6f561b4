/*
 * Works in two steps: updateTokenList records the tokens and asks presenter26 for balances, and
 * returnErc20TokenBalance later writes each balance into walletAdapter, prices it and updates the
 * totals. presenter26 is injected and attached in prepareViews and detached in onDestroy. Scans
 * are accepted only as WalletConnect links, and openAssetDetail routes the token at a given
 * position to the asset detail screen.
 */
package com.melnetix.module.main.ui.fragment.meldavel;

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
import com.wallet.core.resources.R;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

/**
 * Wallet tab for Meldavel. Balances arrive from the presenter by list position and are priced
 * here.
 */
@Route(path = "/main/meldavelFragment")
public class MeldavelFragment extends WalletFragment implements MeldavelContract.View2 {


    @Inject
    MeldavelPresenter<MeldavelContract.View2> presenter26;

    @Override
    protected void updateTokenList(List<TokenMarketBean> data) {
        // The tokens are remembered before presenter26 is called, so the positions carried back in
        // each result can be resolved against them.
        rememberQueriedTokens(data);
        presenter26.showTokenMarkets(data);
    }

    @Override
    protected void openAssetDetail(int position) {
        // The adapter item is cast to Parcelable because withParcelable takes one; position must
        // be a valid index into the adapter's data.
        ARouter.getInstance().build("/meldavel/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(position)).navigation();
    }

    @Override
    public void prepareViews() {
        // Injection must come first: presenter26 is null until then, and attachView is called on
        // it.
        getActivityComponent().inject(this);
        presenter26.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan request is handled. Other request codes and cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PERMISSION_REQUEST_CAMERA: // QR code scan
                    String scanResult = data.getStringExtra("SCAN_RESULT");
                    if (!TextUtils.isEmpty(scanResult)) {
                        // Only strings starting with "wc:" are handled; they open the
                        // WalletConnect screen with the current wallet and a slide-in animation.
                        if (scanResult.startsWith("wc:")) {
                            ARouter.getInstance().build("/main/walletConnect")
                                    .withString("WALLET_CONNECT_MESSAGE", scanResult)
                                    .withParcelable("WALLETINFO", AppDataManager.getInstance().getWallet())
                                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(),
                                            R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                                    .navigation();
                            return;
                        }
                    }
                    // Any other scan result, empty or not, ends in a short toast.
                    Toast.makeText(getContext(), getString(R.string.scan_qr_failed), Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    }

    @Override
    public void onDestroy() {
        // Detached before the superclass teardown, so balances arriving later fail isViewAttached
        // and are dropped.
        presenter26.detachView();
        super.onDestroy();
    }

    @Override
    public void returnErc20TokenBalance(List<BalanceAndIndex> result) {
        BigDecimal totalMoney = new BigDecimal(0);
        // Null, which the presenter sends on failure, or an empty list leaves rows and totals
        // untouched.
        if (result != null && !result.isEmpty()) {
            List<TokenMarketBean> tokenMarketBeanList = walletAdapter.getData();
            for (BalanceAndIndex balanceAndIndex : result) {
                if (balanceAndIndex != null) {
                    // getIndex is a position in the list given to updateTokenList. The token there
                    // is located in the adapter's current list; tokens no longer present are
                    // skipped.
                    int index = balanceAndIndex.getIndex();
                    int position = currentPosition(tokenMarketBeanList, index);
                    TokenMarketBean tokenMarketBean = position >= 0 ? tokenMarketBeanList.get(position) : null;
                    if (tokenMarketBean != null) {
                        tokenMarketBean.setBalance(balanceAndIndex.getBalance());
                        // Value is balance times last price: a balance of "0.5" at a last of "20"
                        // gives 10.0. Only tokens found in the adapter add to totalMoney.
                        BigDecimal money = new BigDecimal(balanceAndIndex.getBalance()).multiply((new
                                BigDecimal(tokenMarketBean.getLast())));
                        tokenMarketBean.setTotalMoney(money.toString());
                        totalMoney = totalMoney.add(money);
                        walletAdapter.setData(position, tokenMarketBean);
                    }
                }
            }

            // The adapter's whole list is passed on, not only the tokens that got a new balance.
            presenter26.saveTokenMarkets2(tokenMarketBeanList);
            updateHomeTotal(totalMoney);
            updateTotalMoney(totalMoney);
        }
    }
}
