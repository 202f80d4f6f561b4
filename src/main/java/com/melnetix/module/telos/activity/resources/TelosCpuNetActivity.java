/*
 * Lets the user stake TLOS into the account's own NET and CPU bandwidth, or unstake from it, and
 * shows current usage and limits. initViews enters stake mode and asks resourcePresenter to load
 * the account; returnCpuAndNet then fills the staked totals, balances and both progress bars. The
 * next button validates the typed amounts and calls accountPresenter.checkPermission. After that
 * the view callbacks carry the flow: openBackUpPrivateKeyActivity builds and signs the action,
 * returnSignedTransactionSuccess broadcasts it, and openTransferSuccessActivity clears the inputs
 * and reloads. The shared isStaking flag picks the validation rule, the action type and which
 * balances are shown.
 */
package com.melnetix.module.telos.activity.resources;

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
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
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
import com.app.core.telos.R;
import com.melnetix.module.telos.activity.base.BaseTelosActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

import app.eos.transfer.EosTransferPresenter2;
import app.eos.transfer.TelosTransferContract;
import app.eos.transfer.WalletBackupContract;
import app.eos.transfer.WalletBackupPresenter;

@Route(path = "/telos/cpuNet")
public class TelosCpuNetActivity extends BaseTelosActivity
        implements TelosTransferContract.View2,
        WalletBackupContract.View2,
        CpuNetContract.View2{

    @Inject
    EosTransferPresenter2<TelosTransferContract.View2> transactionPresenter;
    @Inject
    WalletBackupPresenter<WalletBackupContract.View2> accountPresenter;
    @Inject
    CpuNetPresenter<CpuNetContract.View2> resourcePresenter;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mToolbarTitleTv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.mEosRefundTv)
    AppCompatTextView mEosRefundTv;
    @BindView(R.id.mEosRefundCircleIv)
    AppCompatImageView mEosRefundCircleIv;
    @BindView(R.id.eos_refund_ll)
    LinearLayout mEosRefundLl;
    @BindView(R.id.mEosStakeTv)
    AppCompatTextView mEosStakeTv;
    @BindView(R.id.mEosStakeCircleIv)
    AppCompatImageView mEosStakeCircleIv;
    @BindView(R.id.eos_stake_ll)
    LinearLayout mEosStakeLl;
    @BindView(R.id.mNetTitleTv)
    AppCompatTextView mNetTitleTv;
    @BindView(R.id.mEosNetAssetTv)
    AppCompatTextView mEosNetAssetTv;
    @BindView(R.id.mEosNetAccountEdit)
    AppCompatEditText mEosNetAccountEdit;
    @BindView(R.id.mCpuTitleTv)
    AppCompatTextView mCpuTitleTv;
    @BindView(R.id.mEosAssetTv)
    AppCompatTextView mEosAssetTv;
    @BindView(R.id.mEosCpuAccountEdit)
    AppCompatEditText mEosCpuAccountEdit;
    @BindView(R.id.eos_next_btn)
    AppCompatButton mEosNextBtn;
    @BindView(R.id.mEosCpuStakedTv)
    AppCompatTextView mEosCpuStakedTv;
    @BindView(R.id.mEosNetStakedTv)
    AppCompatTextView mEosNetStakedTv;
    @BindView(R.id.mEosCpuAlias1Tv)
    AppCompatTextView mEosCpuAlias1Tv;
    @BindView(R.id.mEosCpuAlias2Tv)
    AppCompatTextView mEosCpuAlias2Tv;
    @BindView(R.id.mEosCpuRpb)
    RoundCornerRectPrograss mEosCpuRpb;
    @BindView(R.id.mEosNetRpb)
    RoundCornerRectPrograss mEosNetRpb;

    /**
     * True in stake mode and false in refund mode; onViewClicked and openBackUpPrivateKeyActivity
     * both branch on it, so it must match the mode the screen shows.
     */
    private boolean isStaking;
    /**
     * Starts as "active" and is replaced by returnPermission; the current value is what
     * signTransaction receives.
     */
    private String permission = "active";
    /**
     * CPU figures in milliseconds with two decimals, derived from microsecond counts in
     * returnCpuAndNet.
     */
    private String cpuMax;
    private String cpuUsed;
    /**
     * NET figures in kilobytes with two decimals, derived from byte counts in returnCpuAndNet.
     */
    private String netMax;
    private String netUsed;
    /**
     * Plain numeric strings with no unit suffix, because the validation and display code parse
     * them with BigDecimal. The "0" defaults let that parsing work before the first account load
     * arrives.
     */
    private String eosBalance = "0";
    private String netWeight = "0";
    private String cpuWeight = "0";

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
        // Injection must come first: the presenter fields stay null until injectCpuNet fills them,
        // so attachView would throw on them otherwise.
        getTelosActivityComponent().injectCpuNet(this);
        resourcePresenter.attachView(this);
        transactionPresenter.attachView(this);
        accountPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText("NET&CPU");
        mEosCpuAlias1Tv.setText("TLOS");
        mEosCpuAlias2Tv.setText("TLOS");
        // Stake mode is set before loading, so the screen first shows the default "0" balance as
        // 0.0000 until returnCpuAndNet replaces it.
        setStakeMode();
        // A single filter array is shared by both amount fields.
        InputFilter[] filters = {new DecimalInputFilter2(4)};
        mEosNetAccountEdit.setFilters(filters);
        mEosCpuAccountEdit.setFilters(filters);
        resourcePresenter.loadAccount();
    }


    @Override
    public void onDestroy() {
        // All three presenters are detached before the activity is torn down, mirroring the three
        // attachView calls in initInjector.
        resourcePresenter.detachView();
        transactionPresenter.detachView();
        accountPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R.id.eos_stake_ll, R.id.eos_refund_ll, R.id.eos_next_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.eos_stake_ll) {
            // Tapping the tab that is already active does nothing, so the typed amounts are not
            // cleared by setStakeMode or switchToRefundMode.
            if (!isStaking) {
                setStakeMode();
            }
        } else if (id == R.id.eos_refund_ll) {
            if (isStaking) {
                switchToRefundMode();
            }
        } else if (id == R.id.eos_next_btn) {
            // An empty field counts as zero. For example, net "1.5" with an empty CPU field gives
            // a total of 1.5.
            String netAmountValue = "0.00";
            if (!TextUtils.isEmpty(mEosNetAccountEdit.getText().toString())) {
                netAmountValue = mEosNetAccountEdit.getText().toString();
            }
            String cpuAmountValue = "0.00";
            if (!TextUtils.isEmpty(mEosCpuAccountEdit.getText().toString())) {
                cpuAmountValue = mEosCpuAccountEdit.getText().toString();
            }
            BigDecimal totalAmount = new BigDecimal(netAmountValue).add(new BigDecimal(cpuAmountValue));
            BigDecimal zero = new BigDecimal("0");
            // A total of zero, for example both fields empty, stops here with a toast and nothing
            // is signed.
            if (totalAmount.compareTo(zero) <= 0) {
                onToast(getString(R.string.eos_resource_ram_input_value_zero));
                return;
            }

            if (isStaking) {
                // Staking checks the combined total against the one liquid balance. For example,
                // with a balance of 2.0000, net 1.5 plus CPU 1 gives 2.5, which exceeds it and is
                // rejected.
                if (totalAmount.compareTo(new BigDecimal(eosBalance)) > 0) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            } else {
                // Refunding checks each amount separately against its own staked weight, so net 3
                // with only 2 staked on NET fails even if CPU has plenty.
                BigDecimal netAmount = new BigDecimal(netAmountValue);
                BigDecimal netBalance = new BigDecimal(netWeight);
                if (netAmount.compareTo(netBalance) > 0) {
                    onToast(getString(R.string.eos_resource_net_refund_balance_low));
                    return;
                }
                BigDecimal cpuAmount = new BigDecimal(cpuAmountValue);
                BigDecimal cpuBalance = new BigDecimal(cpuWeight);
                if (cpuAmount.compareTo(cpuBalance) > 0) {
                    onToast(getString(R.string.eos_resource_cpu_refund_balance_low));
                    return;
                }
            }

            // Nothing is signed here; signing begins later in openBackUpPrivateKeyActivity, which
            // receives the password.
            accountPresenter.checkPermission(resourcePresenter.getActiveTelosWallet());
        }
    }


    @Override
    public void openBackUpPrivateKeyActivity(String password, String dacId) {

        ArrayList<Action> actions = new ArrayList<>();

        TelosAccountBean wallet = resourcePresenter.getActiveTelosWallet();
        // Without an active wallet no action is built and nothing is signed.
        if (wallet != null) {
            String cpuAmount = "0.0000";
            if (!TextUtils.isEmpty(mEosCpuAccountEdit.getText().toString())) {
                // Amounts are truncated, not rounded, to four decimals. For example, "1.23456"
                // becomes "1.2345" and then the quantity "1.2345 TLOS".
                cpuAmount = new BigDecimal(mEosCpuAccountEdit.getText().toString()).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
            }
            String netAmount = "0.0000";
            if (!TextUtils.isEmpty(mEosNetAccountEdit.getText().toString())) {
                netAmount = new BigDecimal(mEosNetAccountEdit.getText().toString()).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
            }
            String netQuantity = netAmount + " TLOS";
            String cpuQuantity = cpuAmount + " TLOS";
            if (isStaking) {

                // The wallet's account is both sender and receiver, so the bandwidth is staked to
                // the account itself.
                EosDelegatebw eosDelegatebw = new EosDelegatebw(wallet.getAccountName(),
                        wallet.getAccountName(),
                        netQuantity,
                        cpuQuantity,
                        false);
                // The action targets the "eosio" account, and its data is the delegatebw payload
                // encoded as hex.
                Action delegate = new Action("eosio", eosDelegatebw.getActionName());
                delegate.setData(eosDelegatebw.getAsHex());

                actions.add(delegate);
            } else {

                // Unstaking uses the same self-to-self accounts and the same quantities as
                // staking; only the action type differs.
                EosUnDelegatebw eosUnDelegatebw = new EosUnDelegatebw(wallet.getAccountName(),
                        wallet.getAccountName(),
                        netQuantity,
                        cpuQuantity);

                Action delegate = new Action("eosio", eosUnDelegatebw.getActionName());
                delegate.setData(eosUnDelegatebw.getAsHex());

                actions.add(delegate);
            }
            // The signing account comes from transactionPresenter.getTelosAccount(), not from the
            // wallet used to build the action. The permission is whatever returnPermission last
            // stored, or "active" by default.
            transactionPresenter.signTransaction(transactionPresenter.getTelosAccount(), actions, password, permission);
        }
    }

    @Override
    public void openTransferSuccessActivity(String txId) {
        // An empty transaction id is ignored, which leaves the inputs and figures unchanged.
        if (!TextUtils.isEmpty(txId)) {
            onCompleted(R.string.success);


            mEosCpuAccountEdit.setText(null);
            mEosNetAccountEdit.setText(null);

            // Reloading leads back into returnCpuAndNet, which refreshes the weights and balance
            // used by the next validation.
            resourcePresenter.loadAccount();
        }
    }

    @Override
    public void returnCpuAndNet(final GetAccountResponse response) {
        // A null response is dropped, so all figures and the stored balances keep their previous
        // values.
        if (response == null) {
            return;
        }
        // The updates are posted to the UI thread, so this callback may be called from a
        // background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TotalResources totalResources = response.getTotal_resources();
                if (totalResources != null) {
                    String cpu_weight = totalResources.getCpu_weight();
                    String net_weight = totalResources.getNet_weight();
                    // The weight strings already carry their unit and are shown as given; only the
                    // fallback branch appends " TLOS".
                    mEosNetStakedTv.setText(String.format(getString(R.string.eos_resource_net_staked_total), net_weight));
                    mEosCpuStakedTv.setText(String.format(getString(R.string.eos_resource_cpu_staked_total), cpu_weight));
                }else {
                    mEosNetStakedTv.setText(String.format(getString(R.string.eos_resource_net_staked_total), "0.0000" + " TLOS"));
                    mEosCpuStakedTv.setText(String.format(getString(R.string.eos_resource_cpu_staked_total), "0.0000" + " TLOS"));
                }
                CpuLimit cpuLimit = response.getCpu_limit();
                if (cpuLimit != null) {
                    // CPU values are in microseconds
                    long max = cpuLimit.getMax();
                    long used = cpuLimit.getUsed();
                    cpuMax = new BigDecimal(max).divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_DOWN).toPlainString();
                    cpuUsed = new BigDecimal(used).divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_DOWN).toPlainString();

                    // The thresholds are in microseconds and use strict greater-than. For example,
                    // 2,500,000 us shows "2.50 sec", while exactly 1,000,000 us falls to the ms
                    // branch and shows "1000.00 ms".
                    if (used > 3600000000L) {
                        mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + new BigDecimal(used).divide(new BigDecimal(3600000000L), 2, BigDecimal.ROUND_DOWN).toPlainString() + " hr");
                    } else if (used > 60000000L) {
                        mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + new BigDecimal(used).divide(new BigDecimal(60000000L), 2, BigDecimal.ROUND_DOWN).toPlainString() + " min");
                    } else if (used > 1000000L) {
                        mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + new BigDecimal(used).divide(new BigDecimal(1000000L), 2, BigDecimal.ROUND_DOWN).toPlainString() + " sec");
                    } else if (used > 1000L) {
                        // In this branch the shared cpuUsed string is used. For example, 1500 us
                        // becomes 1.50 ms.
                        mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + cpuUsed + " ms");
                    } else {
                        mEosCpuRpb.setLeftProgressText(getString(R.string.eos_resource_used_title) + "\n" + used + " us");
                    }

                    if (max > 3600000000L) {
                        mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(max).divide(new BigDecimal(3600000000L), 2, BigDecimal.ROUND_DOWN).setScale(2, BigDecimal.ROUND_DOWN).toPlainString() + " hr");
                    } else if (max > 60000000L) {
                        mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(max).divide(new BigDecimal(60000000L), 2, BigDecimal.ROUND_DOWN).toPlainString() + " min");
                    } else if (max > 1000000L) {
                        mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(max).divide(new BigDecimal(1000000L), 2, BigDecimal.ROUND_DOWN).toPlainString() + " sec");
                    } else if (max > 1000L) {
                        mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + cpuMax + " ms");
                    } else {
                        mEosCpuRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + max + " us");
                    }

                    // The bar's max is set before its progress, and both use the raw microsecond
                    // counts rather than the scaled text.
                    mEosCpuRpb.setMax(max);
                    mEosCpuRpb.setProgress(used);
                    mEosCpuRpb.postInvalidate();
                }

                DelegatedBand delegatedBand = response.getSelf_delegated_bandwidth();
                if (delegatedBand != null) {
                    String netWeight = delegatedBand.getNet_weight();
                    // The " TLOS" suffix is removed so the weight can be parsed by BigDecimal in
                    // validation and display. Without delegated bandwidth in the response, the
                    // earlier weights are kept.
                    netWeight = netWeight.replace(" TLOS", "");
                    // The local variable shadows the field, so the qualified this is needed to
                    // store the value.
                    TelosCpuNetActivity.this.netWeight = netWeight;
                    String cpuWeight = delegatedBand.getCpu_weight();
                    cpuWeight = cpuWeight.replace(" TLOS", "");
                    TelosCpuNetActivity.this.cpuWeight = cpuWeight;
                }

                // The balance and weights are stored before the balances are redrawn, so the
                // display reflects this response. getEosBalance must give a plain number because
                // showStakeBalance parses it.
                eosBalance = response.getEosBalance();
                if (isStaking) {
                    showStakeBalance();
                } else {
                    showRefundBalances();
                }

                NetLimit netLimit = response.getNet_limit();
                if (netLimit != null) {
                    // NET values are in bytes
                    long max = netLimit.getMax();
                    long used = netLimit.getUsed();
                    netMax = new BigDecimal(max).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();
                    netUsed = new BigDecimal(used).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();

                    // NET thresholds step by powers of 1024 and use greater-than-or-equal. For
                    // example, 1536 bytes shows "1.50 KB", and exactly 1024 bytes shows "1.00 KB".
                    if (used >= 1024L * 1024 * 1024 * 1024) {
                        mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(used).divide(new BigDecimal(1024L * 1024 * 1024 * 1024), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
                    } else if (used >= 1024L * 1024 * 1024) {
                        mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(used).divide(new BigDecimal(1024L * 1024 * 1024), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
                    } else if (used >= 1024L * 1024) {
                        mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(used).divide(new BigDecimal(1024L * 1024), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
                    } else if (used >= 1024) {
                        mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + netUsed + " KB");
                    } else {
                        mEosNetRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + used + " bytes");
                    }

                    if (max >= 1024L * 1024 * 1024 * 1024) {
                        mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(max).divide(new BigDecimal(1024L * 1024 * 1024 * 1024), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
                    } else if (max >= 1024L * 1024 * 1024) {
                        mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(max).divide(new BigDecimal(1024L * 1024 * 1024), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
                    } else if (max >= 1024L * 1024) {
                        mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + new BigDecimal(max).divide(new BigDecimal(1024L * 1024), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
                    } else if (max >= 1024) {
                        mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + netMax + " KB");
                    } else {
                        mEosNetRpb.setRightProgressText(getString(R.string.eos_resource_limit_title) + "\n" + max + " bytes");
                    }

                    // As with CPU, the bar uses raw byte counts for its max and progress.
                    mEosNetRpb.setMax(max);
                    mEosNetRpb.setProgress(used);
                    mEosNetRpb.postInvalidate();
                }
            }
        });

    }

    @Override
    public void returnErrorCallBack(String errorCode, String errorInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(errorCode)
                .setMessage(errorInfo);
        // Only this error code gets a confirm action, which restarts the main screen in a cleared
        // task and then opens the "/eos/ram" route, plus a cancel button. Every other code shows a
        // plain dismissible dialog.
        if ("3080001".equals(errorCode)) {
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ARouter.getInstance()
                            .build("/main/Main")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation();
                    ARouter.getInstance()
                            .build("/eos/ram")
                            .navigation();
                }
            })
                    .setNegativeButton(R.string.cancle, null);
        }else{
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create().show();
    }

    @Override
    public void returnPermission(String permission, String dacId) {
        // The stored permission is used by the next signing call in openBackUpPrivateKeyActivity.
        this.permission = permission;
    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction packedTransaction) {
        // Signing success goes straight to broadcast; its success then reaches
        // openTransferSuccessActivity with the transaction id.
        transactionPresenter.broadcast(packedTransaction, true);
    }

    @Override
    public void returnNegativeFailed(String errorInfo) {

    }

    private void switchToRefundMode() {
        isStaking = false;

        mEosStakeTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
        mEosStakeCircleIv.setVisibility(View.INVISIBLE);

        mEosRefundTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_black));
        mEosRefundCircleIv.setVisibility(View.VISIBLE);

        mEosNextBtn.setText(R.string.eos_resource_refund);

        // The inputs are cleared so amounts typed in stake mode cannot be submitted as a refund.
        mEosNetAccountEdit.setText(null);
        mEosCpuAccountEdit.setText(null);

        mEosNetAccountEdit.setHint(R.string.eos_resource_net_refund_placeholder);
        mEosCpuAccountEdit.setHint(R.string.eos_resource_cpu_refund_placeholder);

        mCpuTitleTv.setText(R.string.eos_resource_cpu_refund);
        mNetTitleTv.setText(R.string.eos_resource_net_refund);

        showRefundBalances();
    }

    private void setStakeMode() {
        isStaking = true;

        mEosStakeTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_black));
        mEosStakeCircleIv.setVisibility(View.VISIBLE);

        mEosRefundTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
        mEosRefundCircleIv.setVisibility(View.INVISIBLE);

        mEosNextBtn.setText(R.string.eos_resource_stake);

        // The inputs are cleared when switching, for the same reason as in switchToRefundMode.
        mEosNetAccountEdit.setText(null);
        mEosCpuAccountEdit.setText(null);

        mEosNetAccountEdit.setHint(R.string.eos_resource_net_stake_placeholder);
        mEosCpuAccountEdit.setHint(R.string.eos_resource_cpu_stake_placeholder);

        mCpuTitleTv.setText(R.string.eos_resource_cpu_stake);
        mNetTitleTv.setText(R.string.eos_resource_net_stake);

        showStakeBalance();
    }

    private void showRefundBalances() {

        mEosNetAssetTv.setVisibility(View.VISIBLE);
        // Both lines show staked weights truncated to four decimals. For example, "12.345678"
        // becomes 12.3456.
        mEosNetAssetTv.setText(String.format(getString(R.string.telos_resource_eos_balance), new BigDecimal(netWeight).setScale(4, BigDecimal.ROUND_DOWN)));
        mEosAssetTv.setText(String.format(getString(R.string.telos_resource_eos_balance), new BigDecimal(cpuWeight).setScale(4, BigDecimal.ROUND_DOWN)));
    }

    private void showStakeBalance() {

        // The NET balance line is hidden because staking validates the combined total against the
        // single liquid balance, which is shown on the CPU line.
        mEosNetAssetTv.setVisibility(View.GONE);

        BigDecimal bigDecimal = new BigDecimal(eosBalance).setScale(4, BigDecimal.ROUND_DOWN);
        mEosAssetTv.setText(String.format(getString(R.string.telos_resource_eos_balance), bigDecimal));
    }
}
