/*
 * Shows a confirmation screen for a transfer whose details arrive as a parcelable intent extra,
 * then hands the actual send to the injected transfer presenter. initInjector injects and attaches
 * both presenters before initViews reads the extras and fills the views, and onDestroy detaches
 * them. A throttled tap on the next button starts password verification through PayPasswordManager
 * with a ConfirmTransferCallback holding this activity. askPasswordAndTransfer passes a password
 * from the wallet dialog to sendTransaction. When the presenter reports a result through
 * openTransferSuccessActivity, an app log is uploaded, the success route opens, this screen
 * finishes and a WalletSession event is posted.
 */
package com.melnetix.module.movr.ui.activity.transfer;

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
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.movr.ui.activity.base.BaseMovrActivity;
import app.callback.MessageCallback;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.remote.api.PayPasswordManager;
import app.wallet.AppDataManager;
import zalralix.transfer.ZalraLixTransferContracts;
import zalralix.transfer.ZalraLixTransferPresenterImpl;
import app.wallet.module.movr.R;
import app.wallet.module.movr.R2;
import com.jakewharton.rxbinding.view.RxView;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

/**
 * ARouter maps this path to the activity; callers pass the TRANSFERINFO parcelable and may pass
 * the isRepeatTransfer flag.
 */
@Route(path = "/meldavel/confirmTrans")
public class MovrConfirmTransferActivity extends BaseMovrActivity implements ZalraLixTransferContracts.ZalraLixTransferView, AnalyticsContract
        .AnalyticsView {

    @Inject
    ZalraLixTransferPresenterImpl<ZalraLixTransferContracts.ZalraLixTransferView> transferPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;

    /**
     * Set from the intent in initViews and replaced by the presenter's result on success; while
     * null, the button handler and askPasswordAndTransfer return without doing anything.
     */
    TransactionExtra transactionExtra;

    /**
     * Read from the isRepeatTransfer extra, false when absent, and passed unchanged to
     * sendTransaction.
     */
    boolean repeatTransfer = false;

    /**
     * The generated MovrConfirmTransferActivity_ViewBinding assigns these fields directly, so they
     * must not be private.
     */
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
        // Inject must run before attachView, because the presenter fields stay null until the
        // component fills them.
        getActivityComponent().inject(this);
        transferPresenter.attachView(this);
        appLogPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        repeatTransfer = getIntent().getBooleanExtra("isRepeatTransfer", false);
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);

        // When this extra is missing, every view keeps its layout default, yet the click listener
        // below is still registered.
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");

        if (null != transactionExtra) {
            Glide.with(this).load(transactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
            mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
            mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            Glide.with(this).load(transactionExtra.getTokenLogo())
                    .placeholder(AppDataManager.getInstance().getBlockChain().getBlcckChainIconHighlight())
                    .into(mConfirmTransferTokenLogoIv);
            // A null or empty value becomes "0". Any other value must be a numeric string, since
            // the BigDecimal constructor throws on anything else.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(TextUtils.isEmpty
                    (transactionExtra
                            .getValue()) ? "0" : transactionExtra
                    .getValue())));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // The money text is overwritten only when a total is present, so an empty total leaves
            // the layout's text in place.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }
            mConfirmTransferGasTv.setText(TextUtils.isEmpty(transactionExtra.getAboutGasUsed()) ? "0" : transactionExtra.getAboutGasUsed());

            // A non-empty contact image is used before the recipient's head image; a failed load
            // shows the default portrait.
            Glide.with(this).load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() :
                    transactionExtra.getToContactImg()).error(R.mipmap.portrait_default).dontAnimate().into(mConfirmTransferToheaderimgIv);
            // With no recipient name, both the name and the badge are hidden. With a name, the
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

        // throttleFirst lets the first click through and drops any others within the next two
        // seconds, so a quick double tap starts only one verification.
        RxView.clicks(mConfirmTransferNextBtn).throttleFirst(2L, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            if (transactionExtra == null) {
                return;
            }
            // The current wallet supplies the blockchain and wallet type, and the sender address
            // comes from the transfer details.
            BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
            PayPasswordManager.getInstance().verifyPassword(this, bwa.getBlockchain(), transactionExtra.getFrom(), bwa.getWalletType(), new
                    ConfirmTransferCallback(this));

        });
    }

    /**
     * Shows the current-wallet dialog, sends an error resource id to onError, and passes the
     * string it returns, used as the password, to sendTransaction together with the repeat flag.
     */
    final void askPasswordAndTransfer() {
        if (transactionExtra == null) return;
        DialogUtils.showCurrentWalletDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int resId) {
                onError(resId);
            }

            @Override
            public void showMessage(String pwd) {
                transferPresenter.sendTransaction(transactionExtra, pwd, repeatTransfer);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy drops each presenter's link to this view.
        transferPresenter.detachView();
        appLogPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnSignHashValue() {
        finish();
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra) {
        // A null result counts as a failed transfer and is reported with transfer_status_fail.
        // Otherwise it replaces the stored details, so the log and the success screen use the
        // presenter's version, including its hash.
        if (null != transactionExtra) {
            this.transactionExtra = transactionExtra;
            jumpTransferSuccessActivity(transactionExtra);
        } else {
            onError(R.string.transfer_status_fail);
        }
    }

    private void jumpTransferSuccessActivity(TransactionExtra transactionExtra) {
        // Logged under the TRANSFER event: the blockchain type, sender, hash, recipient, alias,
        // contract address and the tag "trans".
        AppLog appLog = new AppLog(AppLogEvent.TRANSFER.getEvent(), new AppLogParams(AppDataManager.getInstance().getBlockChain().getBlockChainType(),
                transactionExtra.getFrom(), transactionExtra.getHash(), transactionExtra.getTo(), transactionExtra.getAlias(),
                transactionExtra.getContractAddress(), "trans"));
        appLogPresenter.uploadAppLog(appLog);
        // The success screen gets the details under the same TRANSFERINFO key this activity read
        // them from.
        ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        finish();
        EventBus.getDefault().post(new WalletSession(8));
    }
}
