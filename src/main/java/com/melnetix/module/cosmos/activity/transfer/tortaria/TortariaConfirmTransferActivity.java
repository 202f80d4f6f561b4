/*
 * Shows a prepared transfer for confirmation, then signs and submits it. initViews fills the
 * screen from the TransactionExtra in the intent and wires the button to pay-password
 * verification. askPasswordAndTransfer opens the wallet dialog and hands its returned string to
 * the presenter's prepareSignTx. The presenter answers through the View2 callbacks:
 * returnZalraLixTxStruct signs with the "tortaria" plugin and submits, and
 * jumpTransferSuccessActivity records the hash, logs the transfer and moves on. The
 * transactionExtra field is the one piece of state shared across these steps.
 */
package com.melnetix.module.cosmos.activity.transfer.tortaria;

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
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.PayPasswordManager;
import app.remote.api.RemoteDataSource;
import app.wallet.js.JsParams;
import app.wallet.core.res.R;
import app.wallet.core.res.R2;
import com.jakewharton.rxbinding.view.RxView;

/**
 * Confirmation screen for a TortaRia transfer. It reads a TransactionExtra from the TRANSFERINFO
 * intent extra and passes the same object on to the success screen.
 */
@Route(path = "/tortaria/confirmTrans")
public class TortariaConfirmTransferActivity extends BaseCosmosActivity implements AnalyticsContract.AnalyticsView, TortariaConfirmTransferContract.View2 {


    /**
     * Both presenters are attached in initInjector and detached in onDestroy, so View2 callbacks
     * only reach this screen between those two points.
     */
    @Inject
    TortariaConfirmTransferPresenter<TortariaConfirmTransferContract.View2> confirmTransferPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView             mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar                       mToolbar;
    @BindView(R2.id.confirm_transfer_fromheaderimg_iv)
    AppCompatImageView            mConfirmTransferFromheaderimgIv;
    @BindView(R2.id.confirm_transfer_fromname_tv)
    AppCompatTextView             mConfirmTransferFromnameTv;
    @BindView(R2.id.confirm_transfer_fromaddress_tv)
    AppCompatTextView             mConfirmTransferFromaddressTv;
    @BindView(R2.id.confirm_transfer_balance_tv)
    AppCompatTextView             mConfirmTransferBalanceTv;
    @BindView(R2.id.confirm_transfer_money_tv)
    AppCompatTextView             mConfirmTransferMoneyTv;
    @BindView(R2.id.confirm_transfer_gas_tv)
    AppCompatTextView             mConfirmTransferGasTv;
    @BindView(R2.id.confirm_transfer_toheaderimg_iv)
    CircleImageView               mConfirmTransferToheaderimgIv;
    @BindView(R2.id.confirm_transfer_toname_iv)
    AppCompatTextView             mConfirmTransferTonameIv;
    @BindView(R2.id.confirm_transfer_namebadge_tv)
    AppCompatImageView            mConfirmTransferNamebadgeTv;
    @BindView(R2.id.confirm_transfer_toaddress_iv)
    AppCompatTextView             mConfirmTransferToaddressIv;
    @BindView(R2.id.confirm_transfer_next_btn)
    AppCompatButton               mConfirmTransferNextBtn;
    @BindView(R2.id.confirm_transfer_tokenLogo_iv)
    AppCompatImageView            mConfirmTransferTokenLogoIv;
    @BindView(R2.id.confirm_transfer_alias_tv)
    AppCompatTextView             mConfirmTransferAliasTv;

