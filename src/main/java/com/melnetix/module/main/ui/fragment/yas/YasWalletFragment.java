/*
 * Shows a wallet for an EOS-style chain whose main token row, the one with symbol YAS and contract
 * eosio.token, also carries staking and resource data. addResourceHeader adds a header with RAM,
 * CPU and NET progress bars. updateBalance fills rows from indexed balance entries, rebuilds the
 * main token's balance from its liquid, refunding and staked parts, and sets the bars. It also
 * caches those parts in fields that onItemClick later passes to the detail page. Tapping a bar
 * opens a resource page, and a QR scan result holding a valid address opens a transfer of the main
 * token.
 */
package com.melnetix.module.main.ui.fragment.yas;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.CpuLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.NetLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.RefundRequest;
import com.melnetix.module.common.utils.AddressUtils;
import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/yasFragment")
public class YasWalletFragment extends WalletFragment
        implements View.OnClickListener, WalletContract.WalletView {


    @Inject
    WalletPresenter<WalletContract.WalletView> presenter;
    /**
     * The three bars are only assigned in addResourceHeader, and updateBalance uses them for the
     * main token, so the header must be added before balances arrive.
     */
    private RoundCornerRectPrograss ramProgress;
    private RoundCornerRectPrograss cpuProgress;
    private RoundCornerRectPrograss netProgress;
    /**
     * Cached from the main token's last balance entry and sent with every detail page; it may be
     * null when the entry has no refund request.
     */
    private RefundRequest refundRequest;
    /**
     * The main token's liquid and staked amounts, kept as strings at four decimals until a balance
     * arrives.
     */
    private String liquid = "0.0000";
    private String staked = "0.0000";

    @Override
    public void initInjector() {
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
    public void addResourceHeader() {
        // Inflated with no parent, so it only joins the view tree through addView below.
        View vResourceHeader = LayoutInflater.from(getContext()).inflate(R.layout.include_eos_resource_header, null, false);
        ramProgress = vResourceHeader.findViewById(R.id.eos_ram_rpb);
        cpuProgress = vResourceHeader.findViewById(R.id.eos_cpu_rpb);
        netProgress = vResourceHeader.findViewById(R.id.eos_net_rpb);
        ramProgress.setOnClickListener(this);
        cpuProgress.setOnClickListener(this);
        netProgress.setOnClickListener(this);

        super.addResourceHeader();

        mWalletFl.addView(vResourceHeader);
    }

    @Override
    protected void onItemClick(int position) {
        // The detail page gets this row plus the cached liquid, staked and refund values, which
        // always describe the main token, whichever row was tapped.
        if (this.mAdapter.getData().get(position) != null) {
            ARouter.getInstance()
                    .build("/yas/assetsDetail")
                    .withParcelable("TOKENMARKETBEAN", (Parcelable) this.mAdapter.getData().get(position))
                    .withString("LIQUID", liquid)
                    .withString("STAKE", staked)
                    .withParcelable("REFUNDTIME", refundRequest)
                    .navigation();
        }
    }

    @Override
    protected void setTokenList(List<TokenMarketBean> dataList) {
        presenter.getBalances(dataList);
    }

    @Override
    public void updateBalance(List<BalanceAndIndex> balances) {
        BigDecimal sumBalance = new BigDecimal(0);
        // Null or empty input changes nothing, including the cached values and the bars.
        if (balances != null && !balances.isEmpty()) {
            List<TokenMarketBean> tokenMarketBeans = mAdapter.getData();

            for (int i = 0; i < balances.size(); i++) {
                BalanceAndIndex balanceAndIndex = balances.get(i);
                if (balanceAndIndex != null) {
                    // Each index must be a valid position in the adapter's list.
                    TokenMarketBean tokenMarketBean = tokenMarketBeans.get(balanceAndIndex.getIndex());
                    if (tokenMarketBean != null) {
                        String amount = balanceAndIndex.getBalance();

                        String refundAmount = "0.0000";
                        // Only the main token gets the rebuilt balance and resource figures; other
                        // rows use the entry's balance as given.
                        if ("YAS".equals(tokenMarketBean.getSymbol()) &&
                                "eosio.token".equals(tokenMarketBean.getContract())) {
                            liquid = balanceAndIndex.getLiquid();

                            refundRequest = balanceAndIndex.getRefund_request();
                            // With no refund request the refund part stays "0.0000". Example: cpu
                            // "0.2500" and net "0.1000" give "0.3500", cut to four decimals
                            // without rounding up.
                            if (refundRequest != null) {
                                refundAmount = new BigDecimal(refundRequest.getCpu_amount())
                                        .add(new BigDecimal(refundRequest.getNet_amount()))
                                        .setScale(4, BigDecimal.ROUND_DOWN)
                                        .toPlainString();
                            }

                            // Example: liquid "1.5000", refund "0.3500" and staked "3.0000" make
                            // the balance "4.8500" below; any digits past four decimals are
                            // dropped.
                            staked = balanceAndIndex.getStaked();

                            // The main token's balance is liquid + refunding + staked
                            amount = new BigDecimal(liquid)
                                    .add(new BigDecimal(refundAmount)
                                            .add(new BigDecimal(staked)))
                                    .setScale(4, BigDecimal.ROUND_DOWN)
                                    .toPlainString();

                            // Each bar is updated only when its limit is present, and invalidate
                            // redraws it with the new max and progress.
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

                            BalanceAndIndex.RamLimit getRamLimit = balanceAndIndex.getRam_limit();
                            if (getRamLimit != null) {
                                ramProgress.setMax(getRamLimit.getRam_limit());
                                ramProgress.setProgress(getRamLimit.getRam_used());
                                ramProgress.invalidate();
                            }
                        }

                        tokenMarketBean.setBalance(amount);
                        // Example: amount "4.8500" at price "2" gives a total value of "9.7000".
                        BigDecimal balanceDecimal = (new BigDecimal(amount)).multiply(new BigDecimal(tokenMarketBean.getPrice()));
                        tokenMarketBean.setTotalValue(balanceDecimal.toString());
                        sumBalance = sumBalance.add(balanceDecimal);
                        mAdapter.setData(balanceAndIndex.getIndex(), tokenMarketBean);
                    }
                }
            }

            this.presenter.saveTokenMarketBeans(tokenMarketBeans);
            this.updateHomeTotal(sumBalance);
            this.updateTotalMoney(sumBalance);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The CPU and NET bars share one page, RAM has its own, and other clicks are ignored.
        if (viewId == R.id.eos_net_rpb ||
                viewId == R.id.eos_cpu_rpb) {
            ARouter.getInstance()
                    .build("/yas/cpuNet")
                    .navigation();
        } else if (viewId == R.id.eos_ram_rpb) {
            ARouter.getInstance()
                    .build("/yas/ram")
                    .navigation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 4000 is handled, and the scanned text is read
        // from the SCAN_RESULT extra.
        if (resultCode == Activity.RESULT_OK &&
                requestCode == 4000) {

            String qrcodePublicKey = data.getStringExtra("SCAN_RESULT");
            // Text that is not a valid address shows the scan-failed message and stops here.
            if (!AddressUtils.isValidAddress(qrcodePublicKey)) {
                onError(getString(R.string.scan_qr_failed));
                return;
            }

            List<TokenMarketBean> tokenMarketBeans = mAdapter.getData();
            TokenMarketBean tokenMarketBean = null;

            // The first main-token row is the one transferred; if the list has none, the
            // scan-failed message is shown instead.
            for (TokenMarketBean temp : tokenMarketBeans) {
                if ("YAS".equals(temp.getSymbol()) &&
                        "eosio.token".equals(temp.getContract())) {
                    tokenMarketBean = temp;
                    break;
                }
            }

            if (tokenMarketBean != null) {
                ARouter.getInstance()
                        .build("/yas/transfer")
                        .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                        .withString("TRANSFER_RESULT_ADDRESS", qrcodePublicKey)
                        .navigation();
            } else {
                onError(getString(R.string.scan_qr_failed));
            }
        }

    }
}
