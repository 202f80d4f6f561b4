/*
 * Shows a confirmation screen for an outgoing transfer and, once the user confirms, sends it
 * through the injected transfer presenter. The transfer details arrive as a parcel under the
 * "TRANSFERINFO" extra. They are held in one field that the click handler, the password callbacks
 * and the success path all read. A click first asks PayPasswordManager to verify the current
 * wallet, and the password then comes either from that manager or from the wallet dialog. Both
 * routes end in transferPresenter.transfer, and on a non-null result the activity logs the event,
 * opens the success screen and finishes.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import android.text.TextUtils;
import android.view.View;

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
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.eth.ui.activity.base.BaseEthActivity;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import wallet.eth.transfer.EthTransferPresenter;
import wallet.eth.transfer.SwapContract;
import app.remote.api.PayPasswordManager;
import app.wallet.AppDataManager;
import lib.wallet.core.resources.R;
import com.jakewharton.rxbinding.view.RxView;

@Route(path = "/eth/confirmTrans")
public class EthConfirmTransferActivity extends BaseEthActivity implements SwapContract.SwapView, AnalyticsContract.AnalyticsView {

    /**
     * Each view field below is filled by the companion binding class from the layout and set back
     * to null when it unbinds.
     */
    @BindView(2131428376)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428362)
    Toolbar mToolbar;
    @BindView(2131427603)
    AppCompatImageView mConfirmTransferFromheaderimgIv;
    @BindView(2131427604)
    AppCompatTextView mConfirmTransferFromnameTv;
    @BindView(2131427602)
    AppCompatTextView mConfirmTransferFromaddressTv;
    @BindView(2131427601)
    AppCompatTextView mConfirmTransferBalanceTv;
    @BindView(2131427607)
    AppCompatTextView mConfirmTransferMoneyTv;
    @BindView(2131427606)
    AppCompatTextView mConfirmTransferGasTv;
    @BindView(2131427611)
    CircleImageView mConfirmTransferToheaderimgIv;
    @BindView(2131427613)
    AppCompatTextView mConfirmTransferTonameIv;
    @BindView(2131427608)
    AppCompatImageView mConfirmTransferNamebadgeTv;
    @BindView(2131427610)
    AppCompatTextView mConfirmTransferToaddressIv;
    @BindView(2131427609)
    AppCompatButton mConfirmTransferNextBtn;
    @BindView(2131427612)
    AppCompatImageView mConfirmTransferTokenLogoIv;
    @BindView(2131427600)
    AppCompatTextView mConfirmTransferAliasTv;

    /**
     * Read from the launching intent in initViews and replaced by the presenter's result on
     * success; when the extra is missing it stays null, the views keep their layout defaults and
     * clicks do nothing.
     */
    private TransactionExtra transactionExtra;

    private int chainType;

    /**
     * Both presenters are filled by the Eth activity component, attached in initInjector and
     * detached in onDestroy.
     */
    @Inject
    EthTransferPresenter<SwapContract.SwapView> transferPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;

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
        // Must run before the attachView calls, because the @Inject presenter fields are null
        // until the component fills them.
        getEthActivityComponent().injectEthConfirmTransferActivity(this);
        transferPresenter.attachView(this);
        appLogPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        chainType = transferPresenter.getWalletType();
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (null != transactionExtra) {
            com.bumptech.glide.Glide.with(this)
                    .load(transactionExtra.getFromHeadImg())
                    .into(mConfirmTransferFromheaderimgIv);
            mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
            mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            com.bumptech.glide.Glide.with(this).load(transactionExtra.getTokenLogo()).placeholder(R.drawable.eth_logo).into(mConfirmTransferTokenLogoIv);
            // An empty or missing value is shown as "0" because new BigDecimal("") throws
            // NumberFormatException; a value such as "1.5" is parsed and passed to
            // formatUpToTenDecimals, while a non-numeric one would still throw.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue())));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // Without a total money string the view keeps the text the layout gives it.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney()))
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            mConfirmTransferGasTv.setText(TextUtils.isEmpty(transactionExtra.getAboutGasUsed())? "0" : transactionExtra.getAboutGasUsed());
            // The contact image wins over the recipient's head image; if the contact image is
            // empty, getToHeadeImg is loaded instead, and a failed load shows the default
            // portrait.
            com.bumptech.glide.Glide.with(this)
                    .load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R.drawable.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);

            // Name and badge are hidden together when there is no recipient name; with a name, the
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
        // throttleFirst passes the first click and drops further clicks for two seconds, so a
        // quick double tap starts only one verification.
        RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Without transfer details there is no sender address to verify, so the click
                    // is ignored.
                    if (transactionExtra == null) {
                        return;
                    }
                    verifyWalletThenConfirm();
                });
    }

    @Override
    public void onDestroy() {
        // The presenters let go of this view before the base class tears the activity down.
        transferPresenter.detachView();
        appLogPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Verifies the current wallet's blockchain and type together with the sender address; exactly
     * one of the three callbacks below decides how the transfer proceeds.
     */
    private void verifyWalletThenConfirm() {
        BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
        PayPasswordManager.getInstance().verifyPassword(this,
                bwa.getBlockchain(),
                transactionExtra.getFrom(),
                bwa.getWalletType(),
                new PayPasswordManager.PasswordCallback() {
                    @Override
                    public void onNoPassword() {
                        // No stored password, so the user is asked through the wallet dialog
                        // instead.
                        askPasswordAndTransfer();
                    }

                    @Override
                    public void onError3(String message) {
                        // Failures from the manager are shown through the activity's usual error
                        // display.
                        onError(message);
                    }

                    @Override
                    public void onPassword(String pwd) {
                        // The verified password goes straight to the presenter together with the
                        // transfer details.
                        transferPresenter.transfer(transactionExtra, pwd);
                    }
                });
    }

    // Sends the transfer with the password obtained from the wallet dialog.
    private void askPasswordAndTransfer() {
        // The dialog's string callback carries the entered password, while its resource callback
        // reports a problem.
        if (null != transactionExtra) {
            DialogUtils.showCurrentWalletDialog(EthConfirmTransferActivity.this, new MessageCallback() {
                @Override
                public void showMessageRes(int messageRes) {
                    // A resource-id message is shown as an error and no transfer is sent.
                    onError(messageRes);
                }

                @Override
                public void showMessage(String message) {
                    transferPresenter.transfer(transactionExtra, message);
                }
            });
        }
    }

    /**
     * A non-null result replaces the stored details so the log and success screen use the
     * presenter's values, such as the hash; a null result shows transfer_status_fail and the
     * activity stays open.
     */
    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra) {
        if (null != transactionExtra) {
            this.transactionExtra = transactionExtra;
            jumpTransferSuccessActivity(this.transactionExtra);
        } else {
            onError(R.string.transfer_status_fail);
        }
    }

    /**
     * The sign value is not used here; the screen simply closes.
     */
    @Override
    public void returnSignHashValue(String signValue) {
        finish();
    }

    private void jumpTransferSuccessActivity(TransactionExtra transactionExtra) {
        // The log carries sender, hash, recipient, alias and contract address from the returned
        // transfer, with the fixed tag "trans" and source "app".
        AppLogParams appLogParams = new AppLogParams(1, transactionExtra.getFrom(), transactionExtra.getHash(), transactionExtra.getTo(), transactionExtra.getAlias(), transactionExtra.getContractAddress(), "trans");
        appLogParams.setSource("app");
        appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(),appLogParams));
        // The success screen receives the same parcel under the same key this screen read it from.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .navigation();
        // finish only schedules the close, so the event post below still runs.
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }
}
