/*
 * Shows the wallet token list for an ENU account and adds a header with RAM, CPU and NET usage
 * bars above the base wallet list. When the base class hands over a token list, the fragment
 * records it and asks EnuPresenter for balances. The presenter answers through
 * returnEnuTokenBalance, which writes balances and fiat values into the adapter rows, fills the
 * resource bars, saves the rows and refreshes the totals. The asset detail screen receives the
 * liquid, staked and refund figures kept from the latest native ENU row. The presenter is injected
 * and attached in prepareViews and detached in onDestroy.
 */
package com.melnetix.module.main.ui.fragment.enu;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.CpuLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.NetLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.RefundRequest;
import com.melnetix.module.common.utils.AccountNameValidator;
import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;
import com.melnetix.module.main.ui.fragment.WalletFragment;
import app.wallet.core.main.R;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/enuFragment")
public class EnuFragment extends WalletFragment implements View.OnClickListener, EnuContract.View {

    /**
     * Liquid part of the native ENU balance from the last account lookup, passed to the asset
     * detail screen. It stays "0.0000" until a row with symbol ENU and address enu.token has been
     * refreshed.
     */
    private String liquidBalance = "0.0000";

    /**
     * Staked part of the native ENU balance, set and passed on the same way as liquidBalance.
     */
    private String stakedBalance = "0.0000";

    /**
     * Pending refund from the last account lookup, passed as is to the asset detail screen. It is
     * null before any lookup, after a failed one, or when the account has no refund.
     */
    private RefundRequest refundRequest;

    @Inject
    EnuPresenter<EnuContract.View> mPresenter;

    private RoundCornerRectPrograss ramProgress;
    private RoundCornerRectPrograss cpuProgress;
    private RoundCornerRectPrograss netProgress;

    @Override
    protected void updateTokenList(List<TokenMarketBean> tokenMarketBeans) {
        rememberQueriedTokens(tokenMarketBeans);
        // Each BalanceAndIndex that comes back carries the position of its token in this list.
        mPresenter.fetchTokenBalances(tokenMarketBeans);
    }

