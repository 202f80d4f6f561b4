/*
 * Shows a wallet token list for the ENU chain, with a RAM/CPU/NET resource header. An injected
 * presenter loads balances for the list, and updateBalances writes each result back into its
 * adapter row. For the native ENU row, the balance is liquid plus pending refund plus staked, and
 * the same result fills the resource bars; other rows keep the balance reported for them. Row
 * values are balance times price, and their sum feeds the home and total figures. Taps and scan
 * results hand off to other screens through ARouter, passing the liquid, staked and refund data
 * held in fields.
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
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/enuFragment")
public class EnuWalletFragment extends WalletFragment implements View.OnClickListener, WalletContract.WalletView {

    @Inject
    WalletPresenter<WalletContract.WalletView> presenter;

    /**
     * Liquid and staked amounts stay at "0.0000" until updateBalances meets the ENU row, so
     * opening an asset before then passes these defaults.
     */
    private String liquidBalance    = "0.0000";

    private String stakedBalance    = "0.0000";

    /**
     * Stays null when the latest ENU result had no refund request, and is then passed to the
     * detail screen as a null extra.
     */
    private RefundRequest refundRequest;

    private RoundCornerRectPrograss ramProgress;

    private RoundCornerRectPrograss cpuProgress;

    private RoundCornerRectPrograss netProgress;


    @Override
    public void addResourceHeader() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_eos_resource_header, null, false);
        ramProgress = (RoundCornerRectPrograss) view.findViewById(R.id.eos_ram_rpb);
        cpuProgress = (RoundCornerRectPrograss) view.findViewById(R.id.eos_cpu_rpb);
        netProgress = (RoundCornerRectPrograss) view.findViewById(R.id.eos_net_rpb);
        // All three bars share this fragment's onClick, which picks a screen by view id.
        ramProgress.setOnClickListener(this);
        cpuProgress.setOnClickListener(this);
        netProgress.setOnClickListener(this);
        super.addResourceHeader();
        mWalletFl.addView(view);
    }

    @Override
    public void initInjector() {
        // Injection has to run before attachView, since the presenter field is empty until then.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    protected void openAssetDetail(int pos) {
        // Only a null entry is skipped; a pos outside the list makes get throw.
        if (mAdapter.getData().get(pos) != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/enu/assetsDetail")
                    .withParcelable("TOKENMARKETBEAN", (Parcelable) mAdapter.getData().get(pos))
                    .withString("LIQUID", liquidBalance)
                    .withString("STAKE", stakedBalance)
                    .withParcelable("REFUNDTIME", refundRequest)
                    .navigation();
        }
    }

    @Override
    protected void updateTokenList(List<TokenMarketBean> local) {
        // The local list itself goes to the presenter; the rows are later updated by index in
        // updateBalances.
        presenter.loadBalances(local);
    }

    @Override
    public void updateBalances(List<BalanceAndIndex> balanceAndIndices) {

        BigDecimal totalToken = new BigDecimal(0);

        // A null or empty result leaves rows, saved tokens and totals unchanged.
        if (balanceAndIndices != null && !balanceAndIndices.isEmpty()) {

            List<TokenMarketBean> data = mAdapter.getData();

            for (int i = 0; i < balanceAndIndices.size(); i++) {
                BalanceAndIndex baif = balanceAndIndices.get(i);
                if (baif != null) {
                    // Each result's index must point into the adapter's current data, or get
                    // throws.
                    TokenMarketBean bean = data.get(baif.getIndex());
                    if (bean != null) {
                        String balance;
                        if ("ENU".equals(bean.getSymbol()) && "enu.token".equals(bean.getContract())) {
                            balance = "0.0000";
                            liquidBalance = baif.getLiquid();
                            refundRequest = baif.getRefund_request();
                            if (refundRequest != null) {
                                // For example, a refund of 1.5 CPU and 0.25 NET gives 1.7500; with
                                // liquid 10.0000 and staked 2.0000 the shown balance becomes
                                // 13.7500. ROUND_DOWN cuts any digits past four.
                                balance = new BigDecimal(refundRequest.getCpu_amount())
                                        .add(new BigDecimal(refundRequest.getNet_amount()))
                                        .setScale(4, BigDecimal.ROUND_DOWN)
                                        .toPlainString();
                            }
                            stakedBalance = baif.getStaked();
                            balance = new BigDecimal(liquidBalance)
                                    .add(new BigDecimal(balance)
                                            .add(new BigDecimal(stakedBalance)))
                                    .setScale(4, BigDecimal.ROUND_DOWN)
                                    .toPlainString();
                            // The bars change only for the ENU row, and a missing limit keeps the
                            // bar's previous state.
                            CpuLimit cpu = baif.getCpu_limit();
                            if (cpu != null) {
                                cpuProgress.setMax(cpu.getMax());
                                cpuProgress.setProgress(cpu.getUsed());
                                cpuProgress.invalidate();
                            }

                            NetLimit net = baif.getNet_limit();
                            if (net != null) {
                                netProgress.setMax(net.getMax());
                                netProgress.setProgress(net.getUsed());
                                netProgress.invalidate();
                            }

                            BalanceAndIndex.RamLimit ram = baif.getRam_limit();
                            if (ram != null) {
                                ramProgress.setMax(ram.getRam_limit());
                                ramProgress.setProgress(ram.getRam_used());
                                ramProgress.invalidate();
                            }
                        } else {
                            balance = baif.getBalance();
                        }

                        bean.setBalance(balance);

                        // Both balance and price must be numeric strings, or the BigDecimal
                        // constructor throws. The value is not rescaled: 13.7500 times 0.5 is
                        // stored as 6.87500.
                        BigDecimal price = new BigDecimal(balance).multiply(new BigDecimal(bean.getPrice()));
                        bean.setValue(price.toString());
                        totalToken = totalToken.add(price);

                        mAdapter.setData(baif.getIndex(), bean);
                    }
                }
            }

            // The whole list is saved once, after every row has been updated.
            presenter.saveTokens(data);

            updateHomeTotal(totalToken);

            updateTotalMoney(totalToken);
        }

    }

    @Override
    public void onDestroy() {
        // Detaching first keeps the presenter from calling back into a view that is being
        // destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The CPU and NET bars open the same screen.
        if (id == R.id.eos_net_rpb || id == R.id.eos_cpu_rpb) {

            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/enu/cpuNet").navigation();

        } else if (id == R.id.eos_ram_rpb) {

            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/enu/ram").navigation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 4000 is handled here; the scan text is checked as an
        // account name.
        if (resultCode == Activity.RESULT_OK && requestCode == 4000) {
            String address = data.getStringExtra("SCAN_RESULT");
            if (AccountNameValidator.isValidAccountName(address)) {

                List<TokenMarketBean> wallets = mAdapter.getData();

                // The transfer opens from the first ENU row found, and the return skips the error
                // below.
                for (TokenMarketBean wallet : wallets) {
                    if ("ENU".equals(wallet.getSymbol()) && "enu.token".equals(wallet.getContract())) {

                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/enu/transfer")
                                .withParcelable("TOKENMARKETBEAN", wallet)
                                .withString("TRANSFER_RESULT_ADDRESS", address)
                                .navigation();

                        return;
                    }
                }

            }

            // Reached when the scanned text is not a valid account name or no ENU row exists.
            onError(getString(R.string.scan_qr_failed));
        }

    }
}
