/*
 * Screen for staking or unstaking YAS for the CPU and NET resources of the active account, and for
 * showing how much of each is used. Account data comes from the resource presenter's loadCpuAndNet
 * through returnCpuAndNet. That callback fills the progress bars and caches the liquid balance and
 * the self-staked weights, which the click handler later checks input against. Pressing next hands
 * the active wallet to the backup presenter, and the password comes back through
 * openBackUpPrivateKeyActivity, which builds one delegate or undelegate action for the signing
 * presenter. A signed transaction is pushed at once, and a non-empty result in
 * openTransferSuccessActivity clears the inputs and reloads the account.
 */
package com.melnetix.module.yas.activity.resources;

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
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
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
import com.melnetix.module.yas.R;
import com.melnetix.module.yas.activity.base.BaseYasActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

import app.transfer.eos.BackUpContract;
import app.transfer.eos.BackUpPresenter;
import app.transfer.eos.YasSignPresenter;
import app.transfer.eos.YasTransferContract;

/**
 * CPU + 带宽
 */
@Route(path = "/yas/cpuNet")
public class YasCpuNetActivity extends BaseYasActivity implements
        YasTransferContract.YasTransferView,
        BackUpContract.BackUpView,
        YasCpuNetContract.View2 {
    /**
     * Loads the account's resources and supplies the active wallet; attached in initInjector and
     * detached in onDestroy.
     */
    @Inject
    YasCpuNetPresenter<YasCpuNetContract.View2> resourcePresenter;

    /**
     * Signs the action list and pushes the signed transaction; its own account is the one the
     * signature uses.
     */
    @Inject
    YasSignPresenter<YasTransferContract.YasTransferView> signPresenter;

    /**
     * Receives the active wallet when next passes validation; its view callback
     * openBackUpPrivateKeyActivity delivers the password.
     */
    @Inject
    BackUpPresenter<BackUpContract.BackUpView> transferPresenter;
    @BindView(2131428341)
    Toolbar mToolbar;
    @BindView(2131428355)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131427731)
    AppCompatEditText mEosNetAccountEdit;
    @BindView(2131427717)
    AppCompatEditText mEosCpuAccountEdit;
    @BindView(2131428033)
    AppCompatTextView mNetTitleTv;
    @BindView(2131427627)
    AppCompatTextView mCpuTitleTv;
    @BindView(2131427749)
    AppCompatImageView mEosStakeCircleIv;
    @BindView(2131427751)
    AppCompatTextView mEosStakeTv;
    @BindView(2131427740)
    AppCompatImageView mEosRefundCircleIv;
    @BindView(2131427743)
    AppCompatTextView mEosRefundTv;
    @BindView(2131427750)
    LinearLayout mEosStakeLl;
    @BindView(2131427741)
    LinearLayout mEosRefundLl;
    @BindView(2131427735)
    AppCompatButton mEosNextBtn;
    /**
     * Permission name passed to signTransaction; it starts as active and is replaced whenever
     * returnPermission reports one.
     */
    private String permission = "active";
    /**
     * True in stake mode and false in refund mode; only switchToStake and switchToRefundMode
     * assign it.
     */
    private boolean isStake;
    @BindView(2131427720)
    RoundCornerRectPrograss mEosCpuRpb;
    @BindView(2131427721)
    AppCompatTextView mEosCpuStakedTv;
    @BindView(2131427718)
    AppCompatTextView mEosCpuAlias1Tv;
    @BindView(2131427719)
    AppCompatTextView mEosCpuAlias2Tv;
    /**
     * CPU limit and usage in milliseconds, truncated to two decimals (for example 2500 us gives
     * 2.50); returnCpuAndNet writes them for the ms labels.
     */
    private String cpuMaxText;
    private String cpuUsedText;
    @BindView(2131427733)
    RoundCornerRectPrograss mEosNetRpb;
    @BindView(2131427734)
    AppCompatTextView mEosNetStakedTv;
    @BindView(2131427732)
    AppCompatTextView mEosNetAssetTv;
    @BindView(2131427713)
    AppCompatTextView mEosAssetTv;
    /**
     * NET limit and usage in KB, that is bytes divided by 1024 and truncated to two decimals (for
     * example 1536 bytes gives 1.50); used for the KB labels.
     */
    private String netMaxText;
    private String netUsedText;
    /**
     * Liquid balance as a plain decimal string. It starts at 0, so the stake label shows 0.0000
     * before the first load, and in stake mode it caps the sum of the inputs.
     */
    private String eosBalance = "0";
    /**
     * Self-staked NET and CPU amounts with the YAS suffix removed. Each one caps its own refund
     * input, and each keeps its last value when a response has no self-delegated bandwidth.
     */
    private String selfNetWeight = "0";
    private String selfCpuWeight = "0";

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_layout_cpunet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }


    /**
     * inject must run first because the presenter fields are empty until then. Each presenter then
     * gets this activity as its view before the base class carries on.
     */
    @Override
    public void initInjector() {
        this.getYasActivityComponent().inject(this);
        resourcePresenter.attachView(this);
        signPresenter.attachView(this);
        transferPresenter.attachView(this);
        super.initInjector();
    }

    /**
     * Starts in stake mode so the hints, titles and balance label are set before any data arrives.
     * Both inputs share one four-decimal filter array, and loadCpuAndNet leads to returnCpuAndNet.
     */
    @Override
    public void initViews() {
        mToolbarTitleTv.setText("NET&CPU");
        mEosCpuAlias1Tv.setText("YAS");
        mEosCpuAlias2Tv.setText("YAS");
        switchToStake();
        InputFilter[] filters = {new DecimalInputFilter2(4)};
        mEosNetAccountEdit.setFilters(filters);
        mEosCpuAccountEdit.setFilters(filters);
        resourcePresenter.loadCpuAndNet();
    }

    /**
     * Detaches the three presenters that initInjector attached, before the base teardown runs.
     */
    @Override
    public void onDestroy() {
        resourcePresenter.detachView();
        signPresenter.detachView();
        transferPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Handles the two mode tabs and the next button. Tapping the mode that is already active does
     * nothing, so typed amounts are cleared only on a real switch.
     */
    @OnClick({2131427750, 2131427741, 2131427735})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.eos_stake_ll) {
            if (!isStake) {
                switchToStake();
            }

        } else if (i == R.id.eos_refund_ll) {
            if (isStake) {
                switchToRefundMode();
            }

        } else if (i == R.id.eos_next_btn) {
            // Empty inputs count as zero so the sum can still be built; for example, an empty NET
            // field and a CPU input of 1.5 give a sum of 1.5. A sum that is not above zero shows
            // the zero-value toast and stops there.
            String netStr = "0.00";
            String cpuStr = "0.00";
            if (!TextUtils.isEmpty(mEosNetAccountEdit.getText().toString()))
                netStr = mEosNetAccountEdit.getText().toString();
            if (!TextUtils.isEmpty(mEosCpuAccountEdit.getText().toString()))
                cpuStr = mEosCpuAccountEdit.getText().toString();
            BigDecimal bigDecimal = new BigDecimal(netStr).add(new BigDecimal(cpuStr));

            //验证数值
            if (bigDecimal.compareTo(new BigDecimal("0")) != 1) {
                //是否大于0
                onToast(getString(R.string.eos_resource_ram_input_value_zero));
            } else {
                // Stake mode checks the total against the liquid balance. With eosBalance 10,
                // inputs of 6 and 5 give 11, which stops with the insufficient-balance error. If
                // the checks pass, the active wallet goes to the backup presenter.
                if (isStake) {
                    //是否有足够的eos余额
                    if (bigDecimal.compareTo(new BigDecimal(
                            eosBalance)) == 1) {
                        onError(getString(R.string.insufficient_balance));
                        return;
                    }
                } else {
                    //是否有足够的 staked
                    if (new BigDecimal(netStr).compareTo(new BigDecimal(selfNetWeight)) == 1) {
                        onToast(getString(R.string.eos_resource_net_refund_balance_low));
                        return;
                    }
                    if (new BigDecimal(cpuStr).compareTo(new BigDecimal(selfCpuWeight)) == 1) {
                        onToast(getString(R.string.eos_resource_cpu_refund_balance_low));
                        return;
                    }
                }
                //打开密码
                transferPresenter.setYasAccount(resourcePresenter.getActiveYasWallet());
            }

        }
    }


    /**
     * Builds the action once the password arrives. Inputs are truncated to four decimals, so
     * 1.23456 becomes 1.2345 YAS and an empty field becomes 0.0000 YAS. The same account is both
     * sender and receiver, and the action targets the eosio contract with hex-encoded data.
     * Nothing is signed when there is no active wallet.
     */
    @Override
    public void openBackUpPrivateKeyActivity(String password, String tip) {
        ArrayList<Action> actions = new ArrayList<>();
        YasAccountBean eosWalletBean = resourcePresenter.getActiveYasWallet();
        if (eosWalletBean != null) {
            //授权，抵押
            String cpuAmount = "0.0000";
            String netAmount = "0.0000";
            if (!TextUtils.isEmpty(mEosCpuAccountEdit.getText().toString())) {
                cpuAmount = new BigDecimal(mEosCpuAccountEdit.getText().toString()).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
            }
            if (!TextUtils.isEmpty(mEosNetAccountEdit.getText().toString())) {
                netAmount = new BigDecimal(mEosNetAccountEdit.getText().toString()).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
            }
            String cpuNumber = cpuAmount + " YAS";
            String netNumber = netAmount + " YAS";
            // isStake is read again here rather than stored at click time, so the mode in effect
            // when the password arrives picks the action type.
            if (isStake) {
                EosDelegatebw eosBuyRam = new EosDelegatebw(eosWalletBean.getAccountName(),
                        eosWalletBean.getAccountName(), netNumber, cpuNumber, false);
                Action action1 = new Action("eosio", eosBuyRam.getActionName());
                action1.setData(eosBuyRam.getAsHex());
                actions.add(action1);
            } else {
                EosUnDelegatebw eosUnDelegatebw = new EosUnDelegatebw(eosWalletBean.getAccountName(),
                        eosWalletBean.getAccountName(), netNumber, cpuNumber);
                Action action = new Action("eosio", eosUnDelegatebw.getActionName());
                action.setData(eosUnDelegatebw.getAsHex());
                actions.add(action);
            }
            // The signing account comes from the sign presenter, while the action's account names
            // come from the resource presenter's wallet. permission holds active unless
            // returnPermission has replaced it.
            signPresenter.signTransaction(signPresenter.getYasAccount(), actions, password, permission);
        }

    }

    /**
     * An empty result is ignored. Otherwise the inputs are cleared and the account is reloaded, so
     * the bars, staked totals and cached balances show the new state.
     */
    @Override
    public void openTransferSuccessActivity(String result) {
        if (!TextUtils.isEmpty(result)) {
            onCompleted(R.string.success);
            mEosCpuAccountEdit.setText(null);
            mEosNetAccountEdit.setText(null);
            resourcePresenter.loadCpuAndNet();
        }
    }

    /**
     * Shows the error code as the title and the message as the body. Only code 3080001 gets a
     * confirm action that navigates away, together with a cancel button; every other code gets a
     * plain confirm.
     */
    @Override
    public void returnErrorCallBack(String code, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(code)
                .setMessage(message);
        if ("3080001".equals(code)) {
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The main route opens with NEW_TASK and CLEAR_TASK, which clears the existing
                    // task including this screen; the ram route is then opened on top of main.
                    ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                    ARouter.getInstance().build("/yas/ram").navigation();
                }
            }).setNegativeButton(R.string.cancle, null);

        } else {
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create().show();
    }


    @Override
    public void returnPermission(String permission, String accountName) {
        this.permission = permission;
    }

    /**
     * The signed transaction is pushed right away, with no further prompt between signing and
     * pushing.
     */
    @Override
    public void returnSignedTransactionSuccess(PackedTransaction packedTransaction) {
        signPresenter.pushTransaction(packedTransaction, true);
    }

    @Override
    public void returnNegativeFailed(String code) {

    }

    /**
     * Refund mode shows both self-staked amounts, NET on its own label and CPU on the shared asset
     * label. It also clears typed amounts so a stake entry is not carried into a refund.
     */
    private void switchToRefundMode() {
        isStake = false;
        mEosStakeTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
        mEosStakeCircleIv.setVisibility(View.INVISIBLE);
        mEosRefundTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_black));
        mEosRefundCircleIv.setVisibility(View.VISIBLE);
        mEosNextBtn.setText(R.string.eos_resource_refund);
        mEosNetAccountEdit.setText(null);
        mEosCpuAccountEdit.setText(null);
        //退款
        mEosNetAccountEdit.setHint(R.string.eos_resource_net_refund_placeholder);
        mEosCpuAccountEdit.setHint(R.string.eos_resource_cpu_refund_placeholder);
        //退款
        mCpuTitleTv.setText(R.string.eos_resource_cpu_refund);
        mNetTitleTv.setText(R.string.eos_resource_net_refund);

        updateRefundBalances();
    }

    /**
     * Mirrors switchToRefundMode. Stake mode hides the NET label and uses the shared asset label
     * for the liquid balance.
     */
    private void switchToStake() {
        //抵押
        isStake = true;
        mEosStakeTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_black));
        mEosStakeCircleIv.setVisibility(View.VISIBLE);
        mEosRefundTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
        mEosRefundCircleIv.setVisibility(View.INVISIBLE);
        mEosNextBtn.setText(R.string.eos_resource_stake);
        mEosNetAccountEdit.setText(null);
        mEosCpuAccountEdit.setText(null);
        mEosNetAccountEdit.setHint(R.string.eos_resource_net_stake_placeholder);
        mEosCpuAccountEdit.setHint(R.string.eos_resource_cpu_stake_placeholder);
        //抵押
        mCpuTitleTv.setText(R.string.eos_resource_cpu_stake);
        mNetTitleTv.setText(R.string.eos_resource_net_stake);

        updateStakeBalances();
    }

    /**
     * Values are truncated to four decimals, not rounded, so a selfNetWeight of 1.23459 shows as
     * 1.2345.
     */
    private void updateRefundBalances() {
        mEosNetAssetTv.setVisibility(View.VISIBLE);
        mEosNetAssetTv.setText(String.format(this.getString(R.string.yas_resource_eos_balance), new BigDecimal(selfNetWeight).setScale(4, BigDecimal.ROUND_DOWN)));
        mEosAssetTv.setText(String.format(this.getString(R.string.yas_resource_eos_balance), new BigDecimal(selfCpuWeight).setScale(4, BigDecimal.ROUND_DOWN)));

    }

    /**
     * Staking draws on a single balance, so only the shared label is shown and the NET label is
     * removed from the layout.
     */
    private void updateStakeBalances() {
        mEosNetAssetTv.setVisibility(View.GONE);
        mEosAssetTv.setText(String.format(this.getString(R.string.yas_resource_eos_balance), new BigDecimal(eosBalance).setScale(4, BigDecimal.ROUND_DOWN)));

    }

    /**
     * All view work is posted to the UI thread, whatever thread calls this. A null response leaves
     * every view and cached value unchanged.
     */
    @Override
    public void returnCpuAndNet(GetAccountResponse response) {
        if (response != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //质押的cpu和net
                    com.melnetix.module.common.data.eos_sdk.rpc.account.TotalResources totalResources = response.getTotal_resources();
                    // If the response has no total resources, both staked totals fall back to
                    // 0.0000 YAS so old text is not left on screen.
                    if (totalResources != null) {
                        String cpu_weight = totalResources.getCpu_weight();
                        String net_weight = totalResources.getNet_weight();
                        mEosNetStakedTv.setText(String.format(getString(R.string.eos_resource_net_staked_total), net_weight));
                        mEosCpuStakedTv.setText(String.format(getString(R.string.eos_resource_cpu_staked_total), cpu_weight));
                    }else {
                        //默认0
                        mEosNetStakedTv.setText(String.format(getString(R.string.eos_resource_net_staked_total), "0.0000 YAS"));
                        mEosCpuStakedTv.setText(String.format(getString(R.string.eos_resource_cpu_staked_total), "0.0000 YAS"));
                    }
                    //cpu
                    CpuLimit cpuLimit = response.getCpu_limit();
                    // CPU values are microseconds. The bar and its labels are skipped entirely
                    // when the response has no CPU limit.
                    if (cpuLimit != null) {
                        long maxCpu = cpuLimit.getMax();
                        long usedCpu = cpuLimit.getUsed();
                        cpuMaxText = new BigDecimal(maxCpu).divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_DOWN).toPlainString();
                        cpuUsedText = new BigDecimal(usedCpu).divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_DOWN).toPlainString();
                        // Each label picks the largest unit the value strictly exceeds, using
                        // 3600000000 us per hour, 60000000 per minute, 1000000 per second and 1000
                        // per millisecond, with two truncated decimals. For example, 90000000 us
                        // shows 1.50 min, while exactly 1000 us still shows 1000 us.
                        if (usedCpu > 3600000000L) {
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + new BigDecimal(usedCpu).divide(new BigDecimal("3600000000"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " hr");
                        } else if (usedCpu > 60000000L) {
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + new BigDecimal(usedCpu).divide(new BigDecimal("60000000"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " min");
                        } else if (usedCpu > 1000000L) {
                            //秒  10的六次方微妙 us
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + new BigDecimal(usedCpu).divide(new BigDecimal("1000000"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " sec");
                        } else if (usedCpu > 1000L) {
                            //毫秒  10的三次方微妙 us
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + cpuUsedText + " ms");
                        } else {
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + usedCpu + " us");
                        }
                        if (maxCpu > 3600000000L) {
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(maxCpu).divide(new BigDecimal("3600000000"), 2, BigDecimal.ROUND_DOWN).setScale(2, BigDecimal.ROUND_DOWN).toPlainString() + " hr");
                        } else if (maxCpu > 60000000L) {
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(maxCpu).divide(new BigDecimal("60000000"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " min");
                        } else if (maxCpu > 1000000L) {
                            //秒  10的六次方微妙 us
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(maxCpu).divide(new BigDecimal("1000000"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " sec");
                        } else if (maxCpu > 1000L) {
                            //毫秒  10的三次方微妙 us
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + cpuMaxText + " ms");
                        } else {
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + maxCpu + " us");
                        }

                        // The maximum is set before the progress value, and postInvalidate then
                        // asks for a redraw with both.
                        mEosCpuRpb.setMax(maxCpu);
                        mEosCpuRpb.setProgress(usedCpu);
                        mEosCpuRpb.postInvalidate();
                    }
                    DelegatedBand selfDelegatedBandwidth = response.getSelf_delegated_bandwidth();
                    if (selfDelegatedBandwidth != null) {
                        String netWeight = selfDelegatedBandwidth.getNet_weight();
                        // The unit suffix is stripped so the amounts parse as BigDecimal; for
                        // example, 1.5000 YAS becomes 1.5000.
                        selfNetWeight = netWeight.replace(" YAS", "");
                        String cpu_weight = selfDelegatedBandwidth.getCpu_weight();
                        selfCpuWeight = cpu_weight.replace(" YAS", "");

                    }
                    // The balance is replaced on every load, and the label for the current mode is
                    // redrawn, so the reload after a transaction updates the figures on screen.
                    eosBalance = response.getEosBalance();
                    if (isStake) {
                        updateStakeBalances();
                    } else {
                        updateRefundBalances();
                    }

                    //net
                    NetLimit netLimit = response.getNet_limit();
                    // NET values are bytes, scaled by powers of 1024. Here the thresholds are
                    // inclusive, unlike the CPU ones: exactly 1024 bytes shows 1.00 KB, 1536 shows
                    // 1.50 KB and 1048576 shows 1.00 MB. The bar is skipped when there is no NET
                    // limit.
                    if (netLimit != null) {
                        long maxNet = netLimit.getMax();
                        long usedNet = netLimit.getUsed();

                        netMaxText = new BigDecimal(maxNet).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();
                        netUsedText = new BigDecimal(usedNet).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();
                        if (usedNet >= 1099511627776L) {//TB
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(usedNet).divide(new BigDecimal("1099511627776"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
                        } else if (usedNet >= 1073741824L) {//GB
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(usedNet).divide(new BigDecimal("1073741824"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
                        } else if (usedNet >= 1048576L) {//mb
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(usedNet).divide(new BigDecimal("1048576"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
                        } else if (usedNet >= 1024L) {//kb
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + netUsedText + " KB");
                        } else {
                            // Values under 1024 keep their raw byte count with no decimals.
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + usedNet + " bytes");
                        }
                        if (maxNet >= 1099511627776L) {//TB
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(maxNet).divide(new BigDecimal("1099511627776"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
                        } else if (maxNet >= 1073741824L) {//GB
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(maxNet).divide(new BigDecimal("1073741824"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
                        } else if (maxNet >= 1048576L) {//mb
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title)
                                    + "\n" + new BigDecimal(maxNet).divide(new BigDecimal("1048576"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
                        } else if (maxNet >= 1024L) {//kb
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + netMaxText + " KB");
                        } else {
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + maxNet + " bytes");
                        }


                        // As with CPU, the maximum comes before the progress value and then the
                        // redraw request.
                        mEosNetRpb.setMax(maxNet);
                        mEosNetRpb.setProgress(usedNet);
                        mEosNetRpb.postInvalidate();
                    }
                }
            });

        }
    }
}
