/*
 * Shows Polygon token balances in the wallet list. Updating the list records the queried tokens
 * and asks PolygonPresenter to fetch every balance. The answer comes back through
 * returnErc20TokenBalance, which maps each reply to its current row, prices it and refreshes the
 * totals. Tapping a row opens the Polygon asset detail, and a camera scan result is routed to
 * wallet connect.
 */
package com.melnetix.module.main.ui.fragment.polygon;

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

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import lib.wallet.common.ui.R;

@Route(path = "/main/polygonFragment")
public class PolygonFragment extends WalletFragment implements PolygonContract.PolygonView {

    /**
     * Set by PolygonFragmentMembersInjector during inject in prepareViews, and null until then.
     */
    @Inject
    PolygonPresenter<PolygonContract.PolygonView> presenter41;

    @Override
    protected void updateTokenList(List<TokenMarketBean> tokens) {
        // The list is recorded before the load starts, because the replies carry indexes into this
        // list that currentPosition later maps to adapter rows.
        rememberQueriedTokens(tokens);
        presenter41.loadErc20Balances(tokens);
    }

    @Override
    protected void openAssetDetail(int position) {
        // The row is passed under TOKENMARKETBEAN as a Parcelable, so this cast holds only while
        // TokenMarketBean implements Parcelable.
        ARouter.getInstance()
                .build("/polygon/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(position))
                .navigation();
    }

    @Override
    public void prepareViews() {
        // Injection sets presenter41, so it must come before attachView, and both run before the
        // parent's setup.
        getActivityComponent().inject(this);
        presenter41.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The scan request returns its text under SCAN_RESULT. Only text starting with "wc:"
                // opens wallet connect with the active wallet; anything else shows scan_qr_failed.
                case PERMISSION_REQUEST_CAMERA:
                    String wcUrl = data.getStringExtra("SCAN_RESULT");
                    if (!TextUtils.isEmpty(wcUrl) && wcUrl.startsWith("wc:")) {
                        ARouter.getInstance()
                                .build("/main/walletConnect")
                                .withString("WALLET_CONNECT_MESSAGE", wcUrl)
                                .withParcelable("WALLETINFO", AppDataManager.getInstance().getWallet())
                                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                                .navigation();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.scan_qr_failed), Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {

        // Detaches before the parent's teardown, so a load still running finds no view when it
        // finishes.
        presenter41.detachView();
        super.onDestroy();
    }

    /**
     * A null or empty list changes nothing, including the totals. Null entries, null rows and
     * tokens of the queried list no longer in walletAdapter's data are skipped.
     */
    @Override
    public void returnErc20TokenBalance(List<BalanceAndIndex> balanceAndIndexList) {
        BigDecimal totalMoney = new BigDecimal(0);
        if (balanceAndIndexList != null && !balanceAndIndexList.isEmpty()) {
            List<TokenMarketBean> data = walletAdapter.getData();
            for (BalanceAndIndex balanceAndIndex : balanceAndIndexList) {
                if (balanceAndIndex == null) {
                    continue;
                }

                int index = balanceAndIndex.getIndex();

                // A negative position means the token is no longer in the adapter, and its reply
                // is skipped.
                int position = currentPosition(data, index);

                TokenMarketBean tokenMarketBean = position >= 0 ? data.get(position) : null;
                if (tokenMarketBean == null) {
                    continue;
                }

                // A row's worth is balance times last price, so balance 2.5 and last 0.8 give
                // 2.00, which is also added to the total.
                tokenMarketBean.setBalance(balanceAndIndex.getBalance());
                BigDecimal last = new BigDecimal(balanceAndIndex.getBalance()).multiply(
                    new BigDecimal(tokenMarketBean.getLast()));
                tokenMarketBean.setTotalMoney(last.toString());
                totalMoney = totalMoney.add(last);
                walletAdapter.setData(position, tokenMarketBean);
            }
            // The whole list is saved, including rows this reply did not touch.
            presenter41.saveTokenMarkets2(data);
            updateHomeTotal(totalMoney);
            updateTotalMoney(totalMoney);
        }
    }

}
