/*
 * Shows a confirmation screen for a token transfer described by the TransactionExtra parcel passed
 * under "TRANSFERINFO", then sends it once the user confirms. A throttled tap on the next button
 * asks backupPresenter to check the active wallet. Its callbacks store the permission in
 * returnPermission, and openBackUpPrivateKeyActivity builds an EosTransfer action and hands it to
 * presenter.transfer with the password. The transfer presenter then calls back either
 * openTransferSuccessActivity, which records the hash, uploads a log, opens the success route and
 * finishes, or returnErrorCallBack, which shows a dialog. transactionExtra and permission are the
 * state these callbacks share.
 */
package com.melnetix.module.telos.activity.transfer;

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
import com.alibaba.android.arouter.launcher.ARouter;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.eos.transfer.EosTransferContract;
import app.eos.transfer.EosTransferPresenter;
import app.eos.transfer.WalletBackupContract;
import app.eos.transfer.WalletBackupPresenter;
import com.app.module.telos.R;
import com.app.module.telos.R2;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.telos.activity.base.BaseTelosActivity;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@Route(path = "/telos/confirmTrans")
public class TelosConfirmTransferActivity extends BaseTelosActivity implements EosTransferContract.View2, AnalyticsContract.AnalyticsView, WalletBackupContract.View2 {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar           mToolbar;

    @BindView(R2.id.confirm_transfer_fromheaderimg_iv)
    AppCompatImageView mConfirmTransferFromheaderimgIv;
    @BindView(R2.id.confirm_transfer_fromname_tv)
    AppCompatTextView  mConfirmTransferFromnameTv;
    @BindView(R2.id.confirm_transfer_fromaddress_tv)
    AppCompatTextView  mConfirmTransferFromaddressTv;
    @BindView(R2.id.confirm_transfer_balance_tv)
    AppCompatTextView  mConfirmTransferBalanceTv;
    @BindView(R2.id.confirm_transfer_money_tv)
    AppCompatTextView  mConfirmTransferMoneyTv;
    @BindView(R2.id.confirm_transfer_gas_tv)
    AppCompatTextView  mConfirmTransferGasTv;
    @BindView(R2.id.confirm_transfer_toheaderimg_iv)
    CircleImageView    mConfirmTransferToheaderimgIv;
    @BindView(R2.id.confirm_transfer_toname_iv)
    AppCompatTextView  mConfirmTransferTonameIv;
    @BindView(R2.id.confirm_transfer_namebadge_tv)
    AppCompatImageView mConfirmTransferNamebadgeTv;
    @BindView(R2.id.confirm_transfer_toaddress_iv)
    AppCompatTextView  mConfirmTransferToaddressIv;
    @BindView(R2.id.confirm_transfer_next_btn)
    AppCompatButton    mConfirmTransferNextBtn;
    @BindView(R2.id.confirm_transfer_tokenLogo_iv)
    AppCompatImageView mConfirmTransferTokenLogoIv;
    @BindView(R2.id.confirm_transfer_alias_tv)
    AppCompatTextView  mConfirmTransferAliasTv;

