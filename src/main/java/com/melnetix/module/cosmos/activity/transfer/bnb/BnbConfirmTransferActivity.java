/*
 * Confirmation screen for a BNB transfer, driven by the TransactionExtra passed in the intent
 * under "TRANSFERINFO". initViews fills in the sender, recipient, token and amounts, and wires the
 * throttled next button to a pay-password check for the current wallet. askPasswordAndTransfer
 * sends the entered password to signZalraLixTx. The returned struct reaches
 * returnZalraLixTxStruct, where the "bnb" plugin signs it and the signed string is broadcast.
 * jumpTransferSuccessActivity then records the hash, uploads a transfer log, opens the success
 * screen and finishes. Both presenters are attached in initInjector and detached in onDestroy.
 */
package com.melnetix.module.cosmos.activity.transfer.bnb;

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
import com.melnetix.module.common.bean.bnb.BnbbroadcastTx;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.transfer.bnb.BnbTransferPresenter;
import app.transfer.bnb.TransferContract;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.PayPasswordManager;
import app.wallet.js.JsParams;
import lib.app.core.cosmos.R;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;

@Route(path = "/bnb/confirmTrans")
public class BnbConfirmTransferActivity extends BaseCosmosActivity implements AnalyticsContract
        .AnalyticsView, TransferContract.TransferView {

    /**
     * Injected by the cosmos component in initInjector. Null before that, so nothing may use
     * either presenter earlier.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> confirmPresenter;
    @Inject
    BnbTransferPresenter<TransferContract.TransferView> transferPresenter;

    @BindView(2131428355)
    AppCompatTextView                      mToolbarTitleTv;
    @BindView(2131428341)
    Toolbar                                mToolbar;
    @BindView(2131427593)
    AppCompatImageView                     mConfirmTransferFromheaderimgIv;
    @BindView(2131427594)
    AppCompatTextView                      mConfirmTransferFromnameTv;
    @BindView(2131427592)
    AppCompatTextView                      mConfirmTransferFromaddressTv;
    @BindView(2131427591)
    AppCompatTextView                      mConfirmTransferBalanceTv;
    @BindView(2131427597)
    AppCompatTextView                      mConfirmTransferMoneyTv;
    @BindView(2131427596)
    AppCompatTextView                      mConfirmTransferGasTv;
    @BindView(2131427601)
    CircleImageView                        mConfirmTransferToheaderimgIv;
    @BindView(2131427603)
    AppCompatTextView                      mConfirmTransferTonameIv;
    @BindView(2131427598)
    AppCompatImageView                     mConfirmTransferNamebadgeTv;
    @BindView(2131427600)
    AppCompatTextView                      mConfirmTransferToaddressIv;
    @BindView(2131427599)
    AppCompatButton                        mConfirmTransferNextBtn;
    @BindView(2131427602)
    AppCompatImageView                     mConfirmTransferTokenLogoIv;
    @BindView(2131427590)
    AppCompatTextView                      mConfirmTransferAliasTv;
    /**
     * Read once in initViews and null when the intent lacks the extra. jumpTransferSuccessActivity
     * later sets the timestamp and hash on this same object before passing it on.
     */
    TransactionExtra                       transactionExtra;


    @Override
    public int getLayoutId() {
        return R.layout
                .common_activity_confirmtransfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView because both presenter fields are null until it
        // runs. It also needs the component that initActivityComponent built, otherwise this
        // throws a NullPointerException.
        getCosmosActivityComponent().inject(this);
        confirmPresenter.attachView(this);
        transferPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        // The same key is used to forward this object to the success screen. With no extra, every
        // view keeps its layout default and the next button gets no click handler.
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (null != transactionExtra) {
            Glide.with(this)
                    .load(transactionExtra.getFromHeadImg())
                    .into(mConfirmTransferFromheaderimgIv);
            // With no sender name, the address takes the name slot and the separate address line
            // is hidden. Otherwise both the name and the address are shown.
            if (TextUtils.isEmpty(transactionExtra.getFromName())) {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFrom());
                mConfirmTransferFromaddressTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
                mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
                mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            }
            // The BNB logo shows while the token logo loads.
            Glide.with(this)
                    .load(transactionExtra.getTokenLogo())
                    .placeholder(R.drawable.bnb_logo)
                    .into(mConfirmTransferTokenLogoIv);
            // An empty value falls back to "0" so the BigDecimal constructor gets a parseable
            // string. A non-empty value that is not a number still throws NumberFormatException.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(!TextUtils.isEmpty(transactionExtra.getValue()) ?
                    transactionExtra.getValue() : "0")));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // With an empty total, the money view keeps the text it had in the layout.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }
            // A contact image, when present, wins over the recipient's head image. A failed load
            // shows portrait_default.
            Glide.with(this)
                    .load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() :
                            transactionExtra.getToContactImg())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);
            // Mirrors the sender block. The KYC badge can only appear when a recipient name exists
            // and isKyc is true; without a name both the badge and the address line are hidden.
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

            // throttleFirst passes the first click and drops any further clicks in the next 2
            // seconds, so a double tap cannot start two password checks. Results are observed on
            // the main thread because the listener works with this activity's UI.
            RxView.clicks(mConfirmTransferNextBtn)
                    .throttleFirst(2L, TimeUnit.SECONDS)
                    .compose(bindLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((v) -> {
                        // Null check on the captured field, made again for each click.
                        if (transactionExtra == null) {
                            return;
                        }
                        // The current wallet supplies the blockchain and wallet type; the
                        // transfer's sender address is passed alongside them for verification.
                        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                        PayPasswordManager.getInstance().verifyPassword(this, wallet.getBlockchain(), transactionExtra
                                .getFrom(), wallet
                                .getWalletType(), new BnbConfirmTransferListener(this));
                    });
        }
    }

    /**
     * Receives the broadcast result, stores it as the transaction hash, and stamps the time in
     * whole seconds (12345 ms becomes "12").
     */
    @Override
    public void jumpTransferSuccessActivity(String data) {
        /** upload app log **/
        if (transactionExtra != null) {
            String timestamp = Long.toString(System.currentTimeMillis() / 1000);
            transactionExtra.setTimeStamp(timestamp);
            transactionExtra.setHash(data);
            // The log carries the sender, the new hash, the recipient, the alias and the contract
            // address, tagged "trans".
            AppLogParams appLogParams = new AppLogParams(14, transactionExtra.getFrom(), transactionExtra
                    .getHash(), transactionExtra.getTo(),
                    transactionExtra.getAlias(), transactionExtra.getContractAddress(), "trans");
            AppLog appLog = new AppLog(AppLogEvent.TRANSFER.getEvent(), appLogParams);
            confirmPresenter.uploadAppLog(appLog);
        }
        // Navigation happens even when transactionExtra is null, in which case the success screen
        // receives a null extra. The screen then finishes, and afterwards a WalletSession event is
        // posted on the default EventBus.
        ARouter.getInstance().build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .navigation();
        finish();
        EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy stops the presenters from calling back into a destroyed
        // view.
        confirmPresenter.detachView();
        transferPresenter.detachView();
        super.onDestroy();
    }

    // Shows the dialog and signs the transfer with the text it returns; a resource id goes to onError.
    final void askPasswordAndTransfer() {
        DialogUtils.showCurrentWalletDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int res) {
                onError(res);
            }

            @Override
            public void showMessage(String password) {
                // The entered text is passed on without any check, together with the same
                // transactionExtra shown on screen.
                transferPresenter.signZalraLixTx(transactionExtra, password);
            }
        });
    }

    @Override
    public void returnZalraLixTxStruct(ZalraLixTxSign zalraLixTxSign, String priKey) {
        // Every failure path below hides the loading state. The success path leaves it shown while
        // the broadcast runs.
        showLoading();
        // The plugin is looked up by the key "bnb". When none is configured, the invaild_plugin
        // message is shown instead of signing.
        PluginApi pluginApi = transferPresenter.getPluginConfig().getPlugin("bnb");
        if (pluginApi != null) {
            // The sign parameters combine the struct with the sender address, the transaction's
            // public key and the private key returned with the struct.
            pluginApi.signTransaction(JsParams.buildZalraLixSignParams(zalraLixTxSign,
                    transactionExtra
                            .getFrom()
                    , transactionExtra
                            .getEosPublicKey(), priKey), new ZalraLixSignTxCallBack() {
                @Override
                public void errorException(ApiException exception) {
                    hideLoading();
                    onError(exception);
                }

                @Override
                public void signTxCallBack(String signData) {
                    // The plugin's result is parsed as JSON. Only its signed transaction string is
                    // broadcast, along with transactionExtra for the presenter.
                    BnbbroadcastTx broadcastTx = new Gson().fromJson(signData, BnbbroadcastTx.class);
                    transferPresenter.broadcastTransaction(broadcastTx.getSignedTxString(), transactionExtra);
                }
            });
        } else {
            hideLoading();
            onError(R.string.invaild_plugin);
        }
    }

}
