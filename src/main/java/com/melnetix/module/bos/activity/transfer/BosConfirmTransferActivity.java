/*
 * Shows a confirmation screen for a token transfer and, once the user confirms, drives the
 * transfer through three injected presenters. initViews reads a TransactionExtra parcel from the
 * intent and fills the sender, recipient, amount and token views. The confirm button asks the
 * backup presenter to check permission for the active wallet. The view callbacks below take the
 * results: returnPermission stores the permission name, and openBackUpPrivateKeyActivity receives
 * the private key and hands the built transfer to the transfer presenter. Success arrives in
 * openTransferSuccessActivity, which logs the event and moves to the success screen; errors arrive
 * in returnErrorCallBack and are shown as a dialog.
 */
package com.melnetix.module.bos.activity.transfer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.bos.activity.base.BaseBosActivity;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import v.wallet.core.common.R;
import v.wallet.core.common.R2;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.eos.wallet.BackUpContract;
import app.eos.wallet.BackUpWalletPresenter;
import app.eos.wallet.EosTransferPresenter;
import app.eos.wallet.TransferContract;

/**
 * Reached through the router path /bos/confirmTrans; implements the view side of the transfer,
 * analytics and backup contracts so each presenter can call back into it.
 */
@Route(path = "/bos/confirmTrans")
public class BosConfirmTransferActivity extends BaseBosActivity implements TransferContract.TransferView, AnalyticsContract.AnalyticsView,BackUpContract.BackUpView {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.confirm_transfer_fromheaderimg_iv)
    AppCompatImageView mConfirmTransferFromheaderimgIv;
    @BindView(R2.id.confirm_transfer_fromname_tv)
    AppCompatTextView mConfirmTransferFromnameTv;
    @BindView(R2.id.confirm_transfer_fromaddress_tv)
    AppCompatTextView mConfirmTransferFromaddressTv;
    @BindView(R2.id.confirm_transfer_balance_tv)
    AppCompatTextView mConfirmTransferBalanceTv;
    @BindView(R2.id.confirm_transfer_money_tv)
    AppCompatTextView mConfirmTransferMoneyTv;
    @BindView(R2.id.confirm_transfer_gas_tv)
    AppCompatTextView mConfirmTransferGasTv;
    @BindView(R2.id.confirm_transfer_toheaderimg_iv)
    CircleImageView mConfirmTransferToheaderimgIv;
    @BindView(R2.id.confirm_transfer_toname_iv)
    AppCompatTextView mConfirmTransferTonameIv;
    @BindView(R2.id.confirm_transfer_namebadge_tv)
    AppCompatImageView mConfirmTransferNamebadgeTv;
    @BindView(R2.id.confirm_transfer_toaddress_iv)
    AppCompatTextView mConfirmTransferToaddressIv;
    @BindView(R2.id.confirm_transfer_next_btn)
    AppCompatButton mConfirmTransferNextBtn;
    @BindView(R2.id.confirm_transfer_tokenLogo_iv)
    AppCompatImageView mConfirmTransferTokenLogoIv;
    @BindView(R2.id.confirm_transfer_alias_tv)
    AppCompatTextView mConfirmTransferAliasTv;

    /**
     * Null until initInjector runs inject; each presenter is attached to this activity there and
     * detached again in onDestroy.
     */
    @Inject
    EosTransferPresenter<TransferContract.TransferView> transferPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;
    @Inject
    BackUpWalletPresenter<BackUpContract.BackUpView> sendPresenter;

    /**
     * Parcel read in initViews; null when the intent carries no TRANSFERINFO extra, in which case
     * the views stay unfilled and openBackUpPrivateKeyActivity does nothing.
     */
    private TransactionExtra transactionExtra;
    /**
     * Set only by returnPermission and passed unchanged to transfer; it stays null if that
     * callback has not run before the key arrives.
     */
    private String permission;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_confirmtransfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first, because the presenter fields are null until inject fills them
        // and attachView would fail on them.
        getBosActivityComponent().inject(this);
        transferPresenter.attachView(this);
        appLogPresenter.attachView(this);
        sendPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);

        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (transactionExtra != null) {
            com.bumptech.glide.Glide.with(this).load(transactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
            // Without a display name the raw sender string takes the name slot and the separate
            // address line is hidden, so it is not shown twice.
            if (TextUtils.isEmpty(transactionExtra.getFromName())) {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFrom());
                mConfirmTransferFromaddressTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
                mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
                mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            }
            // Fallback drawable used when the token logo fails to load.
            Drawable eos_logo = androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.bos_logo);
            com.bumptech.glide.Glide.with(this).load(transactionExtra.getTokenLogo()).error(eos_logo).into(mConfirmTransferTokenLogoIv);

            // An empty value is shown as 0 instead of letting the BigDecimal constructor throw;
            // the number then goes through the four-decimal formatter.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal
                    (TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue())));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());

            // With no total, the money view keeps whatever text the layout gave it.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }

            // The contact image wins over the recipient's head image when it is present;
            // portrait_default is shown if loading fails.
            com.bumptech.glide.Glide.with(this).load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R.mipmap.portrait_default).dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);
            if (TextUtils.isEmpty(transactionExtra.getToName())) {
                mConfirmTransferTonameIv.setText(transactionExtra.getTo());
                mConfirmTransferToaddressIv.setVisibility(View.GONE);
                mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferTonameIv.setText(transactionExtra.getToName());
                // The badge only appears for named recipients whose extra reports isKyc.
                mConfirmTransferNamebadgeTv.setVisibility(transactionExtra.isKyc() ? View.VISIBLE : View.GONE);
                mConfirmTransferToaddressIv.setVisibility(View.VISIBLE);
                mConfirmTransferToaddressIv.setText(transactionExtra.getTo());
            }
        }

        // throttleFirst lets through only the first click in each two-second window, so a quick
        // double tap starts one permission check, not two.
        com.jakewharton.rxbinding.view.RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void event) {
                        // Network type 0 turns on the auth requirement before the check; every
                        // other type uses the two-argument overload with false.
                        if(transferPresenter.getNetworkType()==0) {
                            sendPresenter.setRequireAuth(true);
                            sendPresenter.checkPermission(transferPresenter.getActiveBosWallet());
                        }else {
                            sendPresenter.checkPermission(transferPresenter.getActiveBosWallet(),false);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The presenters drop their view reference before super runs the rest of the teardown.
        transferPresenter.detachView();
        appLogPresenter.detachView();
        sendPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnNegativeFailed(String message) {

    }

    @Override
    public void openBackUpPrivateKeyActivity(String activePrivateKey, String ownerPublicKey) {
        TransactionExtra extra = this.transactionExtra;
        if (extra != null) {
            // The amount is cut toward zero, not rounded, to the token's decimals: value 1.23456
            // with decimal 4 gives 1.2345. The extra's data string is then appended after a space
            // to form the quantity.
            String value = new BigDecimal(extra.getValue()).setScale(this.transactionExtra.getDecimal(), BigDecimal.ROUND_DOWN).toPlainString();
            EosTransfer transfer = new EosTransfer(this.transactionExtra.getFrom(), this.transactionExtra.getTo(), value
                    + " "
                    + this.transactionExtra.getData(), this.transactionExtra.getNote());
            // Seconds left until the delay time, zero once it has passed
            long delayTimeSecond = this.transactionExtra.getDelayTime() / (long) 1000;
            // Example: a delay time of 10,500,000 ms is 10,500 s; with now at 10,000 s the
            // transfer gets a 500 s delay, and any delay time at or before now gives 0.
            long nowTimeSecond = (new Date().getTime()) / (long) 1000;
            long delaySecond = delayTimeSecond > nowTimeSecond ? delayTimeSecond - nowTimeSecond : 0;
            // Sends with the key just received and the permission last stored by returnPermission.
            transferPresenter.transfer(this.transactionExtra.getFrom(), transfer, this.transactionExtra.getContractAddress(), delaySecond,activePrivateKey, permission);
        }
    }

    @Override
    public void returnPermission(String permission, String alian) {
        // The second argument is ignored; only the permission name is kept for the next transfer.
        this.permission= permission;
    }

    @Override
    public void openTransferSuccessActivity(AppLogParamsTrans transaction, String hash) {
        // The hash is written into the same extra that is later passed on to the success screen.
        transactionExtra.setHash(hash);
        finishWithTransferSuccess(transaction, transactionExtra);
    }

    @Override
    public void returnErrorCallBack(String errorCode, String message) {
        // The error code doubles as the dialog title.
        AlertDialog.Builder builder = new AlertDialog.Builder(BosConfirmTransferActivity.this, R.style.BDAlertDialog)
                .setTitle(errorCode)
                .setMessage(message);
        // For 3080001, confirming resets the task to the main screen and then opens /bos/ram on
        // top of it; cancel just closes the dialog.
        if ("3080001".equals(errorCode)) {
            builder.setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/main/Main")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation();
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/bos/ram")
                        .navigation();
            })
                    .setNegativeButton(R.string.cancle, null);
        } else if ("3080002".equals(errorCode) || "3080004".equals(errorCode)) {
            // 3080002 and 3080004 share one path, which ends on /bos/cpuNet instead.
            builder.setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/main/Main")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation();
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/bos/cpuNet")
                        .navigation();
            })
                    .setNegativeButton(R.string.cancle, null);
        } else {
            // Any other code gets a single button that only dismisses the dialog.
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create().show();
    }


    /**
     * 交易成功回调
     */

    private void finishWithTransferSuccess(AppLogParamsTrans transaction, TransactionExtra extra) {
        // The analytics upload is skipped if either argument is null, but the navigation, finish
        // and event post below still happen.
        if (transaction != null && extra != null) {
            // The timestamp is stored in whole seconds, as a string.
            extra.setTimeStamp(Long.toString(new Date().getTime() / 1000));
            AppLogParams params = new AppLogParams(10,
                    extra.getFrom(),
                    extra.getHash(),
                    extra.getTo(),
                    extra.getAlias(),
                    extra.getContractAddress(), "trans");
            params.setTransaction(transaction);
            appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), params));
        }
        // The success screen receives the extra under the same TRANSFERINFO key that this activity
        // reads it from.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", extra)
                .navigation();
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }

}
