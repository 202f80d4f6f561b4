/*
 * Shows the details of a NAS transfer passed in the intent and lets the user confirm it. initViews
 * reads the TransactionExtra stored under TRANSFERINFO and fills in the sender, amount, gas and
 * recipient views. The confirm button asks PayPasswordManager to verify the payment password,
 * using a ConfirmTransferCallback. When NasTransactionPresenter reports success through
 * openTransferSuccessActivity, the screen uploads a log entry, opens the success page and closes.
 * Both presenters are attached in initInjector and detached in onDestroy.
 */
package com.melnetix.module.nas.ui.activity.transfer;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.callback.MessageCallback;
import app.remote.api.PayPasswordManager;
import app.wallet.AppDataManager;
import app.wallet.core.resources.R;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.nas.ui.base.BaseNasActivity;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Opened through the router path below. The caller must put a TransactionExtra under TRANSFERINFO;
 * without it the views stay empty and the confirm button does nothing.
 */
@Route(path = "/nas/nasConfirmTransPath")
public class NasConfirmTransferActivity extends BaseNasActivity implements NasTransferContract.View2, AnalyticsContract.AnalyticsView {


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

    /**
     * Performs signing; its results come back through the NasTransferContract.View2 callbacks
     * below.
     */
    @Inject
    NasTransactionPresenter<NasTransferContract.View2> presenter;
    /**
     * Used here only to upload the transfer log entry before leaving the screen.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> signPresenter;

    @BindView(R.id.confirm_transfer_alias_tv)
    AppCompatTextView mConfirmTransferAliasTv;

    /**
     * Set from the intent in initViews and replaced by the presenter's result on success. A null
     * value stops both the button handler and requestSignature.
     */
    TransactionExtra transactionExtra;

    /**
     * Uploads the log entry first, then opens the success screen with the same extra and finishes
     * this one. Finally it posts WalletSession(8) on the default EventBus.
     */
    private void jumpTransferSuccessActivity(TransactionExtra transactionExtra) {
        signPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), new AppLogParams(9, transactionExtra.getFrom(), transactionExtra.getHash(), transactionExtra.getTo(), transactionExtra.getAlias(), transactionExtra.getContractAddress(), "trans")));
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .navigation();
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }

    /**
     * Shows the password dialog. An error message resource is routed to onError, while the entered
     * text is passed with the transaction to presenter.signTransaction. Returns at once if no
     * transaction was loaded.
     */
    final void requestSignature() {
        if (transactionExtra == null) return;

        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int msgRes) {
                NasConfirmTransferActivity.this.onError(msgRes);
            }

            @Override
            public void showMessage(final String str) {
                presenter.signTransaction(transactionExtra, str);
            }
        });

    }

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
        // Injection must run before attachView, because both presenters are null until then. Both
        // are attached before the base class continues its own setup.
        getNasActivityComponent().inject(this);
        presenter.attachView(this);
        signPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        // Uses the same key that jumpTransferSuccessActivity uses when handing the extra to the
        // success screen.
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (transactionExtra != null) {

            com.bumptech.glide.Glide.with(this)
                    .load(transactionExtra.getFromHeadImg())
                    .into(mConfirmTransferFromheaderimgIv);

            mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
            mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());

            com.bumptech.glide.Glide.with(this)
                    .load(transactionExtra.getTokenLogo())
                    .placeholder(R.mipmap.eth_logo)
                    .into(mConfirmTransferTokenLogoIv);

            // An empty value is shown as 0 instead of reaching BigDecimal parsing.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue())));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());

            // The money text is set only when present; otherwise the layout's own text stays.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }

            mConfirmTransferGasTv.setText(TextUtils.isEmpty(transactionExtra.getAboutGasUsed()) ? "0" : transactionExtra.getAboutGasUsed());

            // A contact image takes priority over the recipient's head image, and a failed load
            // shows the default portrait.
            com.bumptech.glide.Glide.with(this)
                    .load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);

            //设置名称
            if (TextUtils.isEmpty(transactionExtra.getToName())) {
                mConfirmTransferTonameIv.setVisibility(View.GONE);
                mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferTonameIv.setVisibility(View.VISIBLE);
                // The badge appears only for a named recipient whose extra reports isKyc().
                mConfirmTransferNamebadgeTv.setVisibility(transactionExtra.isKyc() ? View.VISIBLE : View.GONE);
                mConfirmTransferTonameIv.setText(transactionExtra.getToName());
            }

            mConfirmTransferToaddressIv.setText(transactionExtra.getTo());
        }

        // throttleFirst accepts the first tap and ignores further taps for two seconds, so a quick
        // double tap starts only one password check.
        com.jakewharton.rxbinding.view.RxView.clicks(this.mConfirmTransferNextBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (transactionExtra == null) {
                        return;
                    }

                    // The global wallet from AppDataManager supplies the blockchain and wallet
                    // type, while the sender address comes from the transaction itself.
                    BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
                    PayPasswordManager.getInstance().verifyPassword(this,
                            walletAbstract.getBlockchain(),
                            transactionExtra.getFrom(),
                            walletAbstract.getWalletType(),
                            new ConfirmTransferCallback(this));
                });

    }

    @Override
    public void onDestroy() {
        // Detaching here drops the presenters' references to this activity before the base
        // teardown runs.
        this.presenter.detachView();
        this.signPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Called with the signing result. A non-null extra replaces the stored one, so the log and the
     * success screen use the returned data. Null shows the transfer-failed message and keeps the
     * screen open.
     */
    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra) {
        if (transactionExtra != null) {
            this.transactionExtra = transactionExtra;
            jumpTransferSuccessActivity(this.transactionExtra);
        } else {
            onError(R.string.transfer_status_fail);
        }
    }

    /**
     * Receiving a signed hash simply closes the screen.
     */
    @Override
    public void returnSignHashValue(String hashValue) {
        finish();
    }

}
