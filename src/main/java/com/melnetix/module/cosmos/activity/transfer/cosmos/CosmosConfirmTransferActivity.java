/*
 * Shows a summary of a pending Cosmos transfer and, once the user confirms, signs and broadcasts
 * it. initViews reads a TransactionExtra from the intent under "TRANSFERINFO", fills the sender,
 * token, amount and recipient views, and wires the next button to
 * PayPasswordManager.verifyPassword. When returnZalraLixTxStruct receives the unsigned fields, the
 * activity fetches the key pair through the "cosmos" plugin, builds a signed protobuf send
 * transaction and hands its bytes to the transfer presenter to broadcast.
 * jumpTransferSuccessActivity then stamps the extra with a time and hash, logs it, opens the
 * success screen and closes this one. The transactionExtra field is the state shared by all of
 * these steps.
 */
package com.melnetix.module.cosmos.activity.transfer.cosmos;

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
import com.melnetix.module.common.bean.cosmos.CosmosSignTx;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.crypto2.AddressUtils;
import com.melnetix.module.common.utils.cosmos.CosmosTxBuilder;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.bitcoinj.core.ECKey;
import org.greenrobot.eventbus.EventBus;
import org.spongycastle.util.encoders.Hex;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.callback.MessageCallback;
import app.remote.api.PayPasswordManager;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;
import app.wallet.core.res.R2;
import com.jakewharton.rxbinding.view.RxView;

/**
 * Routed at "/cosmos/confirmTrans". The caller must put a TransactionExtra under "TRANSFERINFO";
 * without it the screen keeps its layout defaults and the next button does nothing. It implements
 * both the analytics view and the transfer view, so each injected presenter can call back into it.
 */
@Route(path = "/cosmos/confirmTrans")
public class CosmosConfirmTransferActivity extends BaseCosmosActivity implements AnalyticsContract.AnalyticsView, CosmosConfirmTransferContract.View2{
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView                 mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar                           mToolbar;
    @BindView(R2.id.confirm_transfer_fromheaderimg_iv)
    AppCompatImageView                mConfirmTransferFromheaderimgIv;
    @BindView(R2.id.confirm_transfer_fromname_tv)
    AppCompatTextView                 mConfirmTransferFromnameTv;
    @BindView(R2.id.confirm_transfer_fromaddress_tv)
    AppCompatTextView                 mConfirmTransferFromaddressTv;
    @BindView(R2.id.confirm_transfer_balance_tv)
    AppCompatTextView                 mConfirmTransferBalanceTv;
    @BindView(R2.id.confirm_transfer_money_tv)
    AppCompatTextView                 mConfirmTransferMoneyTv;
    @BindView(R2.id.confirm_transfer_gas_tv)
    AppCompatTextView                 mConfirmTransferGasTv;
    @BindView(R2.id.confirm_transfer_toheaderimg_iv)
    CircleImageView                   mConfirmTransferToheaderimgIv;
    @BindView(R2.id.confirm_transfer_toname_iv)
    AppCompatTextView                 mConfirmTransferTonameIv;
    @BindView(R2.id.confirm_transfer_namebadge_tv)
    AppCompatImageView                mConfirmTransferNamebadgeTv;
    @BindView(R2.id.confirm_transfer_toaddress_iv)
    AppCompatTextView                 mConfirmTransferToaddressIv;
    @BindView(R2.id.confirm_transfer_next_btn)
    AppCompatButton                   mConfirmTransferNextBtn;
    @BindView(R2.id.confirm_transfer_tokenLogo_iv)
    AppCompatImageView                mConfirmTransferTokenLogoIv;
    @BindView(R2.id.confirm_transfer_alias_tv)
    AppCompatTextView                 mConfirmTransferAliasTv;

    /**
     * Only used to upload the transfer log once a hash arrives. It is attached in initInjector and
     * detached in onDestroy.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView>  presenter;
    /**
     * Its view callbacks are the View2 methods below; it also supplies the plugin config used when
     * signing.
     */
    @Inject
    CosmosTransferPresenter<CosmosConfirmTransferContract.View2> transferPresenter;

    /**
     * Read once in initViews and shared by every later step. It stays null when the intent lacks
     * "TRANSFERINFO"; the click handler and jumpTransferSuccessActivity check for that.
     */
    TransactionExtra     transactionExtra;

    /**
     * Shows the current-wallet dialog. A string result is passed with transactionExtra to
     * signTransaction. A resource-id result is shown as an error, and nothing is signed.
     */
    final void askPasswordAndTransfer() {
        DialogUtils.showCurrentWalletDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int resId) {
                onError(resId);
            }

