/*
 * Shows a confirmation screen for an IRIS transfer and, once the user approves, signs and submits
 * it. The screen is filled from the `TransactionExtra` passed under "TRANSFERINFO", and that
 * object is kept in `transactionExtra` for every later step. A throttled tap on the next button
 * runs wallet verification, then a password dialog, then `mPresenter.prepareSignTx`. The signing
 * data and password come back through `returnZalraLixTxStruct`. There the "iris" plugin turns the
 * password into a keypair, `CosmosTxBuilder` builds the signed send transaction, and the presenter
 * broadcasts its bytes. `jumpTransferSuccessActivity` stamps the transfer with the hash and time,
 * logs it, opens the success screen and closes this one.
 */
package com.melnetix.module.cosmos.activity.transfer.iris;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.protobuf.AbstractMessageLite;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.iris.IrisSignTx;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.cosmos.CosmosTxBuilder;
import com.melnetix.module.common.utils.crypto2.AddressUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import lib.wallet.module.common.helper.WalletVerifyHelper;
import app.wallet.js.JsParams;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.core.common.http.exception.ApiException;
import lib.wallet.module.cosmos.R;
import lib.wallet.module.cosmos.R2;
import rx.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.bitcoinj.core.ECKey;
import org.greenrobot.eventbus.EventBus;
import org.spongycastle.util.encoders.Hex;

/**
 * Reached through the router path "/iris/confirmTrans"; the caller must put a `TransactionExtra`
 * under "TRANSFERINFO", or the screen shows nothing and the button does nothing.
 */
