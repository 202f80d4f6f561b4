/*
 * Shows a confirmation screen for a pending transfer read from the launching intent, then, on a
 * throttled button press, verifies the pay password for the current wallet. Both presenters are
 * injected and attached in initInjector and detached in onDestroy. When the transfer presenter
 * reports back through openTransferSuccessActivity, a transfer log is uploaded, the success screen
 * opens with the returned transaction, this screen finishes and a session event is posted. The
 * transactionExtra field is shared across these steps: it is set from the intent and then replaced
 * by the presenter's result.
 */
package com.melnetix.module.fantom.ui.activity.transfer;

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
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.fantom.ui.activity.base.BaseFantomActivity;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.remote.api.PayPasswordManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import wallet.transfer.token.TokenTransferContract;
import wallet.transfer.token.TokenTransferPresenter;
import app.wallet.modules.fantom.R;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * ARouter path under which other modules open this screen without a direct class reference.
 */
@Route(path = "/fantom/confirmTrans")
public class FantomConfirmTransferActivity extends BaseFantomActivity implements
        TokenTransferContract.TransferView, AnalyticsContract.AnalyticsView {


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
     * Sends the transaction; it calls back into this view through openTransferSuccessActivity and
     * returnSignHashValue.
     */
    @Inject
    TokenTransferPresenter<TokenTransferContract.TransferView> transferPresenter;

    /**
     * Used here only to upload the transfer log before the success screen opens.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> signPresenter;

    /**
     * Null when the intent has no "TRANSFERINFO" extra, which leaves the views unfilled and makes
     * the next button do nothing.
     */
    TransactionExtra transactionExtra;
    /**
     * Defaults to false and is passed unchanged as the last argument of
     * transferPresenter.transfer.
     */
    boolean repeatTransfer = false;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_confirmtransfer;
    }

    @Override
    public void initInjector() {
        // Injection has to run first so both presenters are non-null before attachView; the super
        // call comes last.
        getActivityComponent().inject(this);
        transferPresenter.attachView(this);
        signPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        repeatTransfer = getIntent().getBooleanExtra("isRepeatTransfer", false);
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (transactionExtra != null) {
            Glide.with(this)
                    .load(transactionExtra.getFromHeadImg())
                    .into(mConfirmTransferFromheaderimgIv);

            mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
            mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            Glide.with(this)
                    .load(transactionExtra.getTokenLogo())
                    .placeholder(AppDataManager.getInstance().getBlockChain().getBlcckChainIconHighlight())
                    .into(mConfirmTransferTokenLogoIv);

            // An empty or null value is replaced by "0" because new BigDecimal throws on an empty
            // string and on null; for example "" becomes "0" and is formatted from BigDecimal
            // zero.
            mConfirmTransferBalanceTv.setText(
                    NumberFormatUtils.formatUpToTenDecimals(
                            new BigDecimal(!TextUtils.isEmpty(transactionExtra.getValue()) ? transactionExtra.getValue() : "0")));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // With no total the money view keeps whatever text the layout gives it.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }
            // The gas text falls back to the literal "0" when the estimate is empty or null.
            mConfirmTransferGasTv.setText(!TextUtils.isEmpty(transactionExtra.getAboutGasUsed()) ? transactionExtra.getAboutGasUsed() : "0");

            // The contact image is preferred and the head image is used only when the contact
            // image is empty; a failed load shows portrait_default.
            Glide.with(this)
                    .load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);

            // Without a recipient name both the name and the badge are hidden; the badge shows
            // only when a name is present and isKyc is true.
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

        // throttleFirst lets the first click through and drops further clicks for two seconds, so
        // a quick double tap starts only one password verification.
        com.jakewharton.rxbinding.view.RxView.clicks(mConfirmTransferNextBtn).throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Without intent data there is nothing to verify or send, so the click is
                    // ignored.
                    if (transactionExtra == null) {
                        return;
                    }
                    BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                    // The sender address and the current wallet's chain and type go to
                    // verifyPassword; the outcome is handled by ConfirmTransferCallback, which
                    // receives this activity.
                    PayPasswordManager.getInstance()
                            .verifyPassword(FantomConfirmTransferActivity.this, bwa.getBlockchain(), transactionExtra.getFrom(), bwa.getWalletType(), new ConfirmTransferCallback(this));
                });
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void onDestroy() {
        // Presenters are detached before the super call so they stop holding this view once it is
        // destroyed.
        transferPresenter.detachView();
        signPresenter.detachView();
        super.onDestroy();
    }


    // Asks for the password, then sends the transaction with it.
    final void askPasswordAndTransfer() {
        // The string delivered to showMessage is passed straight to transfer together with
        // repeatTransfer, while a resource id delivered to showMessageRes is shown through
        // onError.
        if (transactionExtra != null) {
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int res) {
                    onError(res);
                }

                @Override
                public void showMessage(String message) {
                    transferPresenter.transfer(transactionExtra, message, repeatTransfer);
                }
            });
        }
    }


    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra1) {
        // A null result is treated as a failure and shows transfer_status_fail. Otherwise it
        // replaces the field first, so the log and the success screen use the presenter's copy,
        // which carries the hash, rather than the intent's.
        if (transactionExtra1 != null) {
            this.transactionExtra = transactionExtra1;
            jumpTransferSuccessActivity(transactionExtra);
        } else {
            onError(R.string.transfer_status_fail);
        }
    }

    @Override
    public void returnSignHashValue() {
        finish();
    }


    private void jumpTransferSuccessActivity(TransactionExtra transactionExtra) {
        // The log combines the current chain type with the transaction's from, hash, to, alias and
        // contract address, tagged "trans".
        signPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), new AppLogParams(AppDataManager.getInstance().getBlockChain().getBlockChainType(), transactionExtra.getFrom(),
                transactionExtra.getHash(), transactionExtra.getTo(), transactionExtra.getAlias(), transactionExtra.getContractAddress(), "trans")));
        // The success screen receives the transaction under the same "TRANSFERINFO" key this
        // screen reads from its own intent.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        finish();
        // Posts a WalletSession with code 8 on the default EventBus after this screen has been
        // told to finish.
        EventBus.getDefault().post(new WalletSession(8));
    }

}
