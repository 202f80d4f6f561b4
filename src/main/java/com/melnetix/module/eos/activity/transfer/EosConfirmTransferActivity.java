/*
 * Shows a confirmation screen for an EOS transfer described by the TransactionExtra passed under
 * the intent key TRANSFERINFO, and submits that transfer. initViews fills the sender, amount,
 * token and recipient views. The next button asks BackUpKeyPresenter to check permission in a way
 * that depends on the transfer presenter's level. The view callbacks carry the flow on:
 * returnPermission stores the permission, and openBackUpPrivateKeyActivity builds an EosTransfer
 * and submits it with the remaining delay. On success the transfer is logged, the success screen
 * opens and this activity finishes. Error codes show a dialog that may route to a resource screen.
 */
package com.melnetix.module.eos.activity.transfer;

import android.content.Intent;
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
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferContract;
import app.eos.wallet2.EosTransferPresenter;
import app.wallet.core.res.R;
import com.jakewharton.rxbinding.view.RxView;

/**
 * Opened through ARouter at /eos/confirmTrans. Without the TRANSFERINFO extra the views stay
 * empty, and the confirm callback does nothing.
 */
@Route(path = "/eos/confirmTrans")
public class EosConfirmTransferActivity extends BaseEosActivity implements EosTransferContract.TransferView,
        AnalyticsContract.AnalyticsView, BackUpKeyContract.BackUpKeyView {

    /**
     * Submits the transfer and reports the level that decides which permission check the button
     * runs.
     */
    @Inject
    EosTransferPresenter<EosTransferContract.TransferView> confirmPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;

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
    @BindView(R.id.confirm_transfer_toaddress_iv )
    AppCompatTextView mConfirmTransferToaddressIv;
    @BindView(R.id.confirm_transfer_next_btn)
    AppCompatButton mConfirmTransferNextBtn;

    /**
     * Runs the permission check and calls back into this activity through the BackUpKeyView
     * methods.
     */
    @Inject
    BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView> walletPresenter;
    @BindView(R.id.confirm_transfer_tokenLogo_iv)
    AppCompatImageView mConfirmTransferTokenLogoIv;
    /**
     * The transfer being confirmed. It is read once in initViews and given a hash and a timestamp
     * on success. It is null when the intent lacks it.
     */
    private TransactionExtra transactionExtra;
    @BindView(R.id.confirm_transfer_alias_tv)
    AppCompatTextView mConfirmTransferAliasTv;


    /**
     * Set by returnPermission and passed to transferWithDelay as stored. It stays null if that
     * callback has not run before the transfer is built.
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
        // Injection must come first, because the presenters are null until inject fills them. All
        // three presenters are detached again in onDestroy.
        getEosActivityComponent().inject(this);
        confirmPresenter.attachView(this);
        appLogPresenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");

        if (transactionExtra != null) {
            com.bumptech.glide.Glide.with(this)
                    .load(transactionExtra.getFromHeadImg())
                    .into(mConfirmTransferFromheaderimgIv);

            // With no sender name, the address fills the name slot and the separate address line
            // is hidden.
            if (TextUtils.isEmpty(transactionExtra.getFromName())) {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFrom());
                mConfirmTransferFromaddressTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
                mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
                mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            }

            com.bumptech.glide.Glide.with(this)
                    .load(transactionExtra.getTokenLogo())
                    .placeholder(R.drawable.eos_logo)
                    .into(mConfirmTransferTokenLogoIv);

            // An empty value is shown as 0 and truncated to four decimals for display only. The
            // submitted amount later uses the token's own decimal count.
            BigDecimal value = new BigDecimal(!TextUtils.isEmpty(transactionExtra.getValue()) ? transactionExtra.getValue() : "0");
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(value));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());

            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }

            // A contact image takes precedence over the recipient's head image. If loading fails,
            // the default portrait is shown.
            com.bumptech.glide.Glide.with(this)
                    .load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg()
                            : transactionExtra.getToContactImg())
                    .error(R.drawable.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);

            // The KYC badge can appear only when a recipient name exists. With no name, the
            // address takes the name slot and both the badge and the address line are hidden.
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

        // throttleFirst accepts one click, then ignores further clicks for two seconds.
        // bindLifecycle ties the subscription to this activity's lifecycle.
        RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        int level = confirmPresenter.getLevel();
                        // Level 0 runs checkPermission with the activity context, and level 1 runs
                        // checkPermissionWithFlag with false. Any other level does nothing.
                        if(level == 0) {
                            walletPresenter.setUseActivityContext(true);
                            walletPresenter.checkPermission((BaseWalletAbstract) confirmPresenter.getActiveEosWallet());
                        }else if(level == 1) {
                            walletPresenter.checkPermissionWithFlag(confirmPresenter.getActiveEosWallet(),false);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        confirmPresenter.detachView();
        appLogPresenter.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }

    /**
     * 构造转账动作并按剩余延迟秒数提交
     */
    @Override
    public void openBackUpPrivateKeyActivity(String pwd,String tag) {
        if (transactionExtra != null) {
            // Unlike initViews, an empty value is not defaulted here. The amount is truncated to
            // the token's decimals, e.g. 1.23456 with 4 decimals gives "1.2345", which is then
            // joined with a space to getData() as the quantity.
            BigDecimal value = new BigDecimal(transactionExtra.getValue());
            String valueStr = value.setScale(transactionExtra.getDecimal(), BigDecimal.ROUND_DOWN).toPlainString();
            EosTransfer eosModule = new EosTransfer(transactionExtra.getFrom(), transactionExtra.getTo(),
                    valueStr + " " + transactionExtra.getData(), transactionExtra.getNote());

            // getDelayTime is divided by 1000 and compared with the current epoch second. For
            // example, 1090000 against a current second of 1000 gives 1090 - 1000 = 90 seconds,
            // and a time already passed gives 0.
            Long delayTime = transactionExtra.getDelayTime() / 1000;
            Long timestamp = new Date().getTime() / 1000;
            long delaySeconds = delayTime > timestamp ? delayTime - timestamp : 0;
            confirmPresenter.transferWithDelay(transactionExtra.getFrom(), eosModule, transactionExtra.getContractAddress(),
                    delaySeconds, pwd, permission);
        }
    }

    @Override
    public void openTransferSuccessActivity(AppLogParamsTrans paramsTrans, String hash) {
        // The hash is stored first, so the log entry and the success screen both receive it.
        transactionExtra.setHash(hash);
        recordTransferSuccess(paramsTrans, transactionExtra);
    }

    @Override
    public void returnErrorCallBack(String code, String message) {
        // The dialog is titled with the error code. For two groups of codes, confirming restarts
        // Main with NEW_TASK and CLEAR_TASK to reset the back stack, then opens the RAM or CPU/NET
        // screen on top of it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(code)
                .setMessage(message);
        if ("3080001".equals(code)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/main/Main")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation();
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/eos/ram")
                        .navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else if ("3080002".equals(code) || "3080004".equals(code)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/main/Main")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation();
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/eos/cpuNet")
                        .navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else {
            // Any other code shows a dialog whose confirm button only dismisses it.
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create().show();
    }

    @Override
    public void returnNegativeFailed(String msg) {

    }

    private void recordTransferSuccess(AppLogParamsTrans transaction, TransactionExtra transactionExtra) {
        // The log upload needs both objects. Navigation to the success screen, finish and the
        // WalletSession event happen even without them.
        if (transaction != null && transactionExtra != null) {
            // The timestamp is in epoch seconds, stored as a string on the extra before it is
            // passed to the success screen.
            Long timeStamp = new Date().getTime() / 1000;
            transactionExtra.setTimeStamp(Long.toString(timeStamp));
            AppLogParams appLogParams = new AppLogParams(3, transactionExtra.getFrom(), transactionExtra.getHash(),
                    transactionExtra.getTo(),transactionExtra.getAlias(), transactionExtra.getContractAddress(), "trans");
            appLogParams.setTransaction(transaction);
            AppLog appLog = new AppLog(AppLogEvent.TRANSFER.getEvent(), appLogParams);
            appLogPresenter.uploadAppLog(appLog);
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .navigation();
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public void returnPermission(String p, String tag) {
        // The tag is ignored, and only the latest permission is kept.
        permission = p;
    }
}
