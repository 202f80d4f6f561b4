/*
 * Shows a confirmation screen for a token transfer described by the TransactionExtra in the
 * launching intent, and sends the transfer once a payment password is obtained. initInjector fills
 * and attaches both presenters, and initViews fills the sender, amount and recipient views and
 * wires the confirm button. The button gets the password from PayPasswordManager, or from a dialog
 * when none is stored, then calls the transfer presenter. The presenter answers through
 * onSendTokenError or openTransferSuccessActivity, and the latter logs an analytics event, opens
 * the success screen and finishes this one. onDestroy detaches both presenters.
 */
package com.melnetix.module.ont.ui.confirmtransfer;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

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
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ont.OntTransactionRecord;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.ont.ui.base.BaseOntActivity;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.transfer.ont.OntTransferContract;
import app.transfer.ont.OntTransferPresenterImpl;
import app.remote.api.PayPasswordManager;
import v.app.module.ont.R;
import v.app.module.ont.R2;
import com.jakewharton.rxbinding.view.RxView;

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/ont/ontConfirmTransferPath")
public class OntConfirmTransferActivity extends BaseOntActivity implements OntTransferContract.OntTransferView , AnalyticsContract.AnalyticsView{

    /**
     * Filled by OntConfirmTransferActivityMembersInjector during initInjector; attached there and
     * detached in onDestroy.
     */
    @Inject
    OntTransferPresenterImpl<OntTransferContract.OntTransferView> transferPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;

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
    AppCompatTextView mConfirmTransferOngTv;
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
    @BindView(R2.id.confirm_transfer_gas_ll)
    LinearLayout mOngLayout;

    /**
     * Read from the "TRANSFERINFO" intent extra and null when that extra is absent; in that case
     * the views keep their layout defaults and the button does nothing. After a successful send it
     * is updated and handed on to the success screen.
     */
    private TransactionExtra transactionExtra;
    /**
     * Read from "TOKENMARKETBEAN" and passed unchanged to every sendTokenTransfer call, so it may
     * be null.
     */
    private TokenMarketBean  tokenMarketBean;

    @Override
    public int getLayoutId() {
        return R.layout.ont_activity_confirmtransfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        getOntActivityComponent().injectOntConfirmTransferActivity(this);
        // Attaching comes after injection, because the presenter fields are null until the
        // injector call above fills them.
        transferPresenter.attachView(this);
        appLogPresenter.attachView(this);
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);

        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");

        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");

        // The views are filled only when the extra exists and has a non-empty alias; the button
        // below is wired in every case.
        if (transactionExtra != null && !TextUtils.isEmpty(transactionExtra.getAlias())) {
            Glide.with(this).load(transactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
            mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
            mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            Glide.with(this).load(transactionExtra.getTokenLogo()).placeholder(R.mipmap.ont_logo).into(mConfirmTransferTokenLogoIv);
            // An empty value is shown as zero, e.g. "" becomes new BigDecimal("0"); a value that
            // is not a number makes BigDecimal throw NumberFormatException.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue())?"0": transactionExtra.getValue())));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());

            mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            // The contact image is preferred; the head image is used only when the contact image
            // is empty, and the default portrait covers a failed load.
            String toHeadImg = TextUtils.isEmpty(transactionExtra.getToContactImg())?
                    transactionExtra.getToHeadeImg():transactionExtra.getToContactImg();
            Glide.with(this).load(toHeadImg)
                    .error(R.mipmap.portrait_default).dontAnimate().into(mConfirmTransferToheaderimgIv);
            // An empty recipient name hides both the name and the badge; otherwise the badge shows
            // only when isKyc is true.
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
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // quick double tap starts only one password check and one transfer.
        RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A missing extra leaves nothing to send, so the click is ignored.
                        if (transactionExtra == null) {
                            return;
                        }
                        // The current wallet supplies the blockchain and wallet type that, with
                        // the sender address, select which stored password is checked.
                        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                        PayPasswordManager.getInstance()
                                .verifyPassword(OntConfirmTransferActivity.this, wallet.getBlockchain(), transactionExtra.getFrom(), wallet.getWalletType(), new PayPasswordManager.PasswordCallback() {
                                    @Override
                                    public void onNoPassword() {
                                        // With no stored password, askPasswordAndTransfer asks through a
                                        // dialog. The text returned there is used as the password.
                                        askPasswordAndTransfer();
                                    }

                                    @Override
                                    public void onError3(String error) {
                                        // Password lookup errors go to the same onError display as
                                        // transfer failures.
                                        onError(error);
                                    }

                                    @Override
                                    public void onPassword(String pp) {
                                        // Only this path and the dialog in askPasswordAndTransfer start the
                                        // transfer, each with the password it obtained.
                                        transferPresenter.sendTokenTransfer(transactionExtra, pp, tokenMarketBean);

                                    }
                                });

                    }
                });

    }

    /**
     * Does nothing when there is no extra. Otherwise a message resource from the dialog is shown
     * as an error, while a message string is sent on as the password.
     */
    private void askPasswordAndTransfer() {
        if (transactionExtra != null) {
            DialogUtils.showCurrentWalletDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int res) {
                    onError(res);
                }

                @Override
                public void showMessage(String message) {
                    transferPresenter.sendTokenTransfer(transactionExtra, message, tokenMarketBean);
                }
            });
        }
    }

    @Override
    public void onSendTokenError() {
        // Every send failure shows the same generic fail text.
        onError(R.string.transfer_status_fail);
    }

    @Override
    public void openTransferSuccessActivity(OntTransactionRecord transactionRecord) {
        // The record's hash, alias, addresses, contract address and getData value overwrite the
        // extra, so the success screen shows what was actually sent; getData fills the timestamp.
        if (transactionExtra != null) {
            transactionExtra.setHash(transactionRecord.getHash());
            transactionExtra.setAlias(transactionRecord.getAlias());
            transactionExtra.setFrom(transactionRecord.getFrom());
            transactionExtra.setTo(transactionRecord.getTo());
            transactionExtra.setContractAddress(transactionRecord.getContractAddress());
            transactionExtra.setTimeStamp(transactionRecord.getData());
            jumpTransferSuccessActivity(transactionExtra);
        } else {
            // Without an extra the success screen has nothing to show, so a failure is reported
            // instead.
            onError(R.string.transfer_status_fail);
        }

    }

    private void jumpTransferSuccessActivity(TransactionExtra extra) {
        // Logs a TRANSFER event carrying the sender, hash, recipient, alias and contract address
        // of the sent transaction.
        AppLog appLog = new AppLog(AppLogEvent.TRANSFER.getEvent(),
                new AppLogParams(5,extra.getFrom(), extra.getHash(), extra.getTo(), extra.getAlias(),extra.getContractAddress(), "trans"));
        appLogPresenter.uploadAppLog(appLog);
        // The updated extra goes to the success screen under the same "TRANSFERINFO" key this
        // screen read it from.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", extra)
                .navigation();
        // Finishing removes this screen, so going back cannot return to an already sent
        // confirmation.
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenters are detached after the base teardown, so they stop calling back into a
        // destroyed view.
        transferPresenter.detachView();
        appLogPresenter.detachView();
    }
}