    /**
     * Permission string last reported by returnPermission. It stays null if that callback has not
     * run before openBackUpPrivateKeyActivity, and it is passed to presenter.transfer unchanged.
     */
    private String permission;
    /**
     * Read once in initViews from the intent. It is null when the extra is missing; the screen
     * then stays unfilled and openBackUpPrivateKeyActivity sends nothing.
     */
    private TransactionExtra transactionExtra;
    @Inject
    EosTransferPresenter<EosTransferContract.View2>    presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;// 日志打印
    @Inject
    WalletBackupPresenter<WalletBackupContract.View2> backupPresenter;// 钱包备份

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
        // Injection has to run first: the three presenter fields are only set by it, so calling
        // attachView on them before it would throw a NullPointerException.
        getTelosActivityComponent().injectConfirmTransfer(this);
        presenter.attachView(this);
        appLogPresenter.attachView(this);// 日志打印
        backupPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);

        // The same "TRANSFERINFO" key is used when this object is passed on to the success screen.
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");

        if (transactionExtra != null) {

            Glide.with(this).load(transactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);

            // Without a sender name, the address takes the name slot and the separate address line
            // is hidden, so the address is never shown twice.
            if (TextUtils.isEmpty(transactionExtra.getFromName())) {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFrom());
                mConfirmTransferFromaddressTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
                mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
                mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            }

            Glide.with(this).load(transactionExtra.getTokenLogo())
                 .placeholder(R.drawable.ic_telos_icon)
                 .into(mConfirmTransferTokenLogoIv);

            // An empty value is shown as zero and cut to four decimals by the helper. A value that
            // is not numeric makes the BigDecimal constructor throw a NumberFormatException.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(TextUtils.isEmpty(transactionExtra
                    .getValue()) ? "0" : transactionExtra.getValue())));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());

            // Without a total money string, the text view keeps whatever text the layout gave it.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }

            // A contact image takes priority over the recipient's head image. If loading fails,
            // the default portrait is shown instead.
            Glide.with(this).load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra
                    .getToContactImg()).error(R.mipmap.portrait_default).dontAnimate().into(mConfirmTransferToheaderimgIv);

            // Follows the same rule as for the sender. The badge next to the name appears only
            // when a name exists and isKyc() is true.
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

        // throttleFirst lets the first tap through and drops further taps for two seconds, so a
        // double tap starts only one backup check and one transfer.
        RxView.clicks(mConfirmTransferNextBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // 钱包备份检查
                backupPresenter.setVerifyRequired(true);
                backupPresenter.checkPermission(presenter.getActiveTelosWallet());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Presenters are detached before super.onDestroy so they stop calling back into this
        // finished activity.
        presenter.detachView();
        appLogPresenter.detachView();// 日志打印
        backupPresenter.detachView();
        super.onDestroy();
    }


    @Override
    public void returnPermission(String result, String data) {
        permission = result;
    }

    @Override
    public void openBackUpPrivateKeyActivity(String password, String keyStore) {
        if (transactionExtra != null) {
            // The value is cut to getDecimal() places with ROUND_DOWN and never rounded up. For
            // example, value "1.23456" with decimal 4 gives "1.2345", and an empty value with
            // decimal 4 gives "0.0000". The result is then joined with a space to getData() to
            // form the quantity string.
            String amount = new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue())
                    .setScale(transactionExtra.getDecimal(), BigDecimal.ROUND_DOWN)
                                                                       .toPlainString();

            EosTransfer action = new EosTransfer(
                    transactionExtra.getFrom(),
                    transactionExtra.getTo(),
                    amount + " " + transactionExtra.getData(),
                    transactionExtra.getNote()
            );
            // The delay time and now are both converted to whole seconds, and dt is the number of
            // seconds left until that moment, or 0 if it has passed. For example, a delay of
            // 1,000,060,000 ms with now at 1,000,000 s gives notbefore 1,000,060 and dt 60.
            long notbefore = transactionExtra.getDelayTime() / 1000;
            long now = new Date().getTime() / 1000;
            long dt = notbefore > now ? notbefore - now : 0;
            presenter.transfer(transactionExtra.getFrom(), action, transactionExtra.getContractAddress(), dt, password, permission);
        }
    }

    @Override
    public void returnNegativeFailed(String result) {

    }

    @Override
    public void openTransferSuccessActivity(AppLogParamsTrans logParamsTrans, String result) {
        // Stores the result as the hash on the shared transactionExtra, so it is carried into both
        // the log and the success screen.
        transactionExtra.setHash(result);
        finishTransferWithLog(logParamsTrans, transactionExtra);
    }

    @Override
    public void returnErrorCallBack(String code, String msg) {
        // The error code itself becomes the dialog title.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(code)
                .setMessage(msg);
        // For code 3080001, confirm resets the task to the main route and opens /telos/ram on top
        // of it. Codes 3080002 and 3080004 do the same but open /telos/cpuNet. Cancel only
        // dismisses the dialog, and any other code gets just a confirm button that closes it.
        if ("3080001".equals(code)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                // NEW_TASK combined with CLEAR_TASK removes the activities already in the task,
                // this screen included, before main is started.
                ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                ARouter.getInstance().build("/telos/ram").navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else if ("3080002".equals(code) || "3080004".equals(code)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                ARouter.getInstance().build("/telos/cpuNet").navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else {
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create().show();
    }

    /**
     * 完成转账，打印消息
     *
     * @param extra 交易信息
     */
    private void finishTransferWithLog(AppLogParamsTrans logTrans, TransactionExtra extra) {
        // 打印交易日志
        if (logTrans != null && extra != null) {
            // 打印交易日志
            extra.setTimeStamp(Long.toString(new Date().getTime() / 1000));
            // The log is uploaded only when both arguments are non-null, and the timestamp is set
            // in whole seconds first. The navigation, finish and event below run in every case,
            // even without a log.
            AppLogParams params = new AppLogParams(12, extra.getFrom(), extra.getHash(), extra.getTo(),
                    extra.getAlias(), extra.getContractAddress(), "trans");
            params.setTransaction(logTrans);
            appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), params));
        }
        // 转账成功 跳转转账成功
        ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", extra).navigation();
        // Runs after navigation to the success route has been requested. The WalletSession(8)
        // event is posted only after this call.
        finish();
        // 发送事件更新页面
        EventBus.getDefault().post(new WalletSession(8));
    }
}
