/*
 * Shows a confirmation screen for a token transfer described by a TransactionExtra from the
 * launching intent, and submits it when the user taps the next button. The tap asks signPresenter
 * to check the active wallet's permission. The presenters then report back through the View2
 * callbacks: returnPermission stores the permission, openBackUpPrivateKeyActivity builds and sends
 * the transfer with the given password, and openTransferSuccessActivity logs it and opens the
 * success screen. Failures arrive in returnErrorCallBack and are shown as a dialog. The three
 * presenters are attached in initInjector and detached in onDestroy, and transactionExtra and
 * permission are the state shared between these steps.
 */
package com.melnetix.module.enu.activity.transfer;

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
import com.melnetix.module.common.utils.DecimalFormatUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.enu.activity.base.BaseEnuActivity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.wallet.core.enu.R;
import app.wallet.core.enu.R2;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.eos.transaction.BackUpContract;
import app.eos.transaction.BackUpPresenter;
import app.eos.transaction.EosTransferContract;
import app.eos.transaction.EosTransferPresenter;

/**
 * ARouter path under which other screens open this activity; the TransactionExtra is read from the
 * intent key TRANSFERINFO, and the same key is used when forwarding it to the success screen.
 */
@Route(path = "/enu/confirmTrans")
public class EnuConfirmTransferActivity extends BaseEnuActivity implements EosTransferContract.View2, AnalyticsContract.AnalyticsView, BackUpContract.View2 {

    /**
     * Builds and sends the transfer, and supplies the account index and active wallet used when
     * the button is tapped.
     */
    @Inject
    EosTransferPresenter<EosTransferContract.View2> transferPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;
    /**
     * Checks signing permission for the active wallet when the button is tapped.
     */
    @Inject
    BackUpPresenter<BackUpContract.View2> signPresenter;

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
     * Transfer details read from the intent in initViews; null when the extra is absent, in which
     * case the screen stays unfilled and openBackUpPrivateKeyActivity sends nothing.
     */
    private TransactionExtra transactionExtra;
    //获取的权限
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
        // Injection must run first so the presenter fields are set before attachView is called on
        // them; super.initInjector runs only after all three are attached.
        getEnuActivityComponent().injectConfirmTransfer(this);
        this.transferPresenter.attachView(this);
        this.appLogPresenter.attachView(this);
        this.signPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        this.mToolbarTitleTv.setText(R.string.transaction_confirm_title);

        // Everything in the following block depends on this extra; when it is missing only the
        // title and the button handler are set up.
        this.transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (transactionExtra != null) {
            com.bumptech.glide.Glide.with(this).load(transactionExtra.getFromHeadImg()).into(this.mConfirmTransferFromheaderimgIv);
            // With no sender name the raw from value takes the name line and the separate address
            // line is hidden, so the address is not shown twice.
            if (TextUtils.isEmpty(transactionExtra.getFromName())) {
                this.mConfirmTransferFromnameTv.setText(transactionExtra.getFrom());
                this.mConfirmTransferFromaddressTv.setVisibility(View.GONE);
            } else {
                this.mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
                this.mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
                this.mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            }

            // enu_logo is the fallback shown if the token logo fails to load.
            Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.enu_logo);
            com.bumptech.glide.Glide.with(this).load(this.transactionExtra.getTokenLogo())
                    .error(drawable).into(mConfirmTransferTokenLogoIv);

