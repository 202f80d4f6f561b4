/*
 * Shows a confirmation screen for an outgoing transfer, filling the sender, amount, fee and
 * recipient views from the TransactionExtra passed in the intent. A throttled tap on the next
 * button starts password verification through PayPasswordManager, and showPayPasswordDialog hands
 * the dialog's text to the transfer presenter. On a non-null result in
 * openTransferSuccessActivity, the screen logs an analytics event, routes to the success screen,
 * closes itself and posts a wallet session event. Both presenters are attached in initInjector and
 * detached in onDestroy.
 */
package com.melnetix.module.ckb.ui.activity.transfer;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.ckb.ui.activity.base.BaseCkbActivity;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;

import app.wallet.module.ckb.R;
import app.remote.api.PayPasswordManager;
import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.transfer.zalralix2.ZalraLixTransferContract;
import app.transfer.zalralix2.ZalraLixTransferPresenter;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The route path lets other screens open this activity through ARouter, supplying a TRANSFERINFO
 * parcelable and a totalBalance string.
 */
@Route(path = "/nervos/confirmTrans")
public class CkbConfirmTransferActivity extends BaseCkbActivity implements ZalraLixTransferContract.View, AnalyticsContract.AnalyticsView {

    @Inject
    ZalraLixTransferPresenter<ZalraLixTransferContract.View> transferPresenter;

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
    @BindView(R.id.confirm_transfer_toaddress_iv)
    AppCompatTextView mConfirmTransferToaddressIv;
    @BindView(R.id.confirm_transfer_next_btn)
    AppCompatButton mConfirmTransferNextBtn;
    @BindView(R.id.confirm_transfer_tokenLogo_iv)
    AppCompatImageView mConfirmTransferTokenLogoIv;
    @BindView(R.id.confirm_transfer_alias_tv)
    AppCompatTextView mConfirmTransferAliasTv;

    /**
     * Set from the intent in initViews and replaced by the presenter's result in
     * openTransferSuccessActivity. It is null when the intent lacks TRANSFERINFO, which leaves the
     * views unfilled and makes the next button do nothing.
     */
    TransactionExtra transactionExtra;

    /**
     * Raw string from the intent, passed unchanged to the presenter along with the dialog text;
     * null if the extra is absent.
     */
    String totalBalance;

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
        // Injection has to come first, because attachView is called on the injected presenters,
        // which are null until then; super.initInjector runs only after both views are attached.
        getActivityComponent().inject(this);
        transferPresenter.attachView(this);
        appLogPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        // These keys must match the ones the caller puts into the intent.
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        totalBalance = getIntent().getStringExtra("totalBalance");

        if (transactionExtra != null) {
            com.bumptech.glide.Glide.with(this).load(transactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
            mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
            mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());

            com.bumptech.glide.Glide.with(this)
                    .load(transactionExtra.getTokenLogo())
                    .placeholder(R.drawable.ic_ckb_token)
                    .into(mConfirmTransferTokenLogoIv);
            // An empty or null value becomes "0" instead of reaching BigDecimal, which throws
            // NumberFormatException on an empty string; a value such as "1.5" is parsed and
            // formatted to at most ten decimals.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(
                    new BigDecimal(!TextUtils.isEmpty(transactionExtra.getValue()) ? transactionExtra.getValue() :"0")));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // When the total is empty, the money view keeps whatever text the layout gives it.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney()))
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            mConfirmTransferGasTv.setText(!TextUtils.isEmpty(transactionExtra.getAboutGasUsed()) ?
                    transactionExtra.getAboutGasUsed() : "0");
            // The contact image wins when present, otherwise the head image is loaded; a failed
            // load shows the default portrait.
            com.bumptech.glide.Glide.with(this)
                    .load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ?
                            transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);

            // Without a recipient name, both the name and the badge are hidden; with a name, the
            // badge shows only when isKyc is true.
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

        // throttleFirst keeps only the first tap in each two-second window, so taps at 0 s, 1 s
        // and 2.5 s start verification at 0 s and 2.5 s only. bindLifecycle ties the subscription
        // to this activity's lifecycle.
        com.jakewharton.rxbinding.view.RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (transactionExtra == null) {
                        return;
                    }
                    // Blockchain and wallet type come from the currently selected wallet, while
                    // the address checked is the transfer's sender.
                    BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                    PayPasswordManager.getInstance().verifyPassword(
                            CkbConfirmTransferActivity.this, bwa.getBlockchain(),
                            transactionExtra.getFrom(), bwa.getWalletType(),
                            new ConfirmTransferCallback(this));
                });

    }

    @Override
    public void onDestroy() {
        transferPresenter.detachView();
        appLogPresenter.detachView();
        super.onDestroy();
    }

    private void jumpTransferSuccessActivity(TransactionExtra transactionExtra) {
        // The log entry records chain type, sender, hash, recipient, alias, contract address and
        // the "trans" tag; the hash comes from the presenter's result, not from the intent.
        appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(),
                new AppLogParams(AppDataManager.getInstance().getBlockChain().getBlockChainType(), transactionExtra.getFrom(),
                        transactionExtra.getHash(), transactionExtra.getTo(),
                        transactionExtra.getAlias(), transactionExtra.getContractAddress(), "trans")));
        ARouter.getInstance()
                .build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .navigation();
        // Closing after navigation takes this confirmation screen off the back stack, so going
        // back from the success screen does not return here.
        finish();
        EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra) {
        // A null result counts as a failed transfer and is reported through onError.
        if (transactionExtra != null) {
            this.transactionExtra = transactionExtra;
            jumpTransferSuccessActivity(this.transactionExtra);
        } else {
            onError(R.string.transfer_status_fail);
        }
    }

    @Override
    public void returnSignHashValue() {
        // Closes the screen without opening the success screen or logging anything.
        finish();
    }

    // Asks for the wallet password, then sends the transfer with it.
    final void showPayPasswordDialog(){
        // Does nothing when no transfer details were loaded.
        if (transactionExtra != null) {
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int resId) {
                    // Error resource ids raised by the dialog are shown through the activity's own
                    // error handler.
                    onError(resId);
                }

                @Override
                public void showMessage(String message) {
                    // The dialog's text goes to the presenter unchanged, together with the
                    // transfer details and the intent's totalBalance.
                    transferPresenter.sendZalraLixTransfer(transactionExtra, message, totalBalance);
                }
            });
        }
    }
}
