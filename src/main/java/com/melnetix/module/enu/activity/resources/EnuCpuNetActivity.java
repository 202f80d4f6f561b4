/*
 * Shows an account's CPU and NET resources and lets the user stake ENU into them or unstake ENU
 * from them. The screen has two modes, stake and refund, held in isStakeMode; switching modes
 * clears the inputs and changes labels, hints and shown balances. Account data fetched by
 * resourcePresenter arrives in returnCpuAndNet, which fills both usage bars and caches the liquid
 * balance and the self-staked weights used to check input. Pressing next validates the amounts and
 * asks accountPresenter for a permission check. The View2 callbacks below carry the rest:
 * openBackUpPrivateKeyActivity builds and signs one action, returnSignedTransactionSuccess
 * broadcasts it, and openTransferSuccessActivity refetches the data.
 */
package com.melnetix.module.enu.activity.resources;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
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
import com.melnetix.module.enu.activity.base.BaseEnuActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

import app.eos.transaction.BackUpContract;
import app.eos.transaction.BackUpPresenter;
import app.eos.transaction.EosSignPresenter;
import app.eos.transaction.EosTransactionContract;
import app.wallet.modules.enu.R;
import app.wallet.modules.enu.R2;

@Route(path = "/enu/cpuNet")
public class EnuCpuNetActivity extends BaseEnuActivity implements EosTransactionContract.View2, BackUpContract.View2, EnuCpuNetContract.View2 {
    /**
     * The three presenters are injected in initInjector, where each gets this activity as its
     * view. resourcePresenter loads resources and the active wallet, transferPresenter signs and
     * broadcasts, and accountPresenter is asked to check permission.
     */
    @Inject
    EnuCpuNetPresenter<EnuCpuNetContract.View2> resourcePresenter;
    @Inject
    EosSignPresenter<EosTransactionContract.View2> transferPresenter;
    @Inject
    BackUpPresenter<BackUpContract.View2> accountPresenter;
    @BindView(R2.id.eos_refund_circle_iv)
    AppCompatImageView mEosRefundCircleIv;
    @BindView(R2.id.eos_refund_tv)
    AppCompatTextView mEosRefundTv;
    @BindView(R2.id.eos_refund_ll)
    LinearLayout mEosRefundLl;
    @BindView(R2.id.eos_stake_circle_iv)
    AppCompatImageView mEosStakeCircleIv;
    @BindView(R2.id.eos_stake_tv)
    AppCompatTextView mEosStakeTv;
    @BindView(R2.id.eos_stake_ll)
    LinearLayout mEosStakeLl;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.eos_net_account_edit)
    AppCompatEditText mEosNetAccountEdit;
    @BindView(R2.id.eos_net_asset_tv)
    AppCompatTextView mEosNetAssetTv;
    @BindView(R2.id.eos_cpu_account_edit)
    AppCompatEditText mEosCpuAccountEdit;
    @BindView(R2.id.eos_asset_tv)
    AppCompatTextView mEosAssetTv;
    @BindView(R2.id.eos_next_btn)
    AppCompatButton mEosNextBtn;
    @BindView(R2.id.eos_net_staked_tv)
    AppCompatTextView mEosNetStakedTv;
    @BindView(R2.id.eos_net_rpb)
    RoundCornerRectPrograss mEosNetRpb;
    @BindView(R2.id.eos_cpu_alias1_tv)
    AppCompatTextView mEosCpuAlias1Tv;
    @BindView(R2.id.eos_cpu_staked_tv)
    AppCompatTextView mEosCpuStakedTv;
    @BindView(R2.id.eos_cpu_rpb)
    RoundCornerRectPrograss mEosCpuRpb;
    @BindView(R2.id.eos_cpu_alias2_tv)
    AppCompatTextView mEosCpuAlias2Tv;
    @BindView(R2.id.cpu_title_tv)
    AppCompatTextView mCpuTitleTv;
    @BindView(R2.id.net_title_tv)
    AppCompatTextView mNetTitleTv;
    /**
     * Permission used when signing; it starts as "active" and is replaced by whatever
     * returnPermission receives.
     */
    private String permission = "active";
    /**
     * True in stake mode, false in refund mode. It starts false, but initViews switches to stake
     * mode; both the next-button checks and the action built later read it.
     */
    private boolean isStakeMode;
    /**
     * Liquid ENU balance and self-staked NET and CPU weights, kept as plain numbers without the
     * unit. The "0" defaults keep the new BigDecimal parses working before the first
     * returnCpuAndNet.
     */
    private String eosBalance = "0";
    private String netWeight = "0";
    private String cpuWeight = "0";

    /**
     * Usage texts in ms for CPU and KB for NET, computed in returnCpuAndNet and read only there,
     * in the ms and KB branches.
     */
    private String netMaxText;
    private String netUsedText;
    private String cpuMaxText;
    private String cpuUsedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's views; the
        // fields stay null until this call.
        ButterKnife.bind(this);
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
        // Injection must come first so the presenter fields are set before attachView is called on
        // them.
        getEnuActivityComponent().injectCpuNet(this);
        resourcePresenter.attachView(this);
        transferPresenter.attachView(this);
        accountPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText("NET&CPU");
        mEosCpuAlias1Tv.setText("ENU");
        mEosCpuAlias2Tv.setText("ENU");
        // Sets the initial mode, since isStakeMode starts false, and shows the cached balance,
        // which reads 0.0000 until data arrives.
        switchToStakeMode();

        //设置输入框小数点位数限制
        InputFilter[] filters = {new DecimalInputFilter2(4)};
        mEosNetAccountEdit.setFilters(filters);
        mEosCpuAccountEdit.setFilters(filters);

        //获取网络和CPU数据
        resourcePresenter.fetchCpuAndNet();
    }

    @Override
    public void onDestroy() {
        // Each presenter is detached before the activity is torn down, mirroring the attachView
        // calls in initInjector.
        resourcePresenter.detachView();
        transferPresenter.detachView();
        accountPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.eos_stake_ll, R2.id.eos_refund_ll, R2.id.eos_next_btn})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.eos_stake_ll) {
            // Tapping the mode already shown does nothing, so the inputs are cleared only on a
            // real mode change.
            if (!isStakeMode) {
                switchToStakeMode();
            }
        } else if (i == R.id.eos_refund_ll) {
            if (isStakeMode) {
                switchToRefundMode();
            }
        } else if (i == R.id.eos_next_btn) {
            // Empty fields count as zero, so one resource can be staked or refunded alone; for
            // example, net 1.5 with an empty cpu field gives a total of 1.50.
            String net = TextUtils.isEmpty(mEosNetAccountEdit.getText().toString()) ? "0.00" : mEosNetAccountEdit.getText().toString();
            String cpu = TextUtils.isEmpty(mEosCpuAccountEdit.getText().toString()) ? "0.00" : mEosCpuAccountEdit.getText().toString();
            BigDecimal total = new BigDecimal(net).add(new BigDecimal(cpu));
            // compareTo returns 1 only when total is greater, so a zero total, for example with
            // both fields empty, stops here.
            if (total.compareTo(new BigDecimal("0")) != 1) {
                onToast(getString(R.string.eos_resource_ram_input_value_zero));
                return;
            }
            if (isStakeMode) {
                // Staking draws on the liquid balance, so the sum of both amounts must not exceed
                // eosBalance. With a balance of 2.0000, a total of 2.5 is rejected and 2.0 passes.
                if (total.compareTo(new BigDecimal(eosBalance)) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            } else {
                // Refunding draws on what is staked per resource, so each amount is checked
                // against its own weight rather than the sum being checked.
                if (new BigDecimal(net).compareTo(new BigDecimal(netWeight)) == 1) {
                    onToast(getString(R.string.eos_resource_net_refund_balance_low));
                    return;
                }
                if (new BigDecimal(cpu).compareTo(new BigDecimal(cpuWeight)) == 1) {
                    onToast(getString(R.string.eos_resource_cpu_refund_balance_low));
                    return;
                }
            }
                // Validation has passed. The transaction is not built here but in
                // openBackUpPrivateKeyActivity, which reads the inputs again.
                accountPresenter.checkPermission(resourcePresenter.getActiveEnuWallet());

        }
    }

    /**
     * Puts the screen in refund mode. The refund tab is highlighted and the inputs are cleared, so
     * an amount typed for staking is not submitted as a refund. The per-resource staked weights
     * are shown as the available amounts.
     */
    private void switchToRefundMode() {
        isStakeMode = false;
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
     * Mirror of switchToRefundMode for staking; here the available amount shown is the liquid
     * balance only.
     */
    private void switchToStakeMode() {
        isStakeMode = true;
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

    @Override
    public void returnErrorCallBack(String code, String msg) {
        // The failure code becomes the dialog title and the message its body.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(code)
                .setMessage(msg);
        // Only for this code does confirm navigate. It restarts the main screen with NEW_TASK and
        // CLEAR_TASK, which empties the back stack including this activity, then opens the
        // "/eos/ram" route on top; cancel just closes the dialog.
        if ("3080001".equals(code)) {
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/ram").navigation();
                }
            }).setNegativeButton(R.string.cancle, null);
        } else {
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create().show();
    }

    @Override
    public void returnPermission(String permission, String pri) {
        // Only the permission name is kept for signing; the second argument is not used.
        this.permission = permission;
    }

    @Override
    public void openBackUpPrivateKeyActivity(String pw, String orderNo) {
        // Builds exactly one action, delegate in stake mode or undelegate in refund mode. If there
        // is no active wallet, nothing is signed.
        ArrayList<Action> actions = new ArrayList<>();
        EnuAccountBean bean = resourcePresenter.getActiveEnuWallet();
        if (bean != null) {
            // Amounts are truncated, not rounded, to four decimals, and empty fields become
            // 0.0000; for example, "1.23456" becomes "1.2345" and then "1.2345 ENU".
            String cpu = TextUtils.isEmpty(mEosCpuAccountEdit.getText().toString()) ? "0.0000" : new BigDecimal(mEosCpuAccountEdit.getText().toString()).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
            String net = TextUtils.isEmpty(mEosNetAccountEdit.getText().toString()) ? "0.0000" : new BigDecimal(mEosNetAccountEdit.getText().toString()).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
            String cpuP = cpu + " ENU";
            String netP = net + " ENU";
            if (isStakeMode) {
                // The account is both sender and receiver, so it stakes to itself. The action
                // targets the enumivo contract with its data serialized as hex.
                EosDelegatebw eosDelegatebw = new EosDelegatebw(bean.getAccountName(), bean.getAccountName(), netP, cpuP, false);
                Action action = new Action("enumivo", eosDelegatebw.getActionName());
                action.setData(eosDelegatebw.getAsHex());
                actions.add(action);
            } else {
                // Undelegate takes the same sender/receiver pair and amounts, but no boolean
                // argument.
                EosUnDelegatebw eosUnDelegatebw = new EosUnDelegatebw(bean.getAccountName(), bean.getAccountName(), netP, cpuP);
                Action action = new Action("enumivo", eosUnDelegatebw.getActionName());
                action.setData(eosUnDelegatebw.getAsHex());
                actions.add(action);
            }
            // Signs with the account from transferPresenter, the password passed in, and the
            // permission from returnPermission, or "active" if that was never called.
            transferPresenter.signAndPushTransaction(transferPresenter.getAccount(), actions, pw, permission);
        }
    }

    @Override
    public void openTransferSuccessActivity(String data) {
        // An empty result is ignored. On success the inputs are cleared and the data refetched, so
        // balances and bars show the new state.
        if (!TextUtils.isEmpty(data)) {
            onCompleted(R.string.success);
            mEosCpuAccountEdit.setText(null);
            mEosNetAccountEdit.setText(null);
            resourcePresenter.fetchCpuAndNet();
        }
    }

    @Override
    public void returnNegativeFailed(String pw) {

    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction packedTransaction) {
        // Step after signing: the packed transaction is broadcast as received, with true passed as
        // the second argument.
        transferPresenter.broadcastTransaction(packedTransaction, true);
    }

    @Override
    public void returnCpuAndNet(GetAccountResponse response) {
        // A null response leaves the screen unchanged.
        if (response != null) {
            // Views are touched only inside this runnable on the UI thread, so the response may be
            // delivered from any thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //更新Staked数量
                    TotalResources resources = response.getTotal_resources();
                    // Without total_resources both staked totals show 0.0000 ENU; otherwise the
                    // weight strings are shown exactly as received.
                    if (resources != null) {
                        String cpu = resources.getCpu_weight();
                        String net = resources.getNet_weight();
                        mEosNetStakedTv.setText(String.format(getString(R.string.eos_resource_net_staked_total), net));
                        mEosCpuStakedTv.setText(String.format(getString(R.string.eos_resource_cpu_staked_total), cpu));
                    } else {
                        mEosNetStakedTv.setText(String.format(getString(R.string.eos_resource_net_staked_total), "0.0000 ENU"));
                        mEosCpuStakedTv.setText(String.format(getString(R.string.eos_resource_cpu_staked_total), "0.0000 ENU"));
                    }
                    //更新CPU
                    CpuLimit limit = response.getCpu_limit();
                    if (limit != null) {
                        long max = limit.getMax();
                        long used = limit.getUsed();
                        // CPU figures are in microseconds, as the unit labels show. Dividing by
                        // 1000, 1,000,000, 60,000,000 and 3,600,000,000 gives ms, sec, min and hr,
                        // each truncated to two decimals.
                        cpuMaxText = new BigDecimal(max).divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_DOWN).toPlainString();
                        cpuUsedText = new BigDecimal(used).divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_DOWN).toPlainString();
                        // The largest unit whose threshold is strictly exceeded is chosen. For
                        // example, used 2,500,000 gives 2.50 sec, 1500 gives 1.50 ms, and exactly
                        // 1000 stays 1000 us.
                        if (used > 3600000000L) {
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + new BigDecimal(used).divide(new BigDecimal("3600000000"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " hr");
                        } else if (used > 60000000L) {
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + new BigDecimal(used).divide(new BigDecimal("60000000"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " min");
                        } else if (used > 1000000L) {
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + new BigDecimal(used).divide(new BigDecimal("1000000"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " sec");
                        } else if (used > 1000) {
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + cpuUsedText + " ms");
                        } else {
                            mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + used + " us");
                        }
                        // Same unit choice for the limit. The extra setScale on the hr branch
                        // keeps the two decimals that the divide already set.
                        if (max > 3600000000L) {
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(max).divide(new BigDecimal("3600000000"), 2, BigDecimal.ROUND_DOWN).setScale(2, BigDecimal.ROUND_DOWN).toPlainString() + " hr");
                        } else if (max > 60000000L) {
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(max).divide(new BigDecimal("60000000"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " min");
                        } else if (max > 1000000L) {
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(max).divide(new BigDecimal("1000000"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " sec");
                        } else if (max > 1000) {
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + cpuMaxText + " ms");
                        } else {
                            mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + max + " us");
                        }

                        // The bar gets the raw microsecond counts, not the converted text, and is
                        // then redrawn.
                        mEosCpuRpb.setMax(max);
                        mEosCpuRpb.setProgress(used);
                        mEosCpuRpb.postInvalidate();
                    }
                    //更新BALANCE
                    DelegatedBand band = response.getSelf_delegated_bandwidth();
                    // Self-staked weights arrive with an " ENU" suffix. The unit is stripped so
                    // the refund checks and showRefundBalances can parse them; without this
                    // object, the previous values stay.
                    if (band != null) {
                        String net = band.getNet_weight();
                        netWeight = net.replace(" ENU", "");
                        String cpu = band.getCpu_weight();
                        cpuWeight = cpu.replace(" ENU", "");
                    }
                    // The liquid balance is refreshed on every response, then the asset texts of
                    // the current mode are redrawn with the new values.
                    eosBalance = response.getEosBalance();
                    if (isStakeMode) {
                        showStakeBalance();
                    } else {
                        showRefundBalances();
                    }
                    //更新NET
                    NetLimit limit1 = response.getNet_limit();
                    if (limit1 != null) {
                        long max = limit1.getMax();
                        long used = limit1.getUsed();
                        // NET figures are bytes shown in binary units, 1024 per step, with
                        // thresholds compared by >=, so exactly 1024 bytes shows 1.00 KB. For
                        // example, used 1536 gives 1.50 KB and max 3,145,728 gives 3.00 MB.
                        netMaxText = new BigDecimal(max).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();
                        netUsedText = new BigDecimal(used).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();
                        if (used >= 1099511627776L) {
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(used).divide(new BigDecimal("1099511627776"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
                        } else if (used >= 1073741824L) {
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(used).divide(new BigDecimal("1073741824"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
                        } else if (used >= 1048576L) {
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(used).divide(new BigDecimal("1048576"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
                        } else if (used >= 1024L) {
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + netUsedText + " KB");
                        } else {
                            mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + used + " bytes");
                        }
                        // Same unit selection for the limit text, using the same >= thresholds.
                        if (max >= 1099511627776L) {
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(max).divide(new BigDecimal("1099511627776"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
                        } else if (max >= 1073741824L) {
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(max).divide(new BigDecimal("1073741824"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
                        } else if (max >= 1048576L) {
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(max).divide(new BigDecimal("1048576"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
                        } else if (max >= 1024L) {
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + netMaxText + " KB");
                        } else {
                            mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + max + " bytes");
                        }
                        // Raw byte counts drive the bar, which is then redrawn.
                        mEosNetRpb.setMax(max);
                        mEosNetRpb.setProgress(used);
                        mEosNetRpb.postInvalidate();
                    }
                }
            });
        }
    }

    /**
     * Refund mode shows each resource's own staked amount, truncated to four decimals; for
     * example, netWeight "12.3" shows as 12.3000.
     */
    private void showRefundBalances() {
        mEosNetAssetTv.setVisibility(View.VISIBLE);
        mEosNetAssetTv.setText(String.format(getString(R.string.enu_resource_eos_balance), new BigDecimal(netWeight).setScale(4, BigDecimal.ROUND_DOWN)));
        mEosAssetTv.setText(String.format(getString(R.string.enu_resource_eos_balance), new BigDecimal(cpuWeight).setScale(4, BigDecimal.ROUND_DOWN)));
    }

    /**
     * Stake mode hides the NET amount line and shows the single liquid balance under CPU, since
     * staking either resource draws on the same balance.
     */
    private void showStakeBalance() {
        mEosNetAssetTv.setVisibility(View.GONE);
        mEosAssetTv.setText(String.format(getString(R.string.enu_resource_eos_balance), new BigDecimal(eosBalance).setScale(4, BigDecimal.ROUND_DOWN)));
    }
}
