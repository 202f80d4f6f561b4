/*
 * Lets the user stake or refund the account's CPU and NET resources. It shows usage bars and
 * balances from the loaded account, checks the two amounts typed in, and turns them into one
 * delegatebw or undelegatebw action on the "eosio" contract. Three injected presenters share the
 * work: accountPresenter loads the account and returnCpuAndNet applies the response,
 * resourcePresenter runs the permission check started by the next button, and signPresenter signs
 * and pushes the transaction. The stakeMode flag picks the texts, which balance limits the input
 * and which action is built; the cached balance strings link the loaded account to the input
 * checks.
 */
package com.melnetix.module.bos.activity.resources;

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
import com.melnetix.module.bos.activity.base.BaseBosActivity;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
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

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

import app.wallet.module.bos.R;
import app.eos.wallet.BackUpContract;
import app.eos.wallet.BackUpWalletPresenter;
import app.eos.wallet.EosTransferPresenter2;
import app.eos.wallet.YasTransactionContract;

@Route(path = "/bos/cpuNet")
public class BosCpuNetActivity extends BaseBosActivity implements YasTransactionContract.YasTransactionView, BackUpContract.BackUpView, CpuNetContract.View2{

    @BindView(2131427750)
    LinearLayout mEosStakeLl;
    @BindView(2131427751)
    AppCompatTextView mEosStakeTv;
    @BindView(2131427749)
    AppCompatImageView mEosStakeCircleIv;
    @BindView(2131427741)
    LinearLayout mEosRefundLl;
    @BindView(2131427743)
    AppCompatTextView mEosRefundTv;
    @BindView(2131427740)
    AppCompatImageView mEosRefundCircleIv;
    @BindView(2131427627)
    AppCompatTextView mCpuTitleTv;
    @BindView(2131427731)
    AppCompatEditText mEosNetAccountEdit;
    @BindView(2131427717)
    AppCompatEditText mEosCpuAccountEdit;
    @BindView(2131427735)
    AppCompatButton mEosNextBtn;
    @BindView(2131427720)
    RoundCornerRectPrograss mEosCpuRpb;
    @BindView(2131427733)
    RoundCornerRectPrograss mEosNetRpb;
    @BindView(2131427713)
    AppCompatTextView mEosAssetTv;
    @BindView(2131427718)
    AppCompatTextView mEosCpuAlias1Tv;
    @BindView(2131427719)
    AppCompatTextView mEosCpuAlias2Tv;
    @BindView(2131428033)
    AppCompatTextView mNetTitleTv;
    @BindView(2131427734)
    AppCompatTextView mEosNetStakedTv;
    @BindView(2131427721)
    AppCompatTextView mEosCpuStakedTv;
    @Inject
    CpuNetPresenter<CpuNetContract.View2> accountPresenter;

    @Inject
    EosTransferPresenter2<YasTransactionContract.YasTransactionView> signPresenter;

    @Inject
    BackUpWalletPresenter<BackUpContract.BackUpView> resourcePresenter;

    @BindView(2131427732)
    AppCompatTextView mEosNetAssetTv;
    @BindView(2131428341)
    Toolbar mToolbar;
    @BindView(2131428355)
    AppCompatTextView mToolbarTitleTv;

    /**
     * True for staking and false for refunding. Only the two switch methods set it; the input
     * checks, the action builder and returnCpuAndNet read it.
     */
    private boolean stakeMode;

    /**
     * NET limit in KB with two decimals, written by returnCpuAndNet and shown only when the limit
     * falls in the KB range.
     */
    private String netMaxText;

    private String netUsedText;

    /**
     * CPU limit in milliseconds with two decimals, shown only when the limit falls in the ms
     * range.
     */
    private String cpuMaxText;

    private String cpuUsedText;

    /**
     * Authority name passed to signTransaction; it stays "active" unless returnPermission replaces
     * it.
     */
    private String permission = "active";

    /**
     * Balances are kept as plain decimal strings and start at "0", so BigDecimal parsing in the
     * checks and the display works before any account data arrives. This one is the liquid balance
     * that caps staking.
     */
    private String eosBalance = "0";
    /**
     * Self-staked NET and CPU amounts with the " BOS" suffix removed; they cap refunds. For
     * example "12.3456 BOS" is stored as "12.3456".
     */
    private String netStakedBalance = "0";
    private String cpuStakedBalance = "0";

