/*
 * Lets the user stake EOS into CPU and NET bandwidth or refund (unstake) it, and shows current
 * usage, limits and balances for the active account. Account data is requested from
 * CpuNetPresenter in initViews and after each success, and arrives in returnCpuAndNet, which fills
 * the progress bars and the three balance strings that the Next button validates against. Pressing
 * Next validates the amounts and asks BackUpKeyPresenter to check the wallet's permission. The
 * presenters report back through the view callbacks: openBackUpPrivateKeyActivity builds a single
 * delegatebw or undelegatebw action and hands it to EosTransferPresenter2, a signed transaction is
 * broadcast, and a non-empty success result clears the inputs and reloads. The stakeMode flag
 * decides both the labels and which validation and action are used.
 */
package com.melnetix.module.eos.activity.resources;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.CpuLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.DelegatedBand;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.NetLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.TotalResources;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosDelegatebw;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosUnDelegatebw;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferPresenter2;
import app.eos.wallet2.TransferContract;
import app.wallet.module.eos.R;
import app.wallet.module.eos.R2;

/**
 * Registered with ARouter under this path, so other modules open the screen by route string and
 * never reference the class directly.
 */
@Route(path = "/eos/cpuNet")
public class EosCpuNetActivity extends BaseEosActivity implements TransferContract.TransferView, BackUpKeyContract.BackUpKeyView, CpuNetContract.View2 {
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.eos_refund_tv)
    AppCompatTextView mEosRefundTv;
    @BindView(R2.id.eos_refund_circle_iv)
    AppCompatImageView mEosRefundCircleIv;
    @BindView(R2.id.eos_refund_ll)
    LinearLayout mEosRefundLl;
    @BindView(R2.id.eos_stake_tv)
    AppCompatTextView mEosStakeTv;
    @BindView(R2.id.eos_stake_circle_iv)
    AppCompatImageView mEosStakeCircleIv;
    @BindView(R2.id.eos_stake_ll)
    LinearLayout mEosStakeLl;
    @BindView(R2.id.cpu_title_tv)
    AppCompatTextView mCpuTitleTv;
    @BindView(R2.id.eos_cpu_account_edit)
    AppCompatEditText mEosCpuAccountEdit;
    @BindView(R2.id.eos_asset_tv)
    AppCompatTextView mEosAssetTv;
    @BindView(R2.id.eos_cpu_staked_tv)
    AppCompatTextView mEosCpuStakedTv;
    @BindView(R2.id.eos_cpu_rpb)
    RoundCornerRectPrograss mEosCpuRpb;
    @BindView(R2.id.net_title_tv)
    AppCompatTextView mNetTitleTv;
    @BindView(R2.id.eos_net_account_edit)
    AppCompatEditText mEosNetAccountEdit;
    @BindView(R2.id.eos_net_asset_tv)
    AppCompatTextView mEosNetAssetTv;
    @BindView(R2.id.eos_net_staked_tv)
    AppCompatTextView mEosNetStakedTv;
    @BindView(R2.id.eos_net_rpb)
    RoundCornerRectPrograss mEosNetRpb;
    @BindView(R2.id.eos_next_btn)
    AppCompatButton mEosNextBtn;

    /**
     * The three presenters stay null until initInjector runs the component's inject; each is
     * attached to this view there and detached in onDestroy.
     */
    @Inject
    CpuNetPresenter<CpuNetContract.View2> accountPresenter;
    @Inject
    EosTransferPresenter2<TransferContract.TransferView> transferPresenter;
    @Inject
    BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView> walletPresenter;

    /**
     * True when the inputs mean amounts to stake from the liquid balance, false when they mean
     * amounts to refund from the self-delegated stake; only switchToStake and switchToRefundMode
     * change it.
     */
    private boolean stakeMode;

    /**
     * Balances are plain decimal strings without the " EOS" suffix, so they can go straight into
     * BigDecimal; starting at "0" keeps the display and the validation parseable before the first
     * account load.
     */
    private String eosBalance = "0";
    private String netBalance = "0";
    private String cpuBalance = "0";

    /**
     * Values are kept as strings with two decimals, rounded down; they are reused verbatim when
     * the value falls in the ms range.
     */
    private String cpuMaxMs;
    private String cpuUsedMs;

    /**
     * Same pattern as the CPU fields but in kilobytes (bytes / 1024), reused when the value falls
     * in the KB range.
     */
    private String netMaxKb;
    private String netUsedKb;

    /**
     * Permission name sent with the transfer; it stays "active" unless returnPermission supplies
     * another one first.
     */
    private String permissionName = "active";


    /**
     * Clears both inputs so an amount typed in stake mode can't be submitted as a refund, then
     * swaps the highlighted tab, hints, titles and balance lines.
     */
    private void switchToRefundMode() {
        this.stakeMode = false;
        mEosStakeTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
        mEosStakeCircleIv.setVisibility(View.INVISIBLE);
        mEosRefundTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_black));
        mEosRefundCircleIv.setVisibility(View.VISIBLE);
        mEosNextBtn.setText(R.string.eos_resource_refund);
        mEosNetAccountEdit.setText(null);
        mEosCpuAccountEdit.setText(null);
        mEosNetAccountEdit.setHint(R.string.eos_resource_net_refund_placeholder);
        mEosCpuAccountEdit.setHint(R.string.eos_resource_cpu_refund_placeholder);

        mCpuTitleTv.setText(R.string.eos_resource_cpu_refund);
        mNetTitleTv.setText(R.string.eos_resource_net_refund);
        showRefundBalances();
    }

    /**
     * Mirror of switchToRefundMode; initViews also calls it to set the initial stake state.
     */
    private void switchToStake() {
        this.stakeMode = true;
        mEosStakeTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_black));
        mEosStakeCircleIv.setVisibility(View.VISIBLE);
        mEosRefundTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
        mEosRefundCircleIv.setVisibility(View.INVISIBLE);
        mEosNextBtn.setText(R.string.eos_resource_stake);
        mEosNetAccountEdit.setText(null);
        mEosCpuAccountEdit.setText(null);
        mEosNetAccountEdit.setHint(R.string.eos_resource_net_stake_placeholder);
        mEosCpuAccountEdit.setHint(R.string.eos_resource_cpu_stake_placeholder);
        mCpuTitleTv.setText(R.string.eos_resource_cpu_stake);
        mNetTitleTv.setText(R.string.eos_resource_net_stake);
        showStakeBalance();
    }

    /**
     * Refund mode shows two limits, the self-delegated NET and CPU stake, each truncated to 4
     * decimals, e.g. "1.23456" shows as 1.2345.
     */
    private void showRefundBalances() {
        mEosNetAssetTv.setVisibility(View.VISIBLE);
        mEosNetAssetTv.setText(String.format(getString(R.string.eos_resource_eos_balance), new BigDecimal(netBalance).setScale(4, BigDecimal.ROUND_DOWN)));
        mEosAssetTv.setText(String.format(getString(R.string.eos_resource_eos_balance), new BigDecimal(cpuBalance).setScale(4, BigDecimal.ROUND_DOWN)));
    }

    /**
     * Staking draws on one pool, the liquid balance, so the NET balance line is hidden and the CPU
     * line shows the liquid EOS balance.
     */
    private void showStakeBalance() {
        mEosNetAssetTv.setVisibility(View.GONE);
        mEosAssetTv.setText(String.format(getString(R.string.eos_resource_eos_balance), new BigDecimal(eosBalance).setScale(4, BigDecimal.ROUND_DOWN)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_layout_cpunet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection must come before attachView, because the presenter fields are null until inject
     * fills them; the superclass hook runs last.
     */
    @Override
    public void initInjector() {
        getEosActivityComponent().inject(this);
        accountPresenter.attachView(this);
        transferPresenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    /**
     * Both edit fields share one filter array; the first account load starts at the end of setup.
     */
    @Override
    public void initViews() {
        mToolbarTitleTv.setText("NET&CPU");
        switchToStake();
        InputFilter[] filters = {new DecimalInputFilter2(4)};
        mEosNetAccountEdit.setFilters(filters);
        mEosCpuAccountEdit.setFilters(filters);

        accountPresenter.loadCpuAndNet();
    }

    @Override
    public void onDestroy() {
        accountPresenter.detachView();
        transferPresenter.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The tabs only switch when the mode actually changes, so tapping the tab that is already
     * active keeps the typed amounts.
     */
    @OnClick({R2.id.eos_stake_ll, R2.id.eos_refund_ll, R2.id.eos_next_btn})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.eos_stake_ll) {
            if (!stakeMode) {
                switchToStake();
            }
        } else if (i == R.id.eos_refund_ll) {
            if (stakeMode) {
                switchToRefundMode();
            }
        } else if (i == R.id.eos_next_btn) {
            // An empty field counts as zero, e.g. NET "1.5" with CPU empty gives a total of 1.5.
            String netAmount = "0.00";
            String cpuAmount = "0.00";
            if (!TextUtils.isEmpty(mEosNetAccountEdit.getText().toString())) {
                netAmount = mEosNetAccountEdit.getText().toString();
            }
            if (!TextUtils.isEmpty(mEosCpuAccountEdit.getText().toString())) {
                cpuAmount = mEosCpuAccountEdit.getText().toString();
            }
            BigDecimal totalEosAmount = new BigDecimal(netAmount).add(new BigDecimal(cpuAmount));
            // compareTo(...) != 1 rejects any total that is zero or below, so at least one field
            // must hold a positive amount.
            if (totalEosAmount.compareTo(new BigDecimal("0")) != 1) {
                onToast(getString(R.string.eos_resource_ram_input_value_zero));
                return;
            }
            if (stakeMode) {
                // When staking, the combined amount must fit the liquid balance, e.g. NET 2 + CPU
                // 3 = 5 against a balance of 4.5 is refused.
                if (totalEosAmount.compareTo(new BigDecimal(eosBalance)) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            } else {
                // When refunding, each resource is checked separately against its own
                // self-delegated stake, because one can't be refunded from the other.
                if (new BigDecimal(netAmount).compareTo(new BigDecimal(netBalance)) == 1) {
                    onToast(getString(R.string.eos_resource_net_refund_balance_low));
                    return;
                }
                if (new BigDecimal(cpuAmount).compareTo(new BigDecimal(cpuBalance)) == 1) {
                    onToast(getString(R.string.eos_resource_cpu_refund_balance_low));
                    return;
                }
            }
            // No transaction is built here; it is built only after the permission check answers,
            // in openBackUpPrivateKeyActivity.
            walletPresenter.checkPermission((BaseWalletAbstract) accountPresenter.getActiveEosWallet());
        }
    }

    /**
     * Re-reads both fields and truncates each to 4 decimals with the unit appended, e.g. "1.23456"
     * becomes "1.2345 EOS". The active account is both sender and receiver, so the stake or refund
     * applies to itself. The action targets the "eosio" contract and carries the serialized hex
     * data.
     */
    @Override
    public void openBackUpPrivateKeyActivity(String address, String permissions) {
        EosAccountBean eosAccountBean = accountPresenter.getActiveEosWallet();
        if (eosAccountBean != null) {
            ArrayList<Action> actions = new ArrayList<>();
            // An empty field defaults to "0.0000", so the action always carries both quantities
            // even when only one resource is changed.
            String rawCpuQuantity = "0.0000";
            if (!TextUtils.isEmpty(mEosCpuAccountEdit.getText().toString())) {
                rawCpuQuantity = new BigDecimal(mEosCpuAccountEdit.getText().toString()).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
            }
            String rawNetQuantity = "0.0000";
            if (!TextUtils.isEmpty(mEosNetAccountEdit.getText().toString())) {
                rawNetQuantity = new BigDecimal(mEosNetAccountEdit.getText().toString()).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
            }
            String cpuQuantity = rawCpuQuantity + " EOS";
            String netQuantity = rawNetQuantity + " EOS";
            if (stakeMode) {
                EosDelegatebw eosDelegatebw = new EosDelegatebw(eosAccountBean.getAccountName(), eosAccountBean.getAccountName(), netQuantity, cpuQuantity, false);
                Action action = new Action("eosio", eosDelegatebw.getActionName());
                action.setData(eosDelegatebw.getAsHex());
                actions.add(action);
            } else {
                EosUnDelegatebw eosUndelegatebw = new EosUnDelegatebw(eosAccountBean.getAccountName(), eosAccountBean.getAccountName(), netQuantity, cpuQuantity);
                Action action = new Action("eosio", eosUndelegatebw.getActionName());
                action.setData(eosUndelegatebw.getAsHex());
                actions.add(action);
            }
            transferPresenter.transfer(transferPresenter.getAccountBean(), actions, address, permissionName);
        }

    }

    /**
     * Only a non-empty result counts as success; the inputs are then cleared and the account
     * reloaded so balances and bars reflect the new stake.
     */
    @Override
    public void openTransferSuccessActivity(String result) {
        if (!TextUtils.isEmpty(result)) {
            onCompleted(R.string.success);
            mEosCpuAccountEdit.setText(null);
            mEosNetAccountEdit.setText(null);
            accountPresenter.loadCpuAndNet();
        }
    }

    /**
     * A null response changes nothing; otherwise all view updates are posted to the UI thread,
     * since runOnUiThread is safe to use from any thread the presenter calls back on.
     */
    @Override
    public void returnCpuAndNet(GetAccountResponse result) {
        if (result != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The total weights already include their unit and are shown as-is; without
                    // total_resources both lines show "0.0000 EOS".
                    TotalResources resources = result.getTotal_resources();
                    if (resources != null) {
                        String cpuStaked = resources.getCpu_weight();
                        String netStaked = resources.getNet_weight();
                        mEosNetStakedTv.setText(String.format(getString(R.string.eos_resource_net_staked_total), netStaked));
                        mEosCpuStakedTv.setText(String.format(getString(R.string.eos_resource_cpu_staked_total), cpuStaked));
                    } else {
                        mEosNetStakedTv.setText(String.format(getString(R.string.eos_resource_net_staked_total), "0.0000 EOS"));
                        mEosCpuStakedTv.setText(String.format(getString(R.string.eos_resource_cpu_staked_total), "0.0000 EOS"));
                    }

                    // CPU limits are given in microseconds
                    CpuLimit cpuLimit = result.getCpu_limit();
                    if (cpuLimit != null) {
                        long max = cpuLimit.getMax();
                        long used = cpuLimit.getUsed();
                        // Microseconds are divided by 1000 with two decimals, rounded down, e.g.
                        // used 2,345,678 becomes "2345.67" ms.
                        cpuMaxMs = new BigDecimal(max).divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_DOWN).toPlainString();
                        cpuUsedMs = new BigDecimal(used).divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_DOWN).toPlainString();
                        // The largest unit whose threshold is strictly exceeded is chosen, e.g.
                        // 90,000,000 us is not above one hour but is above a minute, so it shows
                        // 90,000,000 / 60,000,000 = "1.50 min"; exactly 1000 us still shows "1000
                        // us".
                        if (used > 1000 * 3600 * 1000L) {
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + new BigDecimal(used).divide(new BigDecimal(3600 * 1000 * 1000L + ""), 2, BigDecimal.ROUND_DOWN).toPlainString() + " hr");
                        } else if (used > 60 * 1000 * 1000L) {
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + new BigDecimal(used).divide(new BigDecimal(60 * 1000 * 1000 + ""), 2, BigDecimal.ROUND_DOWN).toPlainString() + " min");
                        } else if (used > 1000 * 1000L) {
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + new BigDecimal(used).divide(new BigDecimal(1000 * 1000 + ""), 2, BigDecimal.ROUND_DOWN).toPlainString() + " sec");
                        } else if (used > 1000L) {
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + cpuUsedMs + " ms");
                        } else {
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + used + " us");
                        }


                        if (max > 1000 * 3600 * 1000L) {
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(max).divide(new BigDecimal(3600 * 1000 * 1000L + ""), 2, BigDecimal.ROUND_DOWN).setScale(2, BigDecimal.ROUND_DOWN).toPlainString() + " hr");
                        } else if (max > 60 * 1000 * 1000L) {
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(max).divide(new BigDecimal(60 * 1000 * 1000 + ""), 2, BigDecimal.ROUND_DOWN).toPlainString() + " min");
                        } else if (max > 1000 * 1000L) {

                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(max).divide(new BigDecimal(1000 * 1000 + ""), 2, BigDecimal.ROUND_DOWN).toPlainString() + " sec");
                        } else if (max > 1000L) {
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + cpuMaxMs + " ms");
                        } else {
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + max + " us");
                        }

                        // The bar gets raw microseconds, so the fill ratio doesn't depend on the
                        // unit chosen for the labels.
                        mEosCpuRpb.setMax(max);
                        mEosCpuRpb.setProgress(used);
                        mEosCpuRpb.postInvalidate();
                    }

                    // The self-delegated weights come as "<amount> EOS"; the suffix is stripped so
                    // the refund checks can parse them. Refund limits use these values, not the
                    // totals shown above. Without this block the previous values are kept.
                    DelegatedBand band = result.getSelf_delegated_bandwidth();
                    if (band != null) {
                        String netBalanceWithUnit = band.getNet_weight();
                        netBalance = netBalanceWithUnit.replace(" EOS", "");

                        String cpuBalanceWithUnit = band.getCpu_weight();
                        cpuBalance = cpuBalanceWithUnit.replace(" EOS", "");
                    }

                    // This replaces the liquid balance used by the stake check and the stake-mode
                    // display.
                    eosBalance = result.getEosBalance();

                    // The balance line is redrawn for whichever mode is showing, because the
                    // values it prints were just replaced.
                    if (stakeMode) {
                        showStakeBalance();
                    } else {
                        showRefundBalances();
                    }

                    // NET limits are given in bytes
                    NetLimit netLimit = result.getNet_limit();
                    if (netLimit != null) {
                        long max = netLimit.getMax();
                        long used = netLimit.getUsed();
                        netMaxKb = new BigDecimal(max).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();
                        netUsedKb = new BigDecimal(used).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();
                        // NET thresholds are inclusive, unlike the CPU ones, e.g. exactly 1024
                        // bytes shows "1.00 KB" and 1536 bytes shows "1.50 KB".
                        if (used >= 1024 * 1024 * 1024 * 1024L) {
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(used).divide(new BigDecimal(1024 * 1024 * 1024 * 1024L + ""), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
                        } else if (used >= 1024 * 1024 * 1024L) {
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(used).divide(new BigDecimal(1024 * 1024 * 1024 + ""), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
                        } else if (used >= 1024 * 1024L) {
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(used).divide(new BigDecimal(1024 * 1024 + ""), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
                        } else if (used >= 1024) {
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + netUsedKb + " KB");
                        } else {
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + used + " bytes");
                        }


                        if (max >= 1024 * 1024 * 1024 * 1024L) {
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(max).divide(new BigDecimal(1024 * 1024 * 1024 * 1024L + ""), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
                        } else if (max >= 1024 * 1024 * 1024L) {
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(max).divide(new BigDecimal(1024 * 1024 * 1024 + ""), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
                        } else if (max >= 1024 * 1024L) {

                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(max).divide(new BigDecimal(1024 * 1024 + ""), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
                        } else if (max >= 1024) {
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + netMaxKb + " KB");
                        } else {
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + max + " bytes");
                        }

                        // As with CPU, the bar uses raw bytes for its range and position.
                        mEosNetRpb.setMax(max);
                        mEosNetRpb.setProgress(used);
                        mEosNetRpb.postInvalidate();
                    }

                }
            });

        }
    }

    /**
     * The error code becomes the dialog title. For code "3080001" only, confirming resets the task
     * to the main route and then opens the "/eos/ram" route, and cancel just dismisses; every
     * other code gets a plain confirm button.
     */
    @Override
    public void returnErrorCallBack(String errorCode, String errorMessage) {
        AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(this, R.style.BDAlertDialog).setTitle(errorCode).setMessage(errorMessage);
        if ("3080001".equals(errorCode)) {
            errorDialogBuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The main screen is launched first with NEW_TASK | CLEAR_TASK, so the RAM
                    // screen then opens on top of a fresh main stack instead of this one.
                    ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                    ARouter.getInstance().build("/eos/ram").navigation();
                }
            }).setNegativeButton(R.string.cancle, null);
        } else {
            errorDialogBuilder.setPositiveButton(R.string.confirm, null);
        }
        errorDialogBuilder.create().show();
    }


    /**
     * Stores the permission that the next transfer in openBackUpPrivateKeyActivity will use; the
     * second argument is ignored.
     */
    @Override
    public void returnPermission(String permission, String noKy) {
        this.permissionName = permission;
    }

    @Override
    public void returnNegativeFailed(String noKey) {

    }

    /**
     * A signed transaction is passed straight to broadcast, without another confirmation step on
     * this screen.
     */
    @Override
    public void returnSignedTransactionSuccess(PackedTransaction packedTransaction) {
        transferPresenter.broadcast(packedTransaction, true);
    }

}
