/*
 * Shows a confirmation screen for an outgoing transfer and, on a throttled button press, starts
 * password verification for the sender's address. initViews reads a TransactionExtra parcelable
 * and a repeat flag from the launching intent, and fills the sender, amount, fee and recipient
 * views from it. The same object is later handed to the transfer presenter through
 * askPasswordAndTransfer. The presenter reports back through openTransferSuccessActivity, which
 * logs, routes to the success screen and finishes, or through returnSignHashValue, which only
 * finishes. Both presenters are attached in initInjector and detached in onDestroy.
 */
package com.melnetix.module.bsc.ui.activity.transfer;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.melnetix.module.bsc.R2;
import com.melnetix.module.bsc.ui.activity.base.BaseBscActivity;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import app.callback.MessageCallback;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import v.k.c.g.h.zalralix.ZalraLixTransferContract;
import v.k.c.g.h.zalralix.ZalraLixTransferPresenterImpl;
import app.remote.api.PayPasswordManager;
import app.wallet.AppDataManager;
import vendor.kit.core.res.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;

/**
 * Registered under the router path "/bsc/confirmTrans", and it implements both view contracts so
 * each presenter can call back into it.
 */
@Route(path = "/bsc/confirmTrans")
public class BscConfirmTransferActivity extends BaseBscActivity implements ZalraLixTransferContract.ZalraLixTransferView, AnalyticsContract.AnalyticsView {

    /**
     * Null until getActivityComponent() injects it in initInjector, so nothing may touch it before
     * that call.
     */
    @Inject
    ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView> presenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> analyticsPresenter;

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
     * Set from the "TRANSFERINFO" extra in initViews and replaced by the presenter's result on
     * success; if it is null, the views stay unfilled and button clicks do nothing.
     */
    TransactionExtra transactionExtra;
    /**
     * Read from the "isRepeatTransfer" extra (false when absent) and passed unchanged to
     * presenter.transfer.
     */
    boolean repeatTransfer = false;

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
        // Injection has to come before attachView, because both presenter fields are null until
        // the component fills them.
        getActivityComponent().injectBscConfirmTransferActivity(this);
        presenter.attachView(this);
        analyticsPresenter.attachView(this);
        super.initInjector();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews() {

        repeatTransfer = getIntent().getBooleanExtra("isRepeatTransfer", false);

        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (transactionExtra != null) {
            //交易人信息
            Glide.with(this).load(transactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
            mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
            mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            //交易金额信息
            Glide.with(this).load(transactionExtra.getTokenLogo()).placeholder(R.drawable.bnb_logo).into(mConfirmTransferTokenLogoIv);
            // An empty or null value is replaced by "0" so the BigDecimal constructor gets a
            // parsable string; for example, "" displays as a formatted zero.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue())));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // When no total is supplied, the money view keeps whatever text the layout gave it.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }
            // A missing fee estimate is shown as "0" rather than left blank.
            mConfirmTransferGasTv.setText(TextUtils.isEmpty(transactionExtra.getAboutGasUsed()) ? "0" : transactionExtra.getAboutGasUsed());
            //交易接收人信息
            Glide.with(this).load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);
            // The name and badge are hidden together when there is no name; the badge is shown
            // only when a name exists and isKyc() returns true.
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

        // throttleFirst passes only the first click in each 2-second window, so a double tap
        // starts a single verification, and the handler then runs on the main thread.
        RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    // Without transfer data there is no sender address to verify, so the click is
                    // dropped.
                    if (transactionExtra == null) {
                        return;
                    }
                    // The current wallet supplies the chain and the wallet type, the sender
                    // address comes from the transfer data, and the callback is given this
                    // activity.
                    BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                    PayPasswordManager.getInstance().verifyPassword(this,
                            bwa.getBlockchain(),
                            transactionExtra.getFrom(),
                            bwa.getWalletType(),
                            new BscConfirmTransferCallback(this));
                });
    }

    // Shows the dialog and submits the transfer with the text it returns
    final void askPasswordAndTransfer() {
        // Does nothing when no transfer data was loaded.
        if (transactionExtra != null) {
            DialogUtils.showCurrentWalletDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int resId) {
                    // A message delivered as a resource id goes to onError, and no transfer is
                    // submitted.
                    onError(resId);
                }

                @Override
                public void showMessage(String message) {
                    // The string from the dialog becomes the second argument to transfer,
                    // alongside the repeat flag read at startup.
                    presenter.transfer(transactionExtra, message, repeatTransfer);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Mirrors the two attachView calls in initInjector, before the base class tears down.
        presenter.detachView();
        analyticsPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra extra) {
        // A null result is reported with transfer_status_fail. Otherwise the returned object
        // replaces the field, and its hash is what the log below records.
        if (extra != null) {
            transactionExtra = extra;
            jumpTransferSuccessActivity(transactionExtra);
        } else {
            onError(R.string.transfer_status_fail);
        }
    }

    private void jumpTransferSuccessActivity(TransactionExtra extra) {
        // Records the chain type, sender, hash, recipient, alias and contract address under the
        // TRANSFER event, with the fixed tag "trans".
        analyticsPresenter.uploadAppLog(new AppLog(
                AppLogEvent.TRANSFER.getEvent(),
                new AppLogParams(
                        AppDataManager.getInstance().getBlockChain().getBlockChainType(),
                        extra.getFrom(),
                        extra.getHash(),
                        extra.getTo(),
                        extra.getAlias(),
                        extra.getContractAddress(),
                        "trans")
        ));
        // Passes the result on under the same "TRANSFERINFO" key this screen reads its input from,
        // then finishes and posts WalletSession(8) on the default EventBus.
        ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", extra).navigation();
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public void returnSignHashValue() {
        // Closes this screen without opening the success screen or uploading a log.
        finish();
    }
}