    // Switches the screen to refund mode
    private void switchToRefundMode() {
        stakeMode = false;
        mEosStakeTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
        mEosStakeCircleIv.setVisibility(View.INVISIBLE);

        mEosRefundTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_black));
        mEosRefundCircleIv.setVisibility(View.VISIBLE);
        mEosNextBtn.setText(R.string.eos_resource_refund);
        // Both inputs are cleared on every mode change, so an amount typed as a stake is never
        // submitted as a refund.
        mEosNetAccountEdit.setText(null);
        mEosCpuAccountEdit.setText(null);
        mEosNetAccountEdit.setHint(R.string.eos_resource_net_refund_placeholder);
        mEosCpuAccountEdit.setHint(R.string.eos_resource_cpu_refund_placeholder);
        mCpuTitleTv.setText(R.string.eos_resource_cpu_refund);
        mNetTitleTv.setText(R.string.eos_resource_net_refund);
        // Refund mode shows both staked amounts, because each input is limited by its own staked
        // balance.
        showRefundBalances();
    }

    private void switchToStakeMode() {
        stakeMode = true;
        mEosStakeTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_black));
        mEosStakeCircleIv.setVisibility(View.VISIBLE);

        mEosRefundTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
        mEosRefundCircleIv.setVisibility(View.INVISIBLE);
        mEosNextBtn.setText(R.string.eos_resource_stake);
        // Cleared for the same reason as in refund mode.
        mEosNetAccountEdit.setText(null);
        mEosCpuAccountEdit.setText(null);
        mEosNetAccountEdit.setHint(R.string.eos_resource_net_stake_placeholder);
        mEosCpuAccountEdit.setHint(R.string.eos_resource_cpu_stake_placeholder);
        mCpuTitleTv.setText(R.string.eos_resource_cpu_stake);
        mNetTitleTv.setText(R.string.eos_resource_net_stake);
        showStakeBalances();
    }

    private void showRefundBalances() {
        mEosNetAssetTv.setVisibility(View.VISIBLE);
        // Balances are truncated to four decimals, not rounded: "1.23456" is shown as 1.2345.
        mEosNetAssetTv.setText(String.format(getString(R.string.bos_resource_eos_balance), new BigDecimal(netStakedBalance).setScale(4, BigDecimal.ROUND_DOWN)));
        mEosAssetTv.setText(String.format(getString(R.string.bos_resource_eos_balance), new BigDecimal(cpuStakedBalance).setScale(4, BigDecimal.ROUND_DOWN)));
    }

    private void showStakeBalances() {
        // Stake mode hides the NET line and shows only the liquid balance, because the sum of both
        // inputs is checked against that one figure.
        mEosNetAssetTv.setVisibility(View.GONE);
        mEosAssetTv.setText(String.format(getString(R.string.bos_resource_eos_balance), new BigDecimal(eosBalance).setScale(4, BigDecimal.ROUND_DOWN)));
    }


    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_layout_cpunet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {

        // The injected fields stay null until inject runs, so it must come before attachView.
        // getBosActivityComponent returns null unless initActivityComponent or the setter ran
        // first.
        getBosActivityComponent().inject(this);
        accountPresenter.attachView(this);

        signPresenter.attachView(this);

        resourcePresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText("NET&CPU");
        mEosCpuAlias1Tv.setText("BOS");
        mEosCpuAlias2Tv.setText("BOS");
        // Stake mode is set first, so the texts, hints and balance line start out matching
        // stakeMode = true.
        switchToStakeMode();
        // Both inputs share one filter array. Its argument 4 matches the four-decimal scale used
        // when amounts are formatted for the action.
        InputFilter[] filters = {
                new DecimalInputFilter2(4)
        };
        mEosNetAccountEdit.setFilters(filters);
        mEosCpuAccountEdit.setFilters(filters);
        // Balances stay at "0" until the account has loaded, so a stake submitted earlier fails
        // the balance check.
        accountPresenter.loadAccount();
    }

    @Override
    public void onDestroy() {
        accountPresenter.detachView();
        signPresenter.detachView();
        resourcePresenter.detachView();
        super.onDestroy();
    }


    @OnClick({2131427750, 2131427741, 2131427735})
    public void onViewClicked(View view) {
        // One handler serves the stake tab, the refund tab and the next button. Each tab acts only
        // when it switches to the other mode.
        int id = view.getId();
        if (id == R.id.eos_stake_ll) {
            if (!stakeMode) {
                switchToStakeMode();
            }
        } else if (id == R.id.eos_refund_ll) {
            if (stakeMode) {
                switchToRefundMode();
            }
        } else if (id == R.id.eos_next_btn) {
            // An empty input counts as zero, so either amount may be left blank: net "1.5" with
            // cpu empty gives a sum of 1.5.
            String netAmount = "0.00";
            String cpuAmount = "0.00";
            if (!TextUtils.isEmpty(mEosNetAccountEdit.getText().toString())) {
                netAmount = mEosNetAccountEdit.getText().toString();
            }
            if (!TextUtils.isEmpty(mEosCpuAccountEdit.getText().toString())) {
                cpuAmount = mEosCpuAccountEdit.getText().toString();
            }
            BigDecimal result = new BigDecimal(netAmount).add(new BigDecimal(cpuAmount));
            // compareTo returns 1 only when the sum is above zero, so a zero sum, including both
            // inputs empty, is rejected here.
            if (result.compareTo(new BigDecimal("0")) != 1) {
                onToast(getString(R.string.eos_resource_ram_input_value_zero));
                return;
            }
            if (stakeMode) {
                // Staking checks the sum of both amounts against the liquid balance: net 1.5 plus
                // cpu 0.5 against a balance of "1.8" fails.
                if (result.compareTo(new BigDecimal(eosBalance)) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            } else {
                // Refunding checks each amount against its own staked balance instead of checking
                // the sum.
                if (new BigDecimal(netAmount).compareTo(new BigDecimal(netStakedBalance)) == 1) {
                    onToast(getString(R.string.eos_resource_net_refund_balance_low));
                    return;
                }
                if (new BigDecimal(cpuAmount).compareTo(new BigDecimal(cpuStakedBalance)) == 1) {
                    onToast(getString(R.string.eos_resource_cpu_refund_balance_low));
                    return;
                }
            }
            // Only checks happen here. The action is built later in openBackUpPrivateKeyActivity
            // from the inputs as they are at that moment.
            resourcePresenter.checkPermission(accountPresenter.getActiveBosWallet());
        }
    }

    /**
     * Builds the single action for the current mode and asks signPresenter to sign it, passing tag
     * through and using the stored permission. Nothing happens when no active wallet is returned.
     */
    @Override
    public void openBackUpPrivateKeyActivity(String tag, String walletAddress) {
        BosAccountBean account;
        ArrayList<Action> actions = new ArrayList<>();
        account = accountPresenter.getActiveBosWallet();
        if (account != null) {
            String cpuText = "0.0000";
            String netText = "0.0000";
            if (!TextUtils.isEmpty(mEosCpuAccountEdit.getText().toString())) {
                // Inputs are truncated to four decimals and get a " BOS" suffix: "0.123456"
                // becomes "0.1234 BOS", and an empty field becomes "0.0000 BOS".
                cpuText = new BigDecimal(mEosCpuAccountEdit.getText().toString()).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
            }
            if (!TextUtils.isEmpty(mEosNetAccountEdit.getText().toString())) {
                netText = new BigDecimal(mEosNetAccountEdit.getText().toString()).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
            }

            String cpuAmount = cpuText + " BOS";
            String netAmount = netText + " BOS";

            if (stakeMode) {
                // The account stakes to itself, with its name on both sides and false as the last
                // argument. The action data is the hex form of these arguments.
                EosDelegatebw eosDelegatebw = new EosDelegatebw(account.getAccountName(), account.getAccountName(), netAmount, cpuAmount, false);
                Action permissionAction = new Action("eosio", eosDelegatebw.getActionName());
                permissionAction.setData(eosDelegatebw.getAsHex());
                actions.add(permissionAction);
            } else {
                // A refund uses the same account name on both sides and the same amount strings.
                EosUnDelegatebw eosUnDelegatebw = new EosUnDelegatebw(account.getAccountName(), account.getAccountName(), netAmount, cpuAmount);
                Action permissionAction = new Action("eosio", eosUnDelegatebw.getActionName());
                permissionAction.setData(eosUnDelegatebw.getAsHex());
                actions.add(permissionAction);
            }

            // Signs with signPresenter's own account, not the wallet read above.
            signPresenter.signTransaction(signPresenter.getAccount(), actions, tag, permission);
        }
    }

    @Override
    public void openTransferSuccessActivity(String trxId) {
        // An empty id is ignored. Otherwise the inputs are cleared and the account reloaded, so
        // the bars and balances show the new stake.
        if (!TextUtils.isEmpty(trxId)) {
            onCompleted(R.string.success);
            mEosCpuAccountEdit.setText(null);
            mEosNetAccountEdit.setText(null);
            accountPresenter.loadAccount();
        }
    }

    @Override
    public void returnCpuAndNet(GetAccountResponse response) {
        if (response != null) {

            // View updates are wrapped in runOnUiThread so they run on the main thread, whichever
            // thread delivers the response.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TotalResources totalResources = response.getTotal_resources();
                    // Without total resources, both totals fall back to "0.0000 BOS".
                    if (totalResources!=null){
                        String cpuText = totalResources.getCpu_weight();
                        String netText = totalResources.getNet_weight();
                        mEosNetStakedTv.setText(String.format(getString(R.string.eos_resource_net_staked_total), netText));
                        mEosCpuStakedTv.setText(String.format(getString(R.string.eos_resource_cpu_staked_total), cpuText));
                    } else {
                        mEosNetStakedTv.setText(String.format(getString(R.string.eos_resource_net_staked_total), "0.0000 BOS"));
                        mEosCpuStakedTv.setText(String.format(getString(R.string.eos_resource_cpu_staked_total), "0.0000 BOS"));
                    }

                    CpuLimit cpuLimit = response.getCpu_limit();
                    if (cpuLimit != null) {
                        long cpuStaked = cpuLimit.getMax();
                        long cpuUsed = cpuLimit.getUsed();
                        // CPU figures are in microseconds. These texts hold the values in
                        // milliseconds with two decimals, truncated.
                        cpuMaxText = new BigDecimal(cpuStaked).divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_DOWN).toPlainString();
                        cpuUsedText = new BigDecimal(cpuUsed).divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_DOWN).toPlainString();
                        // The largest unit whose threshold is exceeded is chosen: divide by
                        // 3,600,000,000 for hours, 60,000,000 for minutes, 1,000,000 for seconds.
                        // For example 2,500,000 gives 2.50 sec and 1,500 gives 1.50 ms; 1,000 or
                        // less is shown raw in us.
                        if (cpuUsed > 3600000_000L) {
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + new BigDecimal(cpuUsed).divide(new BigDecimal("3600000000"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " hr");
                        } else if (cpuUsed > 60_000_000) {
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + new BigDecimal(cpuUsed).divide(new BigDecimal("60000000"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " min");
                        } else if (cpuUsed > 1_000_000) {
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + new BigDecimal(cpuUsed).divide(new BigDecimal("1000000"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " sec");
                        } else if (cpuUsed > 1000) {
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + cpuUsedText + " ms");
                        } else {
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + cpuUsed + " us");
                        }
                        // The limit label uses the same thresholds as the usage label.
                        if (cpuStaked > 3600_000_000L) {
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(cpuStaked).divide(new BigDecimal("3600000000"), 2, BigDecimal.ROUND_DOWN).setScale(2, BigDecimal.ROUND_DOWN).toPlainString() + " hr");
                        } else if (cpuStaked > 60_000_000) {
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(cpuStaked).divide(new BigDecimal("60000000"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " min");
                        } else if (cpuStaked > 1_000_000) {
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(cpuStaked).divide(new BigDecimal("1000000"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " sec");
                        } else if (cpuStaked > 1_000) {
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + cpuMaxText + " ms");
                        } else {
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + cpuStaked + " us");
                        }
                        // The bar takes the raw microsecond values, so its ratio does not depend
                        // on the unit chosen for the labels.
                        mEosCpuRpb.setMax(cpuStaked);
                        mEosCpuRpb.setProgress(cpuUsed);
                        mEosCpuRpb.postInvalidate();

                    }
                    //获得Bos asset 资产情况
                    DelegatedBand delegatedBand = response.getSelf_delegated_bandwidth();
                    // When self-delegated bandwidth is missing, the staked balances keep their
                    // previous values. Otherwise only the " BOS" suffix is removed.
                    if (delegatedBand!=null){
                        String net_weight = delegatedBand.getNet_weight();
                        netStakedBalance = net_weight.replace(" BOS","");

                        String cpu_weight = delegatedBand.getCpu_weight();
                        cpuStakedBalance = cpu_weight.replace(" BOS","");

                    }
                    eosBalance = response.getEosBalance();

                    // Redraws whichever balance view matches the current mode, since the cached
                    // balances have just changed.
                    if (stakeMode) {
                        showStakeBalances();
                    } else {
                        showRefundBalances();
                    }

                    //获得Bos net 资产情况
                    NetLimit netLimit = response.getNet_limit();
                    if (netLimit!=null){
                        long netStaked = netLimit.getMax();
                        long netUsed = netLimit.getUsed();
                        // NET figures are in bytes. These texts hold kilobytes with two decimals,
                        // truncated.
                        netMaxText = new BigDecimal(netStaked).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();
                        netUsedText = new BigDecimal(netUsed).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();
                        // Units step by 1024, and a value exactly at a threshold already takes the
                        // larger unit because of >=. For example 3,000 bytes used gives 2.92 KB,
                        // and 1,048,576 gives 1.00 MB.
                        if (netUsed >= 1024 * 1024 * 1024 * 1024L) {
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(netUsed).divide(new BigDecimal(1024 * 1024 * 1024 * 1024L), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
                        } else if (netUsed >= 1024 * 1024 * 1024L) {
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(netUsed).divide(new BigDecimal(1024 * 1024 * 1024L), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
                        } else if (netUsed >= 1024 * 1024) {
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(netUsed).divide(new BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
                        } else if (netUsed >= 1024) {
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + netUsedText + " KB");
                        } else {
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + netUsed + " bytes");
                        }
                        // The limit label follows the same byte thresholds.
                        if (netStaked >= 1024 * 1024 * 1024 * 1024L) {
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(netStaked).divide(new BigDecimal(1024 * 1024 * 1024 * 1024L), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
                        } else if (netStaked >= 1024 * 1024 * 1024L) {
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(netStaked).divide(new BigDecimal(1024 * 1024 * 1024L), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
                        } else if (netStaked >= 1024 * 1024) {
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(netStaked).divide(new BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
                        } else if (netStaked >= 1024) {
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + netMaxText + " KB");
                        } else {
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + netStaked + " bytes");
                        }
                        // As with CPU, the bar is set from the raw byte counts.
                        mEosNetRpb.setMax(netStaked);
                        mEosNetRpb.setProgress(netUsed);
                        mEosNetRpb.postInvalidate();
                    }



                }
            });
        }
    }

    @Override
    public void returnErrorCallBack(String code, String msg) {
        // The error code becomes the dialog title and the message its body.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(code)
                .setMessage(msg);
        // Only code "3080001" gets a confirm action. It restarts the "/main/Main" route in a new,
        // cleared task and then opens "/eos/ram". Any other code gets a confirm button with no
        // listener, which just closes the dialog.
        if ("3080001".equals(code)) {
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/ram").navigation();

                        }
                    })
                    .setNegativeButton(R.string.cancle, null);
        } else {
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create().show();
    }

    @Override
    public void returnPermission(String permission, String walletAddress) {
        // Stored for the next signTransaction call in openBackUpPrivateKeyActivity.
        this.permission = permission;
    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction msg) {
        // A successful signing leads straight to pushing the packed transaction.
        signPresenter.pushTransaction(msg, true);
    }

    @Override
    public void returnNegativeFailed(String errMsg) {

    }
}