    /**
     * Filled once in initViews and null when the intent has no TRANSFERINFO extra. The click
     * handler checks for null before use. jumpTransferSuccessActivity writes the timestamp and
     * hash into this same object before forwarding it.
     */
    TransactionExtra transactionExtra;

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
        // Injection must run first, because the presenter fields stay null until the component
        // fills them and attachView is called on them next.
        getCosmosActivityComponent().inject(this);
        appLogPresenter.attachView(this);
        confirmTransferPresenter.attachView(this);
        super.initInjector();
    }


    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        // When this is null, every view keeps its layout defaults, but the button subscription
        // below is still registered.
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (transactionExtra != null) {
            com.bumptech.glide.Glide.with(this)
                    .load(transactionExtra.getFromHeadImg())
                    .into(mConfirmTransferFromheaderimgIv);

            // With no display name, the sender address takes the name slot and the separate
            // address line is hidden. Otherwise the name is shown with the address underneath.
            if (TextUtils.isEmpty(transactionExtra.getFromName())) {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFrom());
                mConfirmTransferFromaddressTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
                mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
                mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            }

            com.bumptech.glide.Glide.with(this)
                    .load(transactionExtra.getTokenLogo())
                    .placeholder(R.drawable.ic_tortaria_icon)
                    .into(mConfirmTransferTokenLogoIv);
            // An empty value is replaced by "0" because new BigDecimal("") throws. For example, ""
            // becomes "0" and is then formatted. A value that is not numeric still throws here.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue())));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // The fiat total is only written when present, so an empty value leaves the layout's
            // own text in place.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }

            // A contact image is preferred over the recipient's head image when one is set. A
            // failed load shows portrait_default.
            com.bumptech.glide.Glide.with(this)
                    .load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);


            // Same name-or-address rule as the sender. The KYC badge can only appear when a
            // recipient name exists and isKyc is true.
            if (TextUtils.isEmpty(transactionExtra.getToName())) {
                mConfirmTransferTonameIv.setText(transactionExtra.getTo());
                mConfirmTransferToaddressIv.setVisibility(View.GONE);
                mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferTonameIv.setText(transactionExtra.getToName());
                mConfirmTransferNamebadgeTv.setVisibility(transactionExtra.isKyc() ? View.VISIBLE : View.GONE);
                mConfirmTransferToaddressIv.setVisibility(View.VISIBLE);
                mConfirmTransferToaddressIv.setText(transactionExtra.getTo());
            }

        }

        // Tapping the button starts password verification for the sending address on the current
        // wallet's chain and type. TortariaConfirmTransferListener receives the outcome.
        RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Guards taps on a screen that was opened without a TransactionExtra.
                    if (transactionExtra == null) {
                        return;
                    }
                    // The wallet is read at tap time, so verification uses whichever wallet is
                    // current then, not when the screen opened.
                    BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                    PayPasswordManager.getInstance().verifyPassword(this, wallet.getBlockchain(), transactionExtra.getFrom(), wallet.getWalletType(), new TortariaConfirmTransferListener(TortariaConfirmTransferActivity.this));
                });
    }

    @Override
    public void jumpTransferSuccessActivity(String hash) {
        if (transactionExtra != null) {
            // Unix time in whole seconds as a string. For example, 1234567 ms gives "1234".
            String time = Long.toString(System.currentTimeMillis() / 1000);
            transactionExtra.setTimeStamp(time);
            transactionExtra.setHash(hash);
            // Built after setHash, so getHash here returns the hash just passed in.
            AppLogParams params = new AppLogParams(17,
                    transactionExtra.getFrom(),
                    transactionExtra.getHash(),
                    transactionExtra.getTo(),
                    transactionExtra.getSymbol(),
                    transactionExtra.getContractAddress(),
                    "trans");
            AppLog appLog = new AppLog(AppLogEvent.TRANSFER.getEvent(), params);
            appLogPresenter.uploadAppLog(appLog);
        }
        // Navigation happens even when transactionExtra is null, in which case a null extra is
        // forwarded.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        // This screen is closed before the WalletSession event is posted.
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public void onDestroy() {
        // Detaching first stops presenter callbacks from reaching views that are being torn down.
        appLogPresenter.detachView();
        confirmTransferPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Package-visible entry for the signing flow. A string from the wallet dialog goes to
     * prepareSignTx together with transactionExtra, and a resource error is shown through onError.
     */
    final void askPasswordAndTransfer() {
        DialogUtils.showCurrentWalletDialog(this, new MessageCallback() {
            @Override
            public void showMessage(String s) {
                confirmTransferPresenter.prepareSignTx(transactionExtra, s);
            }

            @Override
            public void showMessageRes(int resId) {
                onError(resId);
            }

        });
    }

    /**
     * Signs the prepared struct through the "tortaria" plugin. Success submits the signed
     * transaction; loading is hidden here only on the two failure paths.
     */
    @Override
    public void returnZalraLixTxStruct(ZalraLixTxSign signTxStruct, String privateKey) {
        // A null plugin means nothing is registered under "tortaria". That path hides loading and
        // shows the invalid-plugin error without signing.
        PluginApi pluginApi = confirmTransferPresenter.getPluginConfig().getPlugin("tortaria");
        if (pluginApi != null) {
            // Params combine the prepared struct, the sender, its public key and the private key
            // handed in by the presenter.
            pluginApi.signTransaction(JsParams.buildContractParams(RemoteDataSource.cacheKeyR, signTxStruct, transactionExtra.getFrom(), transactionExtra.getEosPublicKey(), privateKey), new ZalraLixSignTxCallBack() {
                @Override
                public void signTxCallBack(String txSign) {
                    // Loading is not hidden here; the submit step is left to end it.
                    confirmTransferPresenter.submitTransfer(txSign, transactionExtra);
                }

                @Override
                public void errorException(ApiException apiException) {
                    hideLoading();
                    onError(apiException);
                }
            });
        } else {
            hideLoading();
            onError(R.string.invaild_plugin);
        }
    }
}
