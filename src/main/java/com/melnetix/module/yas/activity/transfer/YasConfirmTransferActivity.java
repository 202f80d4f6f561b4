/*
 * Shows a confirmation screen for a token transfer described by a TransactionExtra parcelable
 * passed under the "TRANSFERINFO" key, then signs and broadcasts it. initViews fills the sender,
 * amount, fiat total and recipient views from that extra and wires the confirm button to a
 * permission check on the active wallet. Results come back through the view callbacks:
 * returnPermission stores a permission name, openBackUpPrivateKeyActivity builds an EosTransfer
 * and passes it with that permission to the transfer presenter, and openTransferSuccessActivity
 * records the transaction id, logs the transfer and opens the success route. Failures arrive in
 * returnErrorCallBack and are shown as a dialog.
 */
package com.melnetix.module.yas.activity.transfer;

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
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.yas.activity.base.BaseYasActivity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.wallet.core.res.R;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.transfer.eos.BackUpContract;
import app.transfer.eos.BackUpPresenter;
import app.transfer.eos.EosTransferContract;
import app.transfer.eos.EosTransferPresenter;

/**
 * Registered with ARouter under "/yas/confirmTrans"; callers must attach the TransactionExtra as
 * "TRANSFERINFO", or the transfer views keep their layout defaults and signing does nothing.
 */
@Route(path = "/yas/confirmTrans")
public class YasConfirmTransferActivity extends BaseYasActivity implements EosTransferContract.EosTransferView, AnalyticsContract.AnalyticsView, BackUpContract.BackUpView {