            @Override
            public void showMessage(String msg) {
                transferPresenter.signTransaction(transactionExtra, msg);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R2.layout.common_activity_confirmtransfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // inject must run before attachView, because the presenters are null until it fills them.
        // super runs last, after both views are attached.
        getCosmosActivityComponent().inject(this);
        presenter.attachView(this);
        transferPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R2.string.transaction_confirm_title);
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if(transactionExtra != null){
            Glide.with(this)
                    .load(transactionExtra.getFromHeadImg())
                    .into(mConfirmTransferFromheaderimgIv);
            // With no sender name, the address takes the name slot and the separate address line
            // is hidden, so the address is not shown twice.
            if(TextUtils.isEmpty(transactionExtra.getFromName())){
                mConfirmTransferFromnameTv.setText(transactionExtra.getFrom());
                mConfirmTransferFromaddressTv.setVisibility(View.GONE);
            }else {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
                mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
                mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            }
            // cosmos_logo is shown while the token logo loads.
            Glide.with(this)
                    .load(transactionExtra.getTokenLogo())
                    .placeholder(R2.drawable.cosmos_logo)
                    .into(mConfirmTransferTokenLogoIv);

            // An empty value is treated as "0" before parsing; for example, "" becomes BigDecimal
            // 0 before formatting. A non-numeric value makes the BigDecimal constructor throw
            // NumberFormatException.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue())));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // Keeps the layout's default text when no total money is given.
            if(!TextUtils.isEmpty(transactionExtra.getTotalMoney()))
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            // The contact image is used over the recipient head image when present. Any load
            // failure shows portrait_default, and dontAnimate skips the crossfade into the
            // CircleImageView.
            Glide.with(this)
                    .load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R2.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);
            // The KYC badge appears only for a named recipient whose extra reports isKyc. An
            // unnamed recipient shows the address as the name and hides both the address line and
            // the badge.
            if(TextUtils.isEmpty(transactionExtra.getToName())){
                mConfirmTransferTonameIv.setText(transactionExtra.getTo());
                mConfirmTransferToaddressIv.setVisibility(View.GONE);
                mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            }else {
                mConfirmTransferTonameIv.setText(transactionExtra.getToName());
                mConfirmTransferNamebadgeTv.setVisibility(transactionExtra.isKyc() ? View.VISIBLE : View.GONE);
                mConfirmTransferToaddressIv.setVisibility(View.VISIBLE);
                mConfirmTransferToaddressIv.setText(transactionExtra.getTo());
            }
        }

        // throttleFirst passes the first tap and drops the rest for two seconds. Taps at 0 s, 1 s
        // and 2.5 s give two password checks, at 0 s and 2.5 s. bindLifecycle ties the
        // subscription to this activity.
        RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (transactionExtra == null) {
                        return;
                    }
                    // The wallet's blockchain and type, plus the sender address, go to the
                    // password check. What follows a correct password is decided by
                    // ConfirmTransferCallback.
                    BaseWalletAbstract walletWrapper = AppDataManager.getInstance().getWallet();
                    PayPasswordManager.getInstance().verifyPassword(this, walletWrapper.getBlockchain(), transactionExtra.getFrom(), walletWrapper.getWalletType(), new ConfirmTransferCallback(this));
                });

    }

    @Override
    public void jumpTransferSuccessActivity(String hashId) {
        if(transactionExtra != null){
            // Seconds since the epoch, by integer division: 1234567 ms gives "1234".
            String timestmap = Long.toString(System.currentTimeMillis()/1000);
            transactionExtra.setTimeStamp(timestmap);
            transactionExtra.setHash(hashId);

            // The log carries the sender, hash, recipient, alias and contract address, tagged
            // "trans".
            AppLogParams params = new AppLogParams(16, transactionExtra.getFrom(),
                    transactionExtra.getHash(), transactionExtra.getTo(),
                    transactionExtra.getAlias(), transactionExtra.getContractAddress(),
                    "trans");
            presenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), params));
        }

        // The success screen gets the updated extra under the same "TRANSFERINFO" key. This
        // activity then finishes, and a WalletSession(8) event is posted on the default EventBus.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        finish();
        EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public void onDestroy() {
        // Detaches both presenters before the base teardown runs.
        presenter.detachView();
        transferPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnZalraLixTxStruct(CosmosSignTx cosmosSignTx, String extras) {
        // The loading indicator is hidden on the plugin error and missing-plugin paths, but not
        // after the broadcast call.
        showLoading();
        // Without a "cosmos" plugin no key can be fetched, so the else branch reports
        // invaild_plugin.
        PluginApi plugin = transferPresenter.getPluginConfig().getPlugin("cosmos");
        if(plugin != null){
            // The plugin receives the extras string combined with the current wallet by JsParams.
            // It answers with either an ApiException or the key pair.
            plugin.verifyPassword(JsParams.buildWalletParams(extras, AppDataManager.getInstance().getWallet()), new ZalraLixKeypairCallBack() {
                @Override
                public void errorException(ApiException e) {
                    hideLoading();
                    CosmosConfirmTransferActivity.this.onError(e);
                }

                @Override
                public void keypairCallBack(KeypairsBean keypairsBean) {
                    // Builds the signed send from only the first message and the first fee coin,
                    // so both lists must be non-empty. Sequence and account number are strings
                    // parsed with Long.valueOf, which throws NumberFormatException on non-digits.
                    // The private key is normalised by formatPrivateKey, hex-decoded and wrapped
                    // as an ECKey that signs for chain_id.
                    AbstractMessageLite transaction = CosmosTxBuilder.buildSignedSendTx(Long.valueOf(cosmosSignTx.getSequence()),Long.valueOf(cosmosSignTx.getAccount_number()),
                            cosmosSignTx.getMsgs().get(0).getValue().getFrom_address(),cosmosSignTx.getMsgs().get(0).getValue().getTo_address(),cosmosSignTx.getMsgs().get(0).getValue().getAmount(),
                            cosmosSignTx.getFee().getAmount().get(0).getAmount(),cosmosSignTx.getFee().getAmount().get(0).getDenom(),cosmosSignTx.getFee().getGas(),
                            cosmosSignTx.getMemo(), ECKey.fromPrivate(Hex.decode(AddressUtils.formatPrivateKey(keypairsBean.getPrivateKey()))), cosmosSignTx.getChain_id());

                    // The protobuf transaction is serialised to bytes and broadcast along with the
                    // same transactionExtra shown on screen.
                    transferPresenter.broadcastTransaction(transaction.toByteArray(), transactionExtra);
                }
            });
        }else{
            hideLoading();
            onError(R2.string.invaild_plugin);
        }

    }
}
