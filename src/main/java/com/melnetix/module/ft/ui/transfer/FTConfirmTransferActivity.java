/*
 * Shows a confirmation screen for a transfer described by a TransactionExtra read from the intent
 * extra "TRANSFERINFO". It fills in the sender, amount, gas and recipient views, then asks the
 * transfer presenter for the sender's nonce, which returnNonce writes back onto the same
 * TransactionExtra. Tapping next checks the current wallet's pay password through
 * PayPasswordManager, falls back to a password dialog when none is stored, and hands the extra and
 * password to transferPresenter.transfer. On success the presenter calls
 * openTransferSuccessActivity, which logs an app event, opens the success screen, finishes and
 * posts a WalletSession event.
 */
package com.melnetix.module.ft.ui.transfer;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.ft.ui.base.BaseFTActivity;

import app.remote.api.PayPasswordManager;
import app.callback.MessageCallback;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.ft.transfer.TransferContract;
import app.ft.transfer.TransferPresenterImpl;
import app.wallet.AppDataManager;
import app.core.module.ft.R;
import app.core.module.ft.R2;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * ARouter opens this screen by this path, and callers are expected to put the transaction under
 * the "TRANSFERINFO" key read in initViews.
 */
@Route(path = "/ft/confirmTrans")
public class FTConfirmTransferActivity extends BaseFTActivity
        implements TransferContract.TransferView, AnalyticsContract.AnalyticsView {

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
     * Attached to this activity in initInjector and detached in onDestroy. It sends nonce,
     * transfer and sign results back through the TransferView callbacks below.
     */
    @Inject
    TransferPresenterImpl<TransferContract.TransferView> transferPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> confirmPresenter;


    /**
     * Starts as the intent's parcelable and may be replaced by openTransferSuccessActivity.
     * returnNonce writes into it, so it must be non-null by the time the nonce comes back.
     */
    private TransactionExtra transactionExtra;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_confirmtransfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * inject(this) must come first, because both presenter fields are null until the component
     * fills them and attachView would fail on them.
     */
    @Override
    public void initInjector() {
        getFTActivityComponent().inject(this);
        transferPresenter.attachView(this);
        confirmPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        // Null when the intent carries no such extra. In that case every view below keeps its
        // layout default.
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (transactionExtra != null) {
            Glide.with(this)
                    .load(transactionExtra.getFromHeadImg())
                    .into(mConfirmTransferFromheaderimgIv);
            mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
            mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            Glide.with(this)
                    .load(transactionExtra.getTokenLogo())
                    .placeholder(R.mipmap.eth_logo)
                    .into(mConfirmTransferTokenLogoIv);
            // An empty value is shown as "0", because new BigDecimal("") throws
            // NumberFormatException. For example, "" becomes BigDecimal 0 before it is formatted.
            mConfirmTransferBalanceTv
                    .setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue())));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // When the total money is empty, the layout's own text stays in place rather than
            // being cleared.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }
            mConfirmTransferGasTv.setText(TextUtils.isEmpty(transactionExtra.getAboutGasUsed()) ? "0" : transactionExtra.getAboutGasUsed());
            // A contact image takes priority over the recipient's head image. portrait_default is
            // shown when the chosen image fails to load, and dontAnimate avoids a fade on the
            // circular view.
            Glide.with(this)
                    .load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg(): transactionExtra.getToContactImg())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);
            // With no recipient name, the name and the verification badge are both hidden. With a
            // name, the badge shows only when isKyc() is true.
            if (TextUtils.isEmpty(transactionExtra.getToName())) {
                mConfirmTransferTonameIv.setVisibility(View.GONE);
                mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferTonameIv.setVisibility(View.VISIBLE);
                mConfirmTransferNamebadgeTv
                        .setVisibility(transactionExtra.isKyc() ? View.VISIBLE : View.GONE);
                mConfirmTransferTonameIv.setText(transactionExtra.getToName());
            }
            mConfirmTransferToaddressIv.setText(transactionExtra.getTo());
        }

        // 请求nonce值
        transferPresenter.requestNonce(transactionExtra.getFrom());

        // throttleFirst lets only the first tap in each two-second window through. For example,
        // taps at 0 s, 1 s and 2.5 s start two transfer attempts, at 0 s and 2.5 s.
        com.jakewharton.rxbinding.view.RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((o) -> {
                    // Guards the case where the intent had no TransactionExtra, so the password
                    // check is never started without transaction data.
                    if (transactionExtra == null) {
                        return;
                    }
                    verifyWalletAndTransfer();
                });

    }

    /**
     * Detaching before super.onDestroy keeps presenter callbacks that arrive later from reaching a
     * destroyed view.
     */
    @Override
    public void onDestroy() {
        transferPresenter.detachView();
        confirmPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra) {
        if (transactionExtra != null) {
            this.transactionExtra = transactionExtra;
            jumpTransferSuccessActivity(this.transactionExtra);
        }else {
            onError(R.string.transfer_status_fail);
        }
    }

    @Override
    public void returnNonce(double nonce) {
        this.transactionExtra.setNonce("" + (int) nonce);
    }

    @Override
    public void returnSignHashValue(String signHashValue) {
        finish();
    }


    /**
     * Uploads the transfer log entry, opens the success screen with the same extra, finishes this
     * screen and then posts the wallet session event, in that order.
     */
    private void jumpTransferSuccessActivity(TransactionExtra transactionExtra){
        AppLogParams appLogParams = new AppLogParams(21,
                transactionExtra.getFrom(),
                transactionExtra.getHash(),
                transactionExtra.getTo(),
                transactionExtra.getAlias(),
                transactionExtra.getContractAddress(),
                "trans");
        appLogParams.setSource("app");
        confirmPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), appLogParams));
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .navigation();
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }

    /**
     * The dialog's showMessage delivers the text the user entered and forwards it to the transfer
     * as the password. showMessageRes reports an error by string resource id.
     */
    private void askPasswordAndTransfer() {
        if (transactionExtra != null) {
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int id) {
                    onError(id);
                }

                @Override
                public void showMessage(String message) {
                    transferPresenter.transfer(transactionExtra, message);
                }
            });
        }
    }

    /**
     * Checks the pay password for the sender address, using the blockchain and wallet type of the
     * wallet currently held by AppDataManager. Exactly one of the three callbacks decides what
     * happens next.
     */
    private void verifyWalletAndTransfer(){
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        PayPasswordManager.getInstance().verifyPassword(this,
            wallet.getBlockchain(),
            transactionExtra.getFrom(),
            wallet.getWalletType(),
            new PayPasswordManager.PasswordCallback() {
                @Override
                public void onNoPassword() {
                    askPasswordAndTransfer();
                }

                @Override
                public void onError3(String message) {
                    onError(message);
                }

                @Override
                public void onPassword(String password) {
                    transferPresenter.transfer(transactionExtra, password);
                }
            });
    }
}