            // The balance line shows the transfer value, with an empty value treated as 0; a
            // non-numeric value would make the BigDecimal constructor throw NumberFormatException.
            this.mConfirmTransferBalanceTv.setText(DecimalFormatUtils.formatAmount(new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue())?"0":transactionExtra.getValue())));
            this.mConfirmTransferAliasTv.setText(this.transactionExtra.getAlias());

            // Without a total money string the money view keeps the text it has from the layout.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                this.mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }

            // The contact image takes priority over the head image, and portrait_default is shown
            // on a load error.
            com.bumptech.glide.Glide.with(this).
                    load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ?
                            transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R.mipmap.portrait_default).dontAnimate().into(this.mConfirmTransferToheaderimgIv);
            if (TextUtils.isEmpty(transactionExtra.getToName())) {
                this.mConfirmTransferTonameIv.setText(transactionExtra.getTo());
                this.mConfirmTransferToaddressIv.setVisibility(View.GONE);
                this.mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            } else {
                this.mConfirmTransferTonameIv.setText(transactionExtra.getToName());
                // The badge can appear only when the recipient has a name and isKyc is true; the
                // nameless branch always hides it.
                this.mConfirmTransferNamebadgeTv.setVisibility(transactionExtra.isKyc() ? View.VISIBLE : View.GONE);
                this.mConfirmTransferToaddressIv.setVisibility(View.VISIBLE);
                this.mConfirmTransferToaddressIv.setText(transactionExtra.getTo());
            }
        }

        //获取权限
        com.jakewharton.rxbinding.view.RxView.clicks(this.mConfirmTransferNextBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    // Runs only for the first tap in each 2-second window because of
                    // throttleFirst, so a quick double tap does not start a second permission
                    // check.
                    @Override
                    public void call(Void aVoid) {
                        // Account index 0 turns on authentication before checkPermission; any
                        // other index uses checkPermissionAndVerify with false instead.
                        if (transferPresenter.getAccountIndex() == 0) {
                            signPresenter.setNeedsAuth(true);
                            signPresenter.checkPermission(transferPresenter.getActiveEnuWallet());
                        } else {
                            signPresenter.checkPermissionAndVerify(transferPresenter.getActiveEnuWallet(),false);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Detaches each presenter attached in initInjector before super.onDestroy runs.
        this.transferPresenter.detachView();
        this.appLogPresenter.detachView();
        this.signPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Builds the transfer from transactionExtra and hands it to transferPresenter with the given
     * password and the stored permission, which is still null if returnPermission has not run yet.
     */
    @Override
    public void openBackUpPrivateKeyActivity(String pwd,String addr) {
        if (transactionExtra != null) {
            BigDecimal bigDecimal = new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue())?"0":transactionExtra.getValue());
            // Truncates rather than rounds to the token's decimal count: value 1.23456 with
            // decimal 4 gives 1.2345; toPlainString avoids exponent form, so 1E-7 at scale 8
            // prints 0.00000010.
            bigDecimal = bigDecimal.setScale(transactionExtra.getDecimal(), BigDecimal.ROUND_DOWN);

            String tokenValueString = bigDecimal.toPlainString();
            // EosTransfer takes from, to, a quantity made of the plain number, a space and
            // getData(), and the note.
            EosTransfer eosTransfer = new EosTransfer(transactionExtra.getFrom(),
                    transactionExtra.getTo(), tokenValueString + " " + transactionExtra.getData(), transactionExtra.getNote());
            // getDelayTime is in milliseconds and is turned into seconds remaining from now: a
            // time 60 s ahead gives 60, and a time at or before now, including 0, gives 0.
            long delaySec =transactionExtra.getDelayTime()/1000;
            long nowTimeSec = new Date().getTime()/1000;
            delaySec = delaySec>nowTimeSec?delaySec-nowTimeSec:0;
            transferPresenter.transferWithDelay(transactionExtra.getFrom(), eosTransfer, transactionExtra.getContractAddress(),delaySec,pwd,permission);
        }
    }

    @Override
    public void openTransferSuccessActivity(AppLogParamsTrans transaction, String txHash) {
        // The hash is stored on transactionExtra so both the log entry and the success screen
        // carry it.
        this.transactionExtra.setHash(txHash);
        logTransferAndFinish(transaction, transactionExtra);
    }

    @Override
    public void returnErrorCallBack(String title, String desc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(title).setMessage(desc);
        // Titles 3080001, 3080002 and 3080004 get a confirm button that resets the back stack to
        // /main/Main and then opens /enu/ram or /enu/cpuNet on top, and a cancel button that just
        // dismisses; any other title gets only a confirm button that closes the dialog.
        if ("3080001".equals(title)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                // NEW_TASK with CLEAR_TASK clears this screen and the rest of the task before the
                // second route opens over the main screen.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/enu/ram").navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else if ("3080002".equals(title) || "3080004".equals(title)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/enu/cpuNet").navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else {
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create().show();
    }

    @Override
    public void returnNegativeFailed(String msg) {

    }

    @Override
    public void returnPermission(String permission, String url) {
        // Kept for the next openBackUpPrivateKeyActivity call; url is not used here.
        this.permission = permission;
    }

    /**
     * Uploads the transfer log only when both arguments are non-null, but in every case opens the
     * success screen, finishes and posts the session event.
     */
    private void logTransferAndFinish(AppLogParamsTrans transaction, TransactionExtra transactionExtra) {
        if (!(transaction == null || transactionExtra == null)) {
            // The timestamp is in seconds and is set on the same object passed to the success
            // screen, so that screen receives it too.
            transactionExtra.setTimeStamp(Long.toString(new Date().getTime() / 1000));
            AppLogParams appLogParams = new AppLogParams(11,
                    transactionExtra.getFrom(), transactionExtra.getHash(),
                    transactionExtra.getTo(), transactionExtra.getAlias(),
                    transactionExtra.getContractAddress(), "trans");
            appLogParams.setTransaction(transaction);

            appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), appLogParams));
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }
}