    /**
     * Signs and sends the transfer, and supplies the active wallet used by the permission check.
     */
    @Inject
    EosTransferPresenter<EosTransferContract.EosTransferView> transferPresenter;
    /**
     * Uploads the log event after a successful transfer.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;
    /**
     * Receives the password requirement and the permission check when the confirm button is
     * tapped.
     */
    @Inject
    BackUpPresenter<BackUpContract.BackUpView> confirmPresenter;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.confirm_transfer_fromheaderimg_iv)
    AppCompatImageView mConfirmTransferFromheaderimgIv;
    @BindView(R.id.confirm_transfer_fromname_tv)
    AppCompatTextView mConfirmTransferFromnameTv;
    @BindView(R.id.confirm_transfer_fromaddress_tv)
    AppCompatTextView mConfirmTransferFromaddressTv;
    @BindView(R.id.confirm_transfer_balance_tv)
    AppCompatTextView mConfirmTransferBalanceTv;
    @BindView(R.id.confirm_transfer_money_tv)
    AppCompatTextView mConfirmTransferMoneyTv;
    @BindView(R.id.confirm_transfer_gas_tv)
    AppCompatTextView mConfirmTransferGasTv;
    @BindView(R.id.confirm_transfer_toheaderimg_iv)
    CircleImageView mConfirmTransferToheaderimgIv;
    @BindView(R.id.confirm_transfer_toname_iv)
    AppCompatTextView mConfirmTransferTonameIv;
    @BindView(R.id.confirm_transfer_namebadge_tv)
    AppCompatImageView mConfirmTransferNamebadgeTv;
    @BindView(R.id.confirm_transfer_toaddress_iv)
    AppCompatTextView mConfirmTransferToaddressIv;
    @BindView(R.id.confirm_transfer_next_btn)
    AppCompatButton mConfirmTransferNextBtn;
    @BindView(R.id.confirm_transfer_tokenLogo_iv)
    AppCompatImageView mConfirmTransferTokenLogoIv;
    @BindView(R.id.confirm_transfer_alias_tv)
    AppCompatTextView mConfirmTransferAliasTv;

    /**
     * Read once in initViews, then changed (hash, timestamp) before it is forwarded to the success
     * screen. It is null when the intent lacks the extra, and in that case
     * openBackUpPrivateKeyActivity does nothing.
     */
    private TransactionExtra transactionExtra;
    /**
     * Permission name from the most recent returnPermission call, passed to signAndBroadcast; it
     * is still null if no permission arrived before signing.
     */
    private String permisson;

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
        // Injection must run first: the presenters are null until inject assigns them, so
        // attachView would fail if these lines were reordered.
        getYasActivityComponent().inject(this);
        transferPresenter.attachView(this);
        appLogPresenter.attachView(this);
        confirmPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);

        // If the extra is missing, every transfer view keeps its layout default and only the
        // button wiring below still runs.
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (transactionExtra != null) {
            com.bumptech.glide.Glide.with(this)
                    .load(transactionExtra.getFromHeadImg())
                    .into(mConfirmTransferFromheaderimgIv);
            // With no sender name, the address takes the name slot and the separate address line
            // is hidden, so the address is not shown twice.
            if (TextUtils.isEmpty(transactionExtra.getFromName())) {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFrom());
                mConfirmTransferFromaddressTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
                mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
                mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            }

            Drawable placeholder = androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_yas_icon);
            com.bumptech.glide.Glide.with(this)
                    .load(transactionExtra.getTokenLogo())
                    .error(placeholder)
                    .into(mConfirmTransferTokenLogoIv);

            // An empty or null value is shown as 0; a non-numeric string makes the BigDecimal
            // constructor throw.
            mConfirmTransferBalanceTv.setText(
                    NumberFormatUtils.formatFourDecimalsTruncated(
                            new BigDecimal(!TextUtils.isEmpty(transactionExtra.getValue()) ? transactionExtra.getValue() : "0")));

            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // An empty total leaves the money view's layout text unchanged.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }

            // A contact image, when set, is used instead of the recipient's own head image; failed
            // loads fall back to the default portrait.
            com.bumptech.glide.Glide.with(this)
                    .load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);

            // The verification badge appears only next to a recipient name; without a name it is
            // hidden together with the address line.
            if (TextUtils.isEmpty(transactionExtra.getToName())) {
                mConfirmTransferTonameIv.setText(transactionExtra.getTo());
                mConfirmTransferToaddressIv.setVisibility(View.GONE);
                mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferTonameIv.setText(transactionExtra.getToName());
                mConfirmTransferNamebadgeTv.setVisibility(transactionExtra.isKyc() ? View.VISIBLE : View.GONE);
                mConfirmTransferToaddressIv.setVisibility(View.VISIBLE);
                mConfirmTransferToaddressIv.setText(transactionExtra.getTo());
            }
        }

        // clicks are throttled to one per two seconds
        com.jakewharton.rxbinding.view.RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The password requirement is set again on each tap before the check,
                        // which runs on the wallet the transfer presenter reports as active.
                        confirmPresenter.setNeedsPassword(Boolean.valueOf(true));
                        confirmPresenter.checkPermission(transferPresenter.getActiveYasWallet());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Each presenter attached in initInjector is detached here, before the superclass
        // teardown.
        transferPresenter.detachView();
        appLogPresenter.detachView();
        confirmPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String password, String pwdTip) {
        if (transactionExtra != null) {
            // The amount is cut, not rounded, to the token's decimal count. Value "1.23456" with
            // getDecimal() 4 becomes "1.2345", and "1.5" becomes "1.5000". toPlainString keeps the
            // result out of exponent form before a space and getData() are appended.
            BigDecimal amount = new BigDecimal(!TextUtils.isEmpty(transactionExtra.getValue()) ? transactionExtra.getValue() : "0");
            amount = amount.setScale(transactionExtra.getDecimal(), BigDecimal.ROUND_DOWN);
            String value = amount.toPlainString();
            EosTransfer eosTransfer = new EosTransfer(transactionExtra.getFrom(), transactionExtra.getTo(), value + " " + transactionExtra.getData(),
                    transactionExtra.getNote());
            // remaining delay in seconds, never negative
            long delayTime = transactionExtra.getDelayTime() / 1000L;
            // Example: a delay time of 100000 ms is 100 s; with now at 40 s the broadcast is
            // delayed by 60 s. Any delay time at or before now gives 0.
            long now = new Date().getTime() / 1000L;
            if (delayTime > now) {
                delayTime = delayTime - now;
            } else {
                delayTime = 0L;
            }

            // The sender account is both the transfer source and the first argument to signing;
            // the password is the one handed to this callback.
            transferPresenter.signAndBroadcast(transactionExtra.getFrom(),
                    eosTransfer,
                    transactionExtra.getContractAddress(),
                    delayTime,
                    password,
                    permisson);
        }
    }

    @Override
    public void openTransferSuccessActivity(AppLogParamsTrans mAppLogParamsTrans, String txId) {
        // The transaction id is stored on the shared extra, so both the log event and the success
        // screen carry it.
        transactionExtra.setHash(txId);
        reportTransferSuccess(mAppLogParamsTrans, transactionExtra);
    }

    @Override
    public void returnErrorCallBack(String errorCode, String errorMessage) {
        // The error code becomes the dialog title and the message becomes its body.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog);
        builder.setTitle(errorCode)
                .setMessage(errorMessage);
        // Two groups of codes get a confirm button that resets the task to the main route and then
        // opens a further route ("/yas/ram" or "/yas/cpuNet") with a cancel option. Every other
        // code gets only a confirm button that dismisses the dialog.
        if ("3080001".equals(errorCode)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/yas/ram").navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else if ("3080002".equals(errorCode)
                || "3080004".equals(errorCode)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/yas/cpuNet").navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else {
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create().show();
    }

    @Override
    public void returnNegativeFailed(String message) {

    }

    @Override
    public void returnPermission(String permissionName, String msgChannelDesc) {
        // Overwrites any earlier value; the field is read when signing.
        permisson = permissionName;
    }

    /**
     * Logging needs both arguments, but navigation, finish and the event post run regardless, so a
     * null extra still reaches the success route.
     */
    private void reportTransferSuccess(AppLogParamsTrans appLogTrans, TransactionExtra transactionExtra) {
        if (appLogTrans != null && transactionExtra != null) {
            // The timestamp is epoch seconds as a string, set just before the log params are
            // built.
            transactionExtra.setTimeStamp(Long.toString(new Date().getTime() / 1000L));
            AppLogParams params = new AppLogParams(3005,
                    transactionExtra.getFrom(),
                    transactionExtra.getHash(),
                    transactionExtra.getTo(),
                    transactionExtra.getAlias(),
                    transactionExtra.getContractAddress(),
                    "trans");
            params.setTransaction(appLogTrans);
            appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), params));
        }

        // The success screen receives the same extra, now carrying the hash and, when logged, the
        // timestamp. finish then removes this confirm screen.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .navigation();
        finish();

        // Posts a WalletSession event on the default EventBus after this screen has finished.
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }
}