    @Override
    protected void openAssetDetail(int position) {
        // Only non-null rows open the detail screen. Whichever row is opened, the liquid, staked
        // and refund values sent along come from the native ENU row.
        if (walletAdapter.getData().get(position) != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/enu/assetsDetail")
                    .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(position))
                    .withString("LIQUID", liquidBalance)
                    .withString("STAKE", stakedBalance)
                    .withParcelable("REFUNDTIME", refundRequest).navigation();
        }
    }

    @Override
    public void initViews() {
        // The header is inflated without a parent and is added to mWalletFl only after
        // super.initViews() has run.
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.include_eos_resource_header, null, false);
        ramProgress = topView.findViewById(R.id.eos_ram_rpb);
        cpuProgress = topView.findViewById(R.id.eos_cpu_rpb);
        netProgress = topView.findViewById(R.id.eos_net_rpb);
        ramProgress.setOnClickListener(this);
        cpuProgress.setOnClickListener(this);
        netProgress.setOnClickListener(this);
        super.initViews();
        mWalletFl.addView(topView);
    }

    @Override
    public void prepareViews() {
        // Injection must come first, because mPresenter is null until then and attachView is
        // called on it.
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the scan request is handled here; anything else goes to super
        // alone.
        if (resultCode == Activity.RESULT_OK && requestCode == PERMISSION_REQUEST_CAMERA) {
            String result = data.getStringExtra("SCAN_RESULT");
            if (AccountNameValidator.isValidAccountName(result)) {
                // The first row with symbol ENU on enu.token becomes the transfer token, with the
                // scanned account as recipient. Returning skips the error below, which is shown
                // when the name is invalid or no such row exists.
                for(TokenMarketBean tmb : walletAdapter.getData()) {
                    if ("ENU".equals(tmb.getSymbol()) && "enu.token".equals(tmb.getAddress())) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/enu/transfer")
                                .withParcelable("TOKENMARKETBEAN", tmb)
                                .withString("TRANSFER_RESULT_ADDRESS", result).navigation();
                        return;
                    }
                }
            }
            //失败
            onError(getString(R.string.scan_qr_failed));
        }
    }

    @Override
    public void onClick(View view) {
        // The CPU and NET bars open the same screen; the RAM bar opens its own.
        if (view.getId() == R.id.eos_net_rpb || view.getId() == R.id.eos_cpu_rpb) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/enu/cpuNet").navigation();
        } else if (view.getId() == R.id.eos_ram_rpb) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/enu/ram").navigation();
        }
    }

    @Override
    public void onDestroy() {
        // Detaching first means late presenter callbacks, which check isViewAttached, no longer
        // reach this fragment.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnEnuTokenBalance(List<BalanceAndIndex> balanceAndIndices) {
        // A null or empty list, as sent after an API error, leaves rows and totals untouched.
        // Otherwise the total sums only the rows that were found and updated.
        BigDecimal totalMoney = new BigDecimal(0);
        if (balanceAndIndices != null && !balanceAndIndices.isEmpty()) {
            List<TokenMarketBean> tokenMarketBeans = walletAdapter.getData();
            for (int i = 0; i < balanceAndIndices.size(); i++) {
                BalanceAndIndex balanceAndIndex = balanceAndIndices.get(i);
                if (balanceAndIndex != null) {
                    // getIndex() is the row position captured when the request was built. The token
                    // there is found in the adapter's current list; tokens no longer present are
                    // skipped.
                    int index = balanceAndIndex.getIndex();
                    int position = currentPosition(tokenMarketBeans, index);
                    TokenMarketBean tokenMarketBean = position >= 0 ? tokenMarketBeans.get(position) : null;
                    if (tokenMarketBean != null) {
                        String balance;
                        // For the native token the shown balance is liquid plus pending refund
                        // plus staked, rounded down to four places. Example: liquid 1.5000, refund
                        // CPU 0.2000 and NET 0.1000, and staked 2.0000 give 3.8000.
                        if ("ENU".equals(tokenMarketBean.getSymbol()) && "enu.token".equals(tokenMarketBean.getAddress())) {
                            this.liquidBalance = balanceAndIndex.getLiquid();
                            this.refundRequest = balanceAndIndex.getRefund_request();
                            String pending = "0.0000";
                            if (refundRequest != null) {
                                pending = new BigDecimal(refundRequest.getCpu_amount()).add(new BigDecimal(refundRequest.getNet_amount())).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                            }
                            this.stakedBalance = balanceAndIndex.getStaked();
                            balance = new BigDecimal(liquidBalance).add(new BigDecimal(pending).add(new BigDecimal(stakedBalance))).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                            // Each bar changes only when the lookup returned its limits, so after
                            // a failed lookup the bars keep their previous values.
                            CpuLimit cpuLimit = balanceAndIndex.getCpu_limit();
                            if (cpuLimit != null) {
                                cpuProgress.setMax(cpuLimit.getMax());
                                cpuProgress.setProgress(cpuLimit.getUsed());
                                cpuProgress.invalidate();
                            }
                            NetLimit netLimit = balanceAndIndex.getNet_limit();
                            if (netLimit != null) {
                                netProgress.setMax(netLimit.getMax());
                                netProgress.setProgress(netLimit.getUsed());
                                netProgress.invalidate();
                            }
                            BalanceAndIndex.RamLimit ramLimit = balanceAndIndex.getRam_limit();
                            if (ramLimit != null) {
                                ramProgress.setMax(ramLimit.getRam_limit());
                                ramProgress.setProgress(ramLimit.getRam_used());
                                ramProgress.invalidate();
                            }
                        } else {
                            // Other tokens take the balance string from the presenter directly.
                            balance = balanceAndIndex.getBalance();
                        }
                        tokenMarketBean.setBalance(balance);
                        // The fiat value is balance times the token's last price, with no
                        // rounding. For example, 3.8000 at 0.5 gives 1.90000, which is added to
                        // the running total.
                        BigDecimal totalMoneyBd = new BigDecimal(balance).multiply(new BigDecimal(tokenMarketBean.getLast()));
                        tokenMarketBean.setTotalMoney(totalMoneyBd.toString());
                        totalMoney = totalMoney.add(totalMoneyBd);
                        walletAdapter.setData(position, tokenMarketBean);
                    }
                }
            }
            // All rows are saved, including ones no result updated, and then both totals are
            // refreshed with the same sum.
            mPresenter.saveTokenMarkets2(tokenMarketBeans);
            updateHomeTotal(totalMoney);
            updateTotalMoney(totalMoney);
        }
    }
}
