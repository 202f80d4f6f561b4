/*
 * Shows the YAS chain's token list with a header of RAM, CPU and NET usage bars, and totals the
 * tokens' value. updateTokenList asks the injected presenter for balances, which come back through
 * returnYasTokenBalance. For the native YAS token, that callback also stores the liquid, staked
 * and refund amounts and updates the bars, and openAssetDetail passes those stored values on. A
 * scanned account name that passes validation opens a transfer of the native token to that
 * account. prepareViews injects and attaches the presenter, and onDestroy detaches it.
 */
package com.melnetix.module.main.ui.fragment.yas;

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

@Route(path = "/main/yasFragment")
public class YasFragment extends WalletFragment implements View.OnClickListener, YasContract.View2 {

    @Inject
    YasPresenter<YasContract.View2> presenter16;

    /**
     * The header's progress bars. They are set in initViews and read in onClick and in
     * returnYasTokenBalance.
     */
    private RoundCornerRectPrograss ramProgress;
    private RoundCornerRectPrograss netProgress;
    private RoundCornerRectPrograss cpuProgress;
    /**
     * Refund data for the native token from the last balance result. It stays null until a result
     * arrives and is null when the account has no pending refund.
     */
    private RefundRequest refundRequest;

    /**
     * Liquid and staked amounts of the native token, kept as four-decimal strings from the last
     * result so openAssetDetail can pass them on. Both start at zero.
     */
    private String liquidBalance = "0.0000";
    private String stakedBalance = "0.0000";

    @Override
    protected void updateTokenList(List<TokenMarketBean> tokens) {
        rememberQueriedTokens(tokens);
        presenter16.queryYasBalances(tokens);
    }

    @Override
    protected void openAssetDetail(int position) {
        // A null row opens nothing.
        if (walletAdapter.getData().get(position) != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/yas/assetsDetail")
                    .withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(position))
                    .withString("LIQUID", liquidBalance)
                    .withString("STAKE", stakedBalance)
                    .withParcelable("REFUNDTIME", refundRequest)
                    .navigation();
        }
    }

    @Override
    public void initViews() {
        // Inflated with a null root. The header is added to mWalletFl only after super.initViews
        // has run.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.include_eos_resource_header, null, false);
        ramProgress = header.findViewById(R.id.eos_ram_rpb);
        cpuProgress = header.findViewById(R.id.eos_cpu_rpb);
        netProgress = header.findViewById(R.id.eos_net_rpb);

        ramProgress.setOnClickListener(this);
        cpuProgress.setOnClickListener(this);
        netProgress.setOnClickListener(this);

        super.initViews();
        mWalletFl.addView(header);
    }

    @Override
    public void prepareViews() {
        getActivityComponent().inject(this);
        presenter16.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results for the scan request are handled, and data must be non-null then.
        if (resultCode == Activity.RESULT_OK && requestCode == PERMISSION_REQUEST_CAMERA) {
            String result = data.getStringExtra("SCAN_RESULT");

            // Only a valid short account name is used, and only if the list holds the native YAS
            // token of eosio.token. Otherwise, including for an invalid name, the scan-failed
            // error is shown.
            if (AccountNameValidator.isValidShortName(result)) {
                for (TokenMarketBean marketBean : walletAdapter.getData()) {
                    if ("YAS".equals(marketBean.getSymbol()) && "eosio.token".equals(marketBean.getAddress())) {
                        com.alibaba.android.arouter.launcher.ARouter
                                .getInstance()
                                .build("/yas/transfer")
                                .withParcelable("TOKENMARKETBEAN", marketBean)
                                .withString("TRANSFER_RESULT_ADDRESS", result)
                                .navigation();
                        // Returning here skips the error message below.
                        return;
                    }
                }
            }
            onError(getString(R.string.scan_qr_failed));
        }
    }

    @Override
    public void onClick(View view) {
        int res = view.getId();
        // CPU and NET share one screen; RAM has its own.
        if(res == R.id.eos_net_rpb || res == R.id.eos_cpu_rpb) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/yas/cpuNet").navigation();
        } else if (res == R.id.eos_ram_rpb) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/yas/ram").navigation();
        }
    }

    @Override
    public void onDestroy() {
        presenter16.detachView();
        super.onDestroy();
    }

    @Override
    public void returnYasTokenBalance(List<BalanceAndIndex> data) {
        BigDecimal totalMoney = new BigDecimal(0);

        if(data != null && !data.isEmpty()) {
            List<TokenMarketBean> tokens = walletAdapter.getData();
            BigDecimal newDecimal;

            for (int i = 0; i < data.size(); i++) {
                BalanceAndIndex balanceAndIndex = data.get(i);

                if (balanceAndIndex != null) {
                    int index = balanceAndIndex.getIndex();
                    // A negative position means the queried row is no longer in the adapter, so
                    // the entry is skipped.
                    int position = currentPosition(tokens, index);
                    TokenMarketBean tokenMarketBean = position >= 0 ? tokens.get(position) : null;

                    if (tokenMarketBean != null) {
                        String balance = balanceAndIndex.getBalance();
                        // Only the native token carries account data. Other tokens keep the plain
                        // balance from the result.
                        if ("YAS".equals(tokenMarketBean.getSymbol()) && "eosio.token".equals(tokenMarketBean.getAddress())) {
                            this.liquidBalance = balanceAndIndex.getLiquid();
                            this.refundRequest = balanceAndIndex.getRefund_request();

                            String refundBalance;
                            if (refundRequest != null) {
                                // The refund total is the CPU refund plus the NET refund, cut
                                // rather than rounded to four decimals. For example, 1.23456 and
                                // 0.5 give 1.7345.
                                refundBalance = new BigDecimal(refundRequest.getCpu_amount())
                                        .add(new BigDecimal(refundRequest.getNet_amount()))
                                        .setScale(4, BigDecimal.ROUND_DOWN)
                                        .toPlainString();
                            } else {
                                refundBalance = "0.0000";
                            }

                            this.stakedBalance = balanceAndIndex.getStaked();

                            // The displayed balance is liquid plus pending refund plus staked, cut
                            // to four decimals. For example, liquid 10.0000, refund 1.7345 and
                            // staked 2.5000 give 14.2345.
                            balance = new BigDecimal(this.liquidBalance)
                                    .add(new BigDecimal(refundBalance).add(new BigDecimal(stakedBalance)))
                                    .setScale(4, BigDecimal.ROUND_DOWN)
                                    .toPlainString();

                            // Each bar is updated only when its limit is present. The presenter's
                            // error fallback sends none, so the bars then keep their last values.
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
                        }

                        tokenMarketBean.setBalance(balance);

                        // Worth is balance times last price. For example, 14.2345 at a last price
                        // of 2 gives 28.4690, which is stored on the row and added to the page
                        // total.
                        newDecimal = new BigDecimal(balance).multiply(new BigDecimal(tokenMarketBean.getLast()));
                        tokenMarketBean.setTotalMoney(newDecimal.toString());
                        totalMoney = totalMoney.add(newDecimal);

                        walletAdapter.setData(position, tokenMarketBean);
                    }
                }
            }

            // Reached only for a non-empty result, so the null list from the presenter's error
            // path changes no totals.
            presenter16.saveTokenMarkets2(tokens);
            updateHomeTotal(totalMoney);
            updateTotalMoney(totalMoney);
        }
    }
}
