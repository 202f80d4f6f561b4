/*
 * Shows a confirmation screen for an EVM transfer read from the launching intent and carries it
 * through password checks to the success screen. The confirm button, throttled to one tap per two
 * seconds, hands the sender address and current wallet to PayPasswordManager with an
 * EvmConfirmTransferCallback. confirmTransfer opens a password dialog and passes the password, the
 * transfer and the repeat flag to EvmTransferPresenter. When the presenter reports a result
 * through openTransferSuccessActivity, the transfer is logged, the success screen opens, this
 * screen finishes and a WalletSession event is posted. Both presenters are attached in
 * initInjector and detached in onDestroy, and transactionInfo is the state they all share.
 */
package com.melnetix.module.evm.ui.activity.transfer;

import android.content.Intent;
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
import com.melnetix.module.evm.ui.activity.base.BaseEvmActivity;

import com.jakewharton.rxbinding.view.RxView;
import com.alibaba.android.arouter.launcher.ARouter;
import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import wallet.transfer.evm.EvmTransferPresenter;
import wallet.transfer.evm.TransferContract;
import app.remote.api.PayPasswordManager;
import app.wallet.core.evm.R;
import app.wallet.core.evm.R2;
import rx.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Opened through ARouter with a parcelable TransactionExtra under "TRANSFERINFO" and an optional
 * boolean "isRepeatTransfer".
 */
@Route(path = "/evm/confirmTrans")
public class EvmConfirmTransferActivity extends BaseEvmActivity implements TransferContract.TransferView,
        AnalyticsContract.AnalyticsView {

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
     * Stays null until initInjector injects it, so nothing may use it before then.
     */
    @Inject
    EvmTransferPresenter<TransferContract.TransferView> transferPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;

    /**
     * Read in initViews and replaced by the presenter's result on success. If the extra is missing
     * it stays null, and the confirm button and confirmTransfer then do nothing.
     */
    TransactionExtra transactionInfo;

    /**
     * Passed unchanged to the presenter's transfer call.
     */
    boolean isRepeatTransfer = false;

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
        // Injection must come before attachView, because both presenter fields are null until
        // inject fills them.
        getActivityComponent().inject(this);
        transferPresenter.attachView(this);
        appLogPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // Falls back to false when the extra is absent, so a first-time transfer needs no flag.
        isRepeatTransfer = intent.getBooleanExtra("isRepeatTransfer", false);
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        transactionInfo = getIntent().getParcelableExtra("TRANSFERINFO");
        if (transactionInfo != null) {
            Glide.with(this).load(transactionInfo.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
            mConfirmTransferFromnameTv.setText(transactionInfo.getFromName());
            mConfirmTransferFromaddressTv.setText(transactionInfo.getFrom());
            Glide.with(this)
                    .load(transactionInfo.getTokenLogo())
                    .placeholder(R.drawable.ic_solidity_token)
                    .into(mConfirmTransferTokenLogoIv);
            // An empty or null value becomes "0", because new BigDecimal("") would throw
            // NumberFormatException. Any other value must be a plain decimal string such as "1.5".
            String balance = transactionInfo.getValue();
            if (TextUtils.isEmpty(balance)) {
                balance = "0";
            }
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(balance) ));
            mConfirmTransferAliasTv.setText(transactionInfo.getAlias());
            // When the total is empty the text view keeps whatever the layout set.
            if (!TextUtils.isEmpty(transactionInfo.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionInfo.getTotalMoney());
            }
            // The gas estimate is shown as given, with "0" used when it is empty.
            String aboutGasUsed = transactionInfo.getAboutGasUsed();
            if (TextUtils.isEmpty(aboutGasUsed)) {
                aboutGasUsed = "0";
            }
            mConfirmTransferGasTv.setText(aboutGasUsed);

            // 接收地址的头像
            String toHeadImg = transactionInfo.getToContactImg();
            // A contact image for the recipient is preferred, and the plain recipient image is
            // used only when no contact image is set. If loading fails, portrait_default is shown.
            if (TextUtils.isEmpty(toHeadImg)) {
                toHeadImg = transactionInfo.getToHeadeImg();
            }
            Glide.with(this).load(toHeadImg).error(R.mipmap.portrait_default)
                    .dontAnimate().into(mConfirmTransferToheaderimgIv);

            // With no recipient name, both the name and the badge are hidden. With a name, the
            // badge shows only when isKyc is true.
            if (TextUtils.isEmpty(transactionInfo.getToName())) {
                mConfirmTransferTonameIv.setVisibility(View.GONE);
                mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferTonameIv.setVisibility(View.VISIBLE);
                mConfirmTransferNamebadgeTv.setVisibility(transactionInfo.isKyc() ? View.VISIBLE : View.GONE);
                mConfirmTransferTonameIv.setText(transactionInfo.getToName());
            }
            //接收地址
            mConfirmTransferToaddressIv.setText(transactionInfo.getTo());
        }

        // throttleFirst lets the first tap through and drops any tap in the next two seconds. For
        // example, taps at 0 s, 1 s and 2.5 s give two password checks, at 0 s and 2.5 s.
        RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    if (transactionInfo == null) {
                        return;
                    }
                    // Uses the currently selected wallet's chain and wallet type together with the
                    // transfer's sender address.
                    BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                    PayPasswordManager.getInstance()
                            .verifyPassword(this, bwa.getBlockchain(), transactionInfo.getFrom(), bwa.getWalletType(), new EvmConfirmTransferCallback(this));
                });
    }

    // Asks for the wallet password, then submits the transfer with it.
    final void confirmTransfer() {
        // A null transfer leaves the dialog unshown, so no password is requested.
        if (transactionInfo != null) {
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int resid) {
                    // Errors raised by the dialog go to the activity's onError as string resource
                    // ids.
                    EvmConfirmTransferActivity.this.onError(resid);
                }

                @Override
                public void showMessage(String passwd) {
                    // The entered password goes straight to the presenter and is not kept by this
                    // activity.
                    transferPresenter.transfer(transactionInfo, passwd, isRepeatTransfer);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy stops the presenters from calling back into a destroyed
        // view.
        transferPresenter.detachView();
        appLogPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionInfo) {
        // A null result counts as failure and shows transfer_status_fail. Otherwise the returned
        // transfer replaces the one from the intent, so the log and the success screen use the
        // presenter's data, including its hash.
        if (transactionInfo!=null){
            this.transactionInfo = transactionInfo;
            jumpTransferSuccessActivity(this.transactionInfo);
        }else{
            onError(R.string.transfer_status_fail);
        }
    }

    @Override
    public void returnSignHashValue() {
        finish();
    }

    /**
     * Records a TRANSFER event with the chain type, sender, hash, recipient, alias, contract
     * address and the "trans" tag. It then opens the success screen with the same TransactionExtra
     * under "TRANSFERINFO".
     */
    private void jumpTransferSuccessActivity(TransactionExtra transactionExtra) {
        //record log
        appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(),
                new AppLogParams(AppDataManager.getInstance().getBlockChain().getBlockChainType(),
                        transactionExtra.getFrom(),
                        transactionExtra.getHash(),
                        transactionExtra.getTo(),
                        transactionExtra.getAlias(),
                        transactionExtra.getContractAddress(),
                        "trans" )));

        ARouter.getInstance()
                .build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .navigation();
        // Finishing right after navigation removes this screen from the back stack.
        this.finish();

        // Posted on the default EventBus after finish, so subscribers hear of the transfer
        // whatever screen is in front.
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }
}
