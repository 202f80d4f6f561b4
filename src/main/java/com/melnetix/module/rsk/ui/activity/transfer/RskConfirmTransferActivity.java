/*
 * Confirmation screen for an RSK transfer that shows a TransactionExtra read from the launching
 * intent and starts the send when its next button is tapped. initInjector injects and attaches the
 * transfer and analytics presenters, and onDestroy detaches them. initViews fills the sender,
 * amount, gas and recipient views from the extra and sets up a throttled click stream on the next
 * button that calls PayPasswordManager.verifyPassword. The transfer presenter reports back through
 * openTransferSuccessActivity, which logs the transfer, opens the success screen, finishes this
 * activity and posts a WalletSession event. showPasswordDialog is the path that passes the
 * password and gasPriceCoef to transferPresenter.transfer.
 */
package com.melnetix.module.rsk.ui.activity.transfer;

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
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.rsk.ui.activity.base.BaseRskActivity;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import transfer.zalralix.TransferContract;
import transfer.zalralix.ZalraLixTransferPresenter;
import app.remote.api.PayPasswordManager;
import app.wallet.module.rsk.R;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * ARouter path under which other screens open this confirmation activity.
 */
@Route( path = "/rsk/confirmTrans")
public class RskConfirmTransferActivity extends BaseRskActivity implements TransferContract.TransferView
        ,AnalyticsContract.AnalyticsView {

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
    @BindView(R.id.confirm_transfer_toaddress_iv)
    AppCompatTextView mConfirmTransferToaddressIv;
    @BindView(R.id.confirm_transfer_next_btn)
    AppCompatButton mConfirmTransferNextBtn;
    @BindView(R.id.confirm_transfer_tokenLogo_iv)
    AppCompatImageView mConfirmTransferTokenLogoIv;
    @BindView(R.id.confirm_transfer_alias_tv)
    AppCompatTextView mConfirmTransferAliasTv;

    /**
     * Injected in initInjector; its transfer call receives the transaction, the password and
     * gasPriceCoef, and its results come back through the TransferView methods.
     */
    @Inject
    ZalraLixTransferPresenter<TransferContract.TransferView> transferPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;



    /**
     * Set in initViews from the intent and replaced by the presenter's result in
     * openTransferSuccessActivity; null means no transfer info arrived, and the click handler and
     * showPasswordDialog then do nothing.
     */
    TransactionExtra transactionExtra;
    /**
     * Falls back to 0.0 when the intent has no "gasPriceCoef" extra; it is passed unchanged to
     * transferPresenter.transfer.
     */
    double gasPriceCoef;
    @Override
    public int getLayoutId() {
        return R.layout.common_activity_confirmtransfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection has to run first, because the presenters are null until injectConfirmTransfer
     * fills them; they are then attached before the base class's own initInjector runs.
     */
    @Override
    public void initInjector() {
        getRskActivityComponent().injectConfirmTransfer(this);
        transferPresenter.attachView(this);
        appLogPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);

        // "TRANSFERINFO" is the same key used when forwarding the transaction to the success
        // screen.
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        gasPriceCoef = getIntent().getDoubleExtra("gasPriceCoef",0.0);
        if (transactionExtra != null) {
            Glide.with(this).load(transactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
            mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
            mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());

            Glide.with(this).load(transactionExtra.getTokenLogo()).placeholder(R.drawable.rbtc_token)
                    .into(mConfirmTransferTokenLogoIv);
            // An empty value becomes "0", so an empty amount shows as formatted zero; any other
            // value must be a plain decimal string for the BigDecimal constructor to accept it.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(!TextUtils.isEmpty(transactionExtra.getValue()) ? transactionExtra.getValue() : "0")));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // When the total is empty, the money view is left untouched and keeps the layout's
            // text.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }
            mConfirmTransferGasTv.setText(!TextUtils.isEmpty(transactionExtra.getAboutGasUsed()) ? transactionExtra.getAboutGasUsed() : "0");
            // The contact image wins when present, otherwise the recipient's head image is used; a
            // failed load shows portrait_default, and dontAnimate turns off Glide's transition.
            Glide.with(this).load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R.drawable.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);
            // With no recipient name, both the name and the badge are hidden; with a name, the
            // badge shows only when isKyc() is true.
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

        // throttleFirst passes the first tap and drops any further taps for the next 2 seconds, so
        // a quick double tap starts password verification once.
        com.jakewharton.rxbinding.view.RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((itemView) -> {
                    // The extra is checked again at tap time because initViews still builds the
                    // button stream when the intent carried no transfer info.
                    if (transactionExtra == null) {
                        return;
                    }
                    BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                    // The wallet's blockchain and type come from AppDataManager's current wallet,
                    // and the sender address from the transaction; the RskConfirmTransferCallback
                    // is handed this activity.
                    PayPasswordManager.getInstance().verifyPassword(this, bwa.getBlockchain(), transactionExtra.getFrom(), bwa.getWalletType(),  new RskConfirmTransferCallback(this));
                });
    }

    /**
     * Both presenters are detached before the base class tears down, so neither keeps a view
     * reference past this activity.
     */
    @Override
    public void onDestroy() {
        transferPresenter.detachView();
        appLogPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Presenter callback after a transfer; a null result is reported through onError with
     * transfer_status_fail instead of opening the success screen.
     */
    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra) {
        if (transactionExtra != null) {
            this.transactionExtra = transactionExtra;
            jumpTransferSuccessActivity(this.transactionExtra);
        }else{
            onError(R.string.transfer_status_fail);
        }
    }

    /**
     * Presenter callback that only closes this screen.
     */
    @Override
    public void returnSignHashValue() {
        finish();
    }

    /**
     * The analytics log is uploaded before navigating; the success screen receives the transaction
     * under "TRANSFERINFO", this activity finishes, and a WalletSession built with 8 is posted on
     * the default EventBus.
     */
    private void jumpTransferSuccessActivity(TransactionExtra transactionExtra){
        //跳转交易成功
        appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(),
                new AppLogParams(
                        AppDataManager.getInstance().getBlockChain().getBlockChainType(),
                        transactionExtra.getFrom()
                        , transactionExtra.getHash()
                        , transactionExtra.getTo()
                        , transactionExtra.getAlias()
                        , transactionExtra.getContractAddress()
                        , "trans")));

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .navigation();
        finish();

        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));


    }

    // Asks for the password, then hands the transaction to the presenter
    final void showPasswordDialog() {
        // Without transaction data no dialog is shown at all.
        if (transactionExtra != null) {
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int errorCode) {
                    // A dialog error code is passed to this activity's onError.
                    RskConfirmTransferActivity.this.onError(errorCode);
                }

                @Override
                public void showMessage(String password) {
                    RskConfirmTransferActivity activity = RskConfirmTransferActivity.this;
                    // On success the dialog supplies the password, which goes with the current
                    // transaction and gasPriceCoef to the transfer presenter.
                    activity.transferPresenter.transfer(activity.transactionExtra, password, RskConfirmTransferActivity.this.gasPriceCoef);
                }
            });
        }
    }

}
