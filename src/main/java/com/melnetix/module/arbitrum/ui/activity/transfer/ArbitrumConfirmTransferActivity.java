/*
 * Shows a confirmation screen for a pending transfer read as a TransactionExtra from the launching
 * intent, then drives its submission. initInjector fills and attaches the two presenters.
 * initViews fills the sender, token, amount, fee and recipient views and wires the confirm button
 * to PayPasswordManager's password check. confirmTransfer asks for the payment password and hands
 * it with the repeat flag to confirmPresenter, whose result comes back through
 * openTransferSuccessActivity or returnSignHashValue. The presenters are detached in onDestroy.
 */
package com.melnetix.module.arbitrum.ui.activity.transfer;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.melnetix.module.arbitrum.ui.activity.base.BaseArbitrumActivity;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.imageview.CircleImageView;

import app.core.modules.arbitrum.R;
import app.core.modules.arbitrum.R2;
import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import signing.zalralix.ZalraLixTransferContract;
import signing.zalralix.ZalraLixTransferPresenterImpl;
import app.remote.api.PayPasswordManager;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * ARouter launches this screen by this path. Callers pass the transfer as the "TRANSFERINFO"
 * parcelable and may pass an "isRepeatTransfer" boolean.
 */
@Route(path = "/arbitrum/confirmTrans")
public class ArbitrumConfirmTransferActivity extends BaseArbitrumActivity implements ZalraLixTransferContract.ZalraLixTransferView
        ,AnalyticsContract.AnalyticsView {

    /**
     * Receives doTransfer with the transaction, the entered password and the repeat flag, and
     * reports back through the ZalraLixTransferView callbacks below.
     */
    @Inject
    ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView> confirmPresenter;
    /**
     * Used here only to upload the transfer log in jumpTransferSuccessActivity.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> transferPresenter;

    /**
     * Set from the intent in initViews and replaced by the presenter's result in
     * openTransferSuccessActivity. While it is null, both the confirm click and confirmTransfer do
     * nothing.
     */
    TransactionExtra transactionExtra;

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
     * Read from the intent in initViews, false when absent, and passed unchanged to doTransfer.
     */
    boolean isRepeatTransfer = false;

    /**
     * 转账交易成功后跳转
     *
     * @param transactionExtra
     */
    private void jumpTransferSuccessActivity(TransactionExtra transactionExtra) {
        // 上报数据
        transferPresenter.uploadAppLog(
                new AppLog(
                        AppLogEvent.TRANSFER.getEvent(),
                        new AppLogParams(
                                AppDataManager.getInstance().getBlockChain().getBlockChainType(),
                                transactionExtra.getFrom(),
                                transactionExtra.getHash(),
                                transactionExtra.getTo(),
                                transactionExtra.getAlias(),
                                transactionExtra.getContractAddress(),
                                "trans"
                        )));


        // The success screen gets the transaction under the same "TRANSFERINFO" key this screen
        // reads its own input from. It is opened, this screen finishes, and a WalletSession(8)
        // event then goes to the default EventBus.
        ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        finish();
        EventBus.getDefault().post(new WalletSession(8));
    }

    // 输入支付密码后提交转账
    final void confirmTransfer() {
        // With no transaction, no password dialog is shown.
        if (transactionExtra != null) {
            // The dialog reports through MessageCallback. A resource id becomes an error on this
            // screen, and a string is taken as the password.
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int resId) {
                    ArbitrumConfirmTransferActivity.this.onError(resId);
                }

                @Override
                public void showMessage(String message) {
                    // isRepeatTransfer is read when the dialog returns, not when it opens.
                    confirmPresenter.doTransfer(transactionExtra, message, isRepeatTransfer);

                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        // Every R2 id bound above must exist in this shared layout, or binding fails.
        return R.layout.common_activity_confirmtransfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, since both presenters are null until
        // injectConfirmTransfer fills them.
        getActivityComponent().injectConfirmTransfer(this);
        confirmPresenter.attachView(this);
        transferPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Read before the views are filled so it is set before any confirm click can reach
        // doTransfer.
        isRepeatTransfer = getIntent().getBooleanExtra("isRepeatTransfer",false);
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        // If the extra is missing, the whole block below is skipped and the views keep their
        // layout defaults.
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (null != transactionExtra) {
            Glide.with(this)
                    .load(transactionExtra.getFromHeadImg())
                    .into(mConfirmTransferFromheaderimgIv);
            mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());//fromname
            mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom()); //fromaddress

            Glide.with(this)
                    .load(transactionExtra.getTokenLogo())
                    .placeholder(R.drawable.ic_arbitrum_token)
                    .into(mConfirmTransferTokenLogoIv);

            // An empty value is shown as 0. Otherwise the string must parse as a BigDecimal, so
            // "1.5" is formatted to at most ten decimals while a non-numeric string throws
            // NumberFormatException.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue())));

            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());

            // An empty total leaves the money view with the layout's text.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }

            // An empty gas estimate is shown as "0".
            mConfirmTransferGasTv.setText(TextUtils.isEmpty(transactionExtra.getAboutGasUsed()) ? "0" : transactionExtra.getAboutGasUsed());

            // The contact image is preferred and the recipient head image is the fallback.
            // portrait_default is shown if loading fails.
            Glide.with(this).
                    load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);

            // With no recipient name, both the name and the badge are hidden. With a name, the
            // badge appears only when isKyc is true.
            if (TextUtils.isEmpty(transactionExtra.getToName())) {
                mConfirmTransferTonameIv.setVisibility(View.GONE);
                mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferTonameIv.setVisibility(View.VISIBLE);
                mConfirmTransferNamebadgeTv.setVisibility(transactionExtra.isKyc() ? View.VISIBLE : View.GONE);
                mConfirmTransferTonameIv.setText(transactionExtra.getToName());
            }

            mConfirmTransferToaddressIv.setText(transactionExtra.getTo());
        }

        // throttleFirst lets one click through and drops further clicks for the next 2 seconds, so
        // a quick double tap starts only one password check.
        RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Guards clicks when the intent carried no transaction.
                    if (transactionExtra == null) {
                        return;
                    }
                    BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                    // Password verification uses the current wallet's blockchain and type plus the
                    // sender address. The outcome goes to a ConfirmTransferCallback holding this
                    // activity.
                    PayPasswordManager.getInstance().verifyPassword(this, bwa.getBlockchain(), transactionExtra.getFrom(),bwa.getWalletType(), new ConfirmTransferCallback(this));
                });
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy so the presenters stop referring to this view.
        confirmPresenter.detachView();
        transferPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra) {
        // A null result is shown as transfer_status_fail and the screen stays open.
        if (transactionExtra != null) {
            // The returned transaction replaces the intent's one, so the log and the success
            // screen use the presenter's values such as the hash.
            this.transactionExtra = transactionExtra;
            jumpTransferSuccessActivity(this.transactionExtra);
        } else {
            onError(R.string.transfer_status_fail);
        }


    }

    @Override
    public void returnSignHashValue() {
        // Closes the screen without opening the success screen or uploading a log.
        finish();
    }

}