@Route(path = "/iris/confirmTrans")
public class IrisConfirmTransferActivity extends BaseCosmosActivity implements
        IrisConfirmTransferContract.View2,
        AnalyticsContract.AnalyticsView
{


    /**
     * Attached in `initInjector` and detached in `onDestroy`, so it is only usable while this
     * activity is alive.
     */
    @Inject
    IrisConfirmTransferPresenter<IrisConfirmTransferContract.View2> mPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> mAnalyticsPresenter;

    @BindView(R2.id.confirm_transfer_fromheaderimg_iv)
    AppCompatImageView mConfirmTransferFromheaderimgIv;
    @BindView(R2.id.confirm_transfer_fromname_tv)
    AppCompatTextView mConfirmTransferFromnameTv;
    @BindView(R2.id.confirm_transfer_fromaddress_tv)
    AppCompatTextView mConfirmTransferFromaddressTv;
    @BindView(R2.id.confirm_transfer_tokenLogo_iv)
    AppCompatImageView mConfirmTransferTokenLogoIv;
    @BindView(R2.id.confirm_transfer_balance_tv)
    AppCompatTextView mConfirmTransferBalanceTv;
    @BindView(R2.id.confirm_transfer_alias_tv)
    AppCompatTextView mConfirmTransferAliasTv;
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
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    /**
     * Null when the intent has no "TRANSFERINFO" extra; the click handler and the success path
     * check for that, but `returnZalraLixTxStruct` passes it to the broadcast as is.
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
        // Injection must come first, because both presenters are null until the component fills
        // them and `attachView` would fail.
        getCosmosActivityComponent().inject(this);
        mAnalyticsPresenter.attachView(this);
        mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        // When the extra is missing, the whole block below is skipped and the views keep their
        // layout defaults.
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (transactionExtra != null) {
            Glide.with(this).load(transactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
            // With no sender name, the address is shown in the name slot and the separate address
            // row is hidden, so it does not appear twice.
            if (TextUtils.isEmpty(transactionExtra.getFromName())) {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFrom());
                mConfirmTransferFromaddressTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
                mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
                mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            }
            Glide.with(this).load(transactionExtra.getTokenLogo()).placeholder(R.mipmap.iris_logo).into(mConfirmTransferTokenLogoIv);
            // An empty value counts as zero, so "" shows the formatted 0; a non-numeric value
            // makes `new BigDecimal` throw.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue())));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // The fiat total is only written when present, otherwise the layout's default text
            // stays.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }
            // A contact image takes priority over the receiver's head image; if loading fails, the
            // default portrait is shown.
            Glide.with(this).load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg()).error(R.mipmap.portrait_default).dontAnimate().into(mConfirmTransferToheaderimgIv);
            if (TextUtils.isEmpty(transactionExtra.getToName())) {
                mConfirmTransferTonameIv.setText(transactionExtra.getTo());
                mConfirmTransferToaddressIv.setVisibility(View.GONE);
                mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferTonameIv.setText(transactionExtra.getToName());
                // The badge can only show when the receiver has a name, and only if `isKyc()` is
                // true; without a name it is hidden above.
                mConfirmTransferNamebadgeTv.setVisibility(transactionExtra.isKyc() ? View.VISIBLE : View.GONE);
                mConfirmTransferToaddressIv.setVisibility(View.VISIBLE);
                mConfirmTransferToaddressIv.setText(transactionExtra.getTo());
            }
        }
        // `throttleFirst` drops taps within 2 seconds of an accepted one, so a double tap starts
        // one verification, not two; `bindLifecycle` ties the subscription to this screen's
        // lifecycle.
        RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.<Void>bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (transactionExtra == null) {
                        return;
                    }
                    BaseWalletAbstract currentWallet = AppDataManager.getInstance().getWallet();
                    // Verification is keyed on the current wallet's chain and type plus the sender
                    // address; `askPasswordAndTransfer` is handed over as the callback to run.
                    WalletVerifyHelper.getInstance().verify(this, currentWallet.getBlockchain(),
                            transactionExtra.getFrom(), currentWallet.getWalletType(), this::askPasswordAndTransfer);
                });
    }

    // Asks for the wallet password, then lets the presenter prepare the transaction for signing
    final void askPasswordAndTransfer() {
        // The callback's two branches split the dialog's result: a resource id is reported as an
        // error, and a string is taken as the password and sent to the presenter.
        DialogUtils.showCurrentWalletDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int resource) {
                onError(resource);
            }

            @Override
            public void showMessage(String data) {
                mPresenter.prepareSignTx(transactionExtra, data);
            }
        });
    }

    @Override
    public void returnZalraLixTxStruct(final IrisSignTx signTx, final String password) {
        // The loading indicator is hidden here only on the two error branches; on the keypair path
        // it stays up while the broadcast runs.
        showLoading();
        // Signing depends on the plugin registered as "iris"; without it, no keypair can be
        // derived and the user sees the invalid-plugin error.
        PluginApi tempApi = mPresenter.getPluginConfig().getPlugin("iris");
        if (tempApi != null) {
            // The entered password and the current wallet go to the plugin, which answers with
            // either a keypair or an `ApiException`.
            HashMap<String, Object> params = JsParams.buildWalletParams(password, AppDataManager.getInstance().getWallet());
            tempApi.verifyPassword(params, new ZalraLixKeypairCallBack() {
                @Override
                public void keypairCallBack(KeypairsBean data) {
                    // Only the first message and the first fee coin are used. Sequence and account
                    // number are parsed from strings, so "12" becomes 12L and a non-numeric value
                    // throws. The private key is formatted, hex-decoded and wrapped in an `ECKey`
                    // for signing.
                    AbstractMessageLite stdTx = CosmosTxBuilder.buildSignedSendTx(Long.valueOf(signTx.getSequence())
                            , Long.valueOf(signTx.getAccount_number())
                            , signTx.getMsgs()
                            .get(0).getValue().getFrom_address()
                            , signTx.getMsgs().get(0).getValue().getTo_address()
                            , signTx.getMsgs().get(0).getValue().getAmount()
                            , signTx.getFee().getAmount().get(0).getAmount()
                            , signTx.getFee().getAmount().get(0).getDenom(), signTx.getFee().getGas(), signTx.getMemo()
                            , ECKey.fromPrivate(Hex.decode(AddressUtils.formatPrivateKey(data.getPrivateKey()))), signTx.getChain_id());
                    // The signed transaction goes to the broadcast as serialized protobuf bytes,
                    // together with the shown transfer details.
                    mPresenter.broadcastTransaction(stdTx.toByteArray(),transactionExtra);
                }

                @Override
                public void errorException(ApiException e) {
                    // Errors from the plugin end the loading state before they are reported, so
                    // the screen stays usable.
                    hideLoading();
                    onError(e);
                }
            });
        } else {
            hideLoading();
            onError(R.string.invaild_plugin);
        }
    }

    @Override
    public void jumpTransferSuccessActivity(String txHash) {
        if (transactionExtra != null) {
            // The time is in whole seconds since the epoch, as a string; 1234567 ms gives "1234".
            String ts = Long.toString(System.currentTimeMillis() / 1000);
            transactionExtra.setTimeStamp(ts);
            // The hash must be set before the log parameters are built, because `getHash()` is
            // read right after and would be empty otherwise.
            transactionExtra.setHash(txHash);
            AppLogParams appLogParams = new AppLogParams(15,
                    transactionExtra.getFrom(),
                    transactionExtra.getHash(),
                    transactionExtra.getTo(),
                    transactionExtra.getAlias(),
                    transactionExtra.getContractAddress(),
                    "trans");
            mAnalyticsPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), appLogParams));
        }
        // Navigation happens even when `transactionExtra` is null, in which case the success
        // screen gets no parcel.
        ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        finish();
        // The session event is posted after `finish()`, so it reaches subscribers once this screen
        // is already closing.
        EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached before the base teardown, so no callback reaches a
        // destroyed view.
        mAnalyticsPresenter.detachView();
        mPresenter.detachView();
        super.onDestroy();
    }

}
