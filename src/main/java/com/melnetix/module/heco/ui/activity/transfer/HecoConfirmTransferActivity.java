/*
 * Shows a confirmation screen for a transfer read from the launching Intent, then hands the send
 * to a password check and a presenter. initViews fills the sender, token, amount, gas and
 * recipient views from the TransactionExtra parcel and wires the confirm button. A click calls
 * PayPasswordManager.verifyPassword with a HecoConfirmTransferCallback built on this activity.
 * askPasswordAndTransfer shows a password dialog and passes the entered text to
 * signAndSendTransfer. The view methods end the flow: returnSignHashValue closes the screen, and
 * openTransferSuccessActivity logs the transfer, routes to the success screen and posts a
 * WalletSession event.
 */
package com.melnetix.module.heco.ui.activity.transfer;

import android.content.Intent;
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
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.heco.R2;
import com.melnetix.module.heco.ui.activity.base.BaseHecoActivity;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.zalralix.transfer.ZalraLixTransferContract;
import app.zalralix.transfer.ZalraLixTransferPresenter;
import app.remote.api.PayPasswordManager;
import app.kit.core.resources.R;
import rx.android.schedulers.AndroidSchedulers;

/**
 * ARouter opens this screen by this path; callers put the transfer parcel under "TRANSFERINFO" and
 * may add the boolean "isRepeatTransfer".
 */
@Route(path = "/heco/confirmTrans")
public class HecoConfirmTransferActivity extends BaseHecoActivity implements ZalraLixTransferContract.TransferView, AnalyticsContract.AnalyticsView {

    /**
     * Signs and sends the transfer; attached in initInjector and detached in onDestroy.
     */
    @Inject
    ZalraLixTransferPresenter<ZalraLixTransferContract.TransferView> transferPresenter;

    /**
     * Uploads the TRANSFER app log once a transfer succeeds.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> logPresenter;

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
     * Null when the Intent carries no "TRANSFERINFO", in which case the views keep their layout
     * defaults and the confirm button does nothing; openTransferSuccessActivity replaces it with
     * the presenter's result.
     */
    TransactionExtra transactionExtra;
    /**
     * Passed unchanged to signAndSendTransfer; stays false when the extra is absent.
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

        // Injection must come first, because the presenters are only set once it runs and
        // attachView would fail on them before that.
        getActivityComponent().inject(this);
        transferPresenter.attachView(this);
        logPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // An Intent without the key gives false.
        repeatTransfer = intent.getBooleanExtra("isRepeatTransfer", false);
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (transactionExtra != null) {
            Glide.with(this).load(transactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
            mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
            mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            // The chain's highlight icon shows until the token logo loads.
            Glide.with(this).load(transactionExtra.getTokenLogo()).placeholder(AppDataManager.getInstance().getBlockChain().getBlcckChainIconHighlight()).into(mConfirmTransferTokenLogoIv);
            // An empty or null value is shown as "0", so "" becomes BigDecimal("0") before
            // formatting.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue())));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // When empty, the money view keeps whatever text the layout gives it.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney()))
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            mConfirmTransferGasTv.setText(TextUtils.isEmpty(transactionExtra.getAboutGasUsed()) ? "0" : transactionExtra.getAboutGasUsed());
            // A contact image wins over the plain head image; if the load fails the default
            // portrait is shown.
            Glide.with(this).load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R.drawable.portrait_default).dontAnimate().into(mConfirmTransferToheaderimgIv);
            // With no recipient name both name and badge are hidden; the badge only appears when
            // there is a name and isKyc() is true.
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

        // throttleFirst lets the first click in each 2-second window through and drops the rest,
        // so a double tap starts one password check; bindLifecycle ties the subscription to this
        // screen's lifecycle.
        RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if (transactionExtra == null) {
                        return;
                    }
                    BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                    // The check is scoped to the current wallet's blockchain and type and to the
                    // sending address.
                    PayPasswordManager.getInstance().
                            verifyPassword(HecoConfirmTransferActivity.this,
                                    wallet.getBlockchain(),
                                    transactionExtra.getFrom(),
                                    wallet.getWalletType(),
                                    new HecoConfirmTransferCallback(HecoConfirmTransferActivity.this));
                });
    }


    /**
     * Asks for a password, then signs and sends the transfer.
     */
    final void askPasswordAndTransfer() {
        // With no transfer loaded no dialog is shown.
        if (transactionExtra != null) {
            DialogUtils.showPasswordDialog(HecoConfirmTransferActivity.this, new MessageCallback() {
                @Override
                public void showMessageRes(int stringId) {
                    // Dialog errors arrive as string resources and go to the activity's onError.
                    HecoConfirmTransferActivity.this.onError(stringId);
                }

                @Override
                public void showMessage(String s) {
                    // The text the dialog returns is used as the password, sent with the transfer
                    // and the repeat flag.
                    transferPresenter.signAndSendTransfer(transactionExtra, s, repeatTransfer);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Presenters are detached before the base class tears down so they stop calling back into
        // this view.
        transferPresenter.detachView();
        logPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnSignHashValue() {

        finish();
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra) {
        // A null result is reported as a failed transfer; otherwise the returned parcel replaces
        // the stored one before moving on.
        if (transactionExtra != null) {
            this.transactionExtra = transactionExtra;
            jumpTransferSuccessActivity(this.transactionExtra);
        } else {
            onError(R.string.transfer_status_fail);
        }
    }

    private void jumpTransferSuccessActivity(TransactionExtra transactionExtra) {
        // The log records chain type, sender, hash, recipient, alias and contract address, tagged
        // "trans".
        logPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), new AppLogParams(AppDataManager.getInstance().getBlockChain().getBlockChainType(),
                transactionExtra.getFrom(), transactionExtra.getHash(), transactionExtra.getTo(), transactionExtra.getAlias(), transactionExtra.getContractAddress(), "trans")));
        // The success screen receives the parcel under the same "TRANSFERINFO" key this screen
        // reads.
        ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        finish();
        // finish() does not stop this method, so the event is still posted after the screen is
        // asked to close.
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }

}
