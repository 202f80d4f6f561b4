/*
 * Shows a pending Secret Network transfer and takes it through confirmation, signing and
 * broadcast. initViews reads a TransactionExtra from the intent, fills the sender, amount, token
 * and recipient views, and wires the next button to a password check. The signing step asks for
 * the "secretnetwork" plugin from walletPresenter's plugin config, has it sign a parameter map
 * built by JsParams, parses the JSON result and hands it to walletPresenter.broadcastTx.
 * transactionExtra is the shared state: it is read once in initViews, passed to the presenter
 * calls, and stamped with time and hash before the success screen receives it.
 */
package com.melnetix.module.cosmos.activity.transfer.secretnetwork;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.enigma.EnigmaNewSignTx;
import com.melnetix.module.common.bean.enigma.EnigmaTxSignBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.secretnetwork.SecretNetworkWalletInfoBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.PayPasswordManager;
import app.wallet.js.JsParams;
import app.kit.core.res.R;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;

/**
 * Confirmation screen for a Secret Network transfer. After the password step, the presenter
 * returns the tx struct to returnZalraLixTxStruct, the plugin signs it, broadcastTx sends it, and
 * jumpTransferSuccessActivity logs the transfer and closes this screen.
 */
@Route(path = "/secretnetwork/confirmTrans")
public class SecretNetworkConfirmTransferActivity extends BaseCosmosActivity implements AnalyticsContract.AnalyticsView, SecretNetworkConfirmTransferContract.ConfirmTransferView {

    /**
     * Presenter for the transfer itself: prepareSignTx, broadcastTx and the plugin config used for
     * signing all go through it, and it is attached in initInjector before any of these calls.
     */
    @Inject
    SecretNetworkTransferPresenter<SecretNetworkConfirmTransferContract.ConfirmTransferView> walletPresenter;
    /**
     * Used here only to upload the transfer log once a hash comes back.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> presenter;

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
     * Null until initViews reads it from the "TRANSFERINFO" extra, and it stays null if the intent
     * lacks that extra; the click handler and jumpTransferSuccessActivity check for null, while
     * the presenter calls receive it as it is.
     */
    TransactionExtra transactionExtra;

    /**
     * Shows the dialog and hands its result to the presenter to build the transfer.
     */
    final void startTransfer() {
        // A resource-id message from the dialog goes to onError, while a plain string result goes
        // to prepareSignTx together with transactionExtra.
        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int message) {
                SecretNetworkConfirmTransferActivity.this.onError(message);
            }

            @Override
            public void showMessage(String result) {
                walletPresenter.prepareSignTx(transactionExtra, result);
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
        // Injection has to come first because both presenters are null until the component fills
        // them; base-class setup runs last.
        getCosmosActivityComponent().inject(this);
        presenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        // With no extra, every view keeps its layout default and the next button's handler returns
        // at once.
        if (transactionExtra != null){
            Glide.with(this).load(transactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
            // Without a sender name, the address takes the name slot and the separate address row
            // is hidden, so the address is not shown twice.
            if (TextUtils.isEmpty(transactionExtra.getFromName())) {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFrom());
                mConfirmTransferFromaddressTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
                mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
                mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            }
            Glide.with(this).load(transactionExtra.getTokenLogo()).placeholder(R.drawable.ic_secret_network_token).into(mConfirmTransferTokenLogoIv);
            // An empty value becomes "0" first because new BigDecimal("") throws
            // NumberFormatException; for example, "" is formatted as zero and "1.5" reaches
            // formatUpToSixDecimals as 1.5.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue())));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // The total money text is replaced only when it is present; otherwise the layout
            // default stays.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())){
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }
            // A contact image, when set, takes priority over the recipient's head image; a failed
            // load shows portrait_default, and animation is turned off.
            Glide.with(this)
                    .load(TextUtils.isEmpty(transactionExtra.getToContactImg())?transactionExtra.getToHeadeImg():transactionExtra.getToContactImg())
                    .error(R.mipmap.portrait_default).dontAnimate().into(mConfirmTransferToheaderimgIv);

            // This uses the same fallback as the sender; the KYC badge appears only when a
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
        // throttleFirst lets the first tap through and drops further taps for 2 seconds; for
        // example, taps at 0 s, 0.5 s and 1.9 s start one password check, and a tap at 2.1 s
        // starts another.
        RxView.clicks(mConfirmTransferNextBtn).throttleFirst(2L, TimeUnit.SECONDS).compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(unit -> {
                    if (transactionExtra == null) {
                        return;
                    }
                    // The current wallet supplies the chain and the wallet type for the password
                    // check, and the sender address comes from transactionExtra;
                    // ConfirmTransferListener receives this activity so the flow can continue
                    // here.
                    BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                    PayPasswordManager.getInstance().verifyPassword(this, bwa.getBlockchain(), transactionExtra.getFrom(), bwa.getWalletType(), new ConfirmTransferListener(this));

                });
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void jumpTransferSuccessActivity(String hash) {
        // Called with the broadcast hash. The extra is stamped with a timestamp in whole seconds,
        // for example 98765432 ms gives "98765", and with the hash, and it is logged before being
        // passed on.
        if (transactionExtra!=null) {
            String time = Long.toString(System.currentTimeMillis() / 1000);

            transactionExtra.setTimeStamp(time);
            transactionExtra.setHash(hash);

            // 34 and "trans" are passed to AppLogParams as they stand, alongside the sender, hash,
            // recipient, alias and contract address.
            AppLogParams appLogParams  =  new AppLogParams(34
                    , transactionExtra.getFrom(),transactionExtra.getHash(),transactionExtra.getTo(),transactionExtra.getAlias(),transactionExtra.getContractAddress(),"trans");

            presenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), appLogParams));
        }
        // This navigation runs even when transactionExtra is null, in which case the success
        // screen receives a null "TRANSFERINFO" extra.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .navigation();

        finish();
        EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public void returnZalraLixTxStruct(EnigmaTxSignBean enigmaTxSignBean, String message , SecretNetworkWalletInfoBean walletInfoBean) {
        // The loading indicator is hidden on both failure paths below; on success it stays up
        // while the signed tx goes to broadcastTx.
        showLoading();
        // A missing "secretnetwork" plugin ends the flow with the invaild_plugin error instead of
        // signing.
        PluginApi pluginApi = walletPresenter.getPluginConfig().getPlugin("secretnetwork");
        if (pluginApi != null) {
            ZalraLixSignTxCallBack signTxCallBackBFC = new ZalraLixSignTxCallBack() {
                @Override
                public void errorException(ApiException e) {
                    SecretNetworkConfirmTransferActivity.this.hideLoading();
                    SecretNetworkConfirmTransferActivity.this.onError(e);
                }

                @Override
                public void signTxCallBack(String result) {
                    Gson gson = new Gson();
                    // The plugin returns the signed tx as JSON, which Gson maps onto
                    // EnigmaNewSignTx; input that is not valid JSON makes fromJson throw.
                    EnigmaNewSignTx signTx = gson.fromJson(result, EnigmaNewSignTx.class);
                    walletPresenter.broadcastTx(signTx,transactionExtra);
                }
            };
            // The tx struct, the wallet info and the message the presenter returned are combined
            // into one parameter map for the plugin's signTransaction.
            HashMap<String, Object> parmes = JsParams.buildEnigmaSignParams(enigmaTxSignBean,walletInfoBean,message);
            pluginApi.signTransaction(parmes, signTxCallBackBFC);
        } else {
            hideLoading();
            onError(R.string.invaild_plugin);
        }
    }


}
