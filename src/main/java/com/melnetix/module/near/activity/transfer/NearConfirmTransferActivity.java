/*
 * Shows a confirmation screen for a NEAR token transfer described by a TransactionExtra from the
 * intent, then sends it once the user confirms. A throttled button click starts password
 * verification, and a password string entered in showPasswordInput's dialog goes to
 * requestKeypair. requestKeypair has the "near" plugin return a keypair and asks walletPresenter
 * to fetch the account nonce. The nonce comes back through the View2 callback
 * setCurrentAccountNonce, where the plugin signs the transfer and the presenter submits it.
 * submitTraSuccess then saves a transfer record, logs the hash and opens the success screen;
 * loading stays shown from requestKeypair until a plugin error or a signed transaction.
 */
package com.melnetix.module.near.activity.transfer;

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
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.bean.near.NearAccountAccessKeyInfo;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.near.activity.base.BaseNearActivity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.PayPasswordManager;
import app.wallet.js.JsParams;
import app.wallet.module.near.R;

@Route(path = "/near/confirmTransfer")
public class NearConfirmTransferActivity extends BaseNearActivity implements AnalyticsContract.AnalyticsView, NearTransferContract.View2{
    /**
     * Two presenters share this view: transferPresenter supplies node config and log upload,
     * walletPresenter supplies the plugin config, nonce lookup and submission.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> transferPresenter;
    @Inject
    NearTransferPresenter<NearTransferContract.View2> walletPresenter;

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
     * Null when the intent carried no "TRANSFERINFO" extra; the views then keep their layout
     * defaults and the confirm click does nothing.
     */
    private TransactionExtra transactionExtra;


    @Override
    public int getLayoutId() {
        return R.layout.common_activity_confirmtransfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection must run before attachView, or both presenters would still be null; the views are
     * attached before the base class continues its setup.
     */
    @Override
    public void initInjector() {
        getNearActivityComponent().inject(this);
        transferPresenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        // The same key is used again in jumpTransferSuccessActivity to forward this object, now
        // with hash and timestamp set, to the success screen.
        transactionExtra = (TransactionExtra) getIntent().getParcelableExtra("TRANSFERINFO");
        if (transactionExtra != null) {
            Glide.with(this).load(transactionExtra.getFromHeadImg()).into(this.mConfirmTransferFromheaderimgIv);
            // Without a sender name the address takes the name slot and the separate address line
            // is hidden, so the address is never shown twice.
            if (TextUtils.isEmpty(transactionExtra.getFromName())) {
                this.mConfirmTransferFromnameTv.setText(transactionExtra.getFrom());
                this.mConfirmTransferFromaddressTv.setVisibility(View.GONE);
            } else {
                this.mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
                this.mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
                this.mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            }
            Glide.with(this).load(transactionExtra.getTokenLogo()).placeholder(R.drawable.ic_near_token).into(this.mConfirmTransferTokenLogoIv);
            // An empty value is shown as 0 here only for display; setCurrentAccountNonce parses
            // the raw value again without this fallback.
            this.mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue())));
            this.mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // When no total money is given the text view keeps whatever the layout sets.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                this.mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }
            // A contact image takes priority over the receiver's head image, and a failed load
            // falls back to the default portrait.
            Glide.with(this).load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg()).error(R.mipmap.portrait_default).dontAnimate().into(this.mConfirmTransferToheaderimgIv);
            if (TextUtils.isEmpty(transactionExtra.getToName())) {
                this.mConfirmTransferTonameIv.setText(transactionExtra.getTo());
                this.mConfirmTransferToaddressIv.setVisibility(View.GONE);
                this.mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            } else {
                this.mConfirmTransferTonameIv.setText(transactionExtra.getToName());
                // The badge can only appear when a receiver name is present and isKyc is true; the
                // nameless branch always hides it.
                this.mConfirmTransferNamebadgeTv.setVisibility(transactionExtra.isKyc() ? View.VISIBLE : View.GONE);
                this.mConfirmTransferToaddressIv.setVisibility(View.VISIBLE);
                this.mConfirmTransferToaddressIv.setText(transactionExtra.getTo());
            }
        }
        // throttleFirst keeps only the first click in any two-second window, so a quick double tap
        // cannot start two password checks; bindLifecycle ends the subscription with the activity.
        com.jakewharton.rxbinding.view.RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2L, TimeUnit.SECONDS) //2秒内只能点击一次
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Without transfer data there is no sender address to verify the password
                    // against, so the click is ignored.
                    if (transactionExtra == null) {
                        return;
                    }
                    BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                    PayPasswordManager.getInstance().verifyPassword(this,
                            wallet.getBlockchain(),
                            transactionExtra.getFrom(),
                            wallet.getWalletType(),
                            new NearConfirmTransferCallback(this));
                });

    }

    /**
     * 密码校验成功
     * @param msg
     */
    final void requestKeypair(String msg) {
        // Loading stays visible until a plugin error or a signed transaction arrives in
        // setCurrentAccountNonce; a missing plugin or node hides it right away.
        showLoading();
        PluginApi plugin = walletPresenter.getPluginConfig().getPlugin("near");
        // The node point is only checked for null here; the plugin is the part actually used in
        // this method.
        PointBean node = transferPresenter.getNodeConfig().getPoint(30);
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        // 更新账户nonce
        if (plugin != null && node != null) {
            // The password string and the current wallet are packed into plugin parameters; on
            // success the keypair is handed on to the nonce lookup instead of being stored on this
            // activity.
            plugin.verifyPassword(JsParams.buildWalletParams(msg, wallet), new ZalraLixKeypairCallBack() {
                @Override
                public void errorException(ApiException e) {
                    hideLoading();
                    onError(e);
                }

                @Override
                public void keypairCallBack(KeypairsBean keypairsBean) {
                    // 请求用户的nonce值
                    walletPresenter.fetchAccountNonce(keypairsBean);
                }
            });
        } else {
            hideLoading();
            onError(R.string.invaild_plugin);
        }
    }

    /**
     * Wires the password dialog to the send flow: a string result starts requestKeypair, while a
     * string-resource result is shown as an error.
     */
    final void showPasswordInput () {
        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int s) {
                onError(s);
            }

            @Override
            public void showMessage(String s) {
                requestKeypair(s);
            }
        });
    }

    /**
     * Sets a seconds timestamp and the hash on the shared TransactionExtra before logging, so both
     * the log and the success screen see them; navigation and finish still happen when the data is
     * null.
     */
    public void jumpTransferSuccessActivity(String hash) {
        if (transactionExtra != null) {
            // Milliseconds are cut to whole seconds by integer division, e.g. 12345678 ms gives
            // "12345".
            String timeStamp = Long.toString(System.currentTimeMillis() / 1000);
            transactionExtra.setTimeStamp(timeStamp);
            transactionExtra.setHash(hash);
            // The log parameters read the hash back from transactionExtra, so setHash must come
            // first.
            AppLogParams appLogParams = new AppLogParams(31,
                    transactionExtra.getFrom(),
                    transactionExtra.getHash(),
                    transactionExtra.getTo(),
                    transactionExtra.getAlias(),
                    transactionExtra.getContractAddress(),
                    "trans");
            transferPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), appLogParams));
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .navigation();
        // The activity finishes right after starting the success screen, so back navigation does
        // not return to this confirmation.
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }


    /**
     * Both presenters are detached before the base teardown so their callbacks no longer reach a
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        transferPresenter.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Balance updates are not used on this screen, so the callback is left empty.
     */
    @Override
    public void setCurrentBalance(BigDecimal balance) { }

    /**
     * 使用账户nonce签名并发送转账
     * @param accessKeyInfo
     * @param keypairsBean
     */
    @Override
    public void setCurrentAccountNonce(NearAccountAccessKeyInfo accessKeyInfo, KeypairsBean keypairsBean) {
        // The amount is scaled to whole base units and truncated, e.g. value "1.5" with decimal 2
        // gives 1.5 × 100 = 150, and "1.234" with decimal 2 gives 123.4, cut down to "123";
        // toPlainString avoids exponent notation for large values. The nonce and block hash come
        // from the access-key result, and the private key from the keypair fetched in
        // requestKeypair.
        PluginApi plugin = walletPresenter.getPluginConfig().getPlugin("near");
        // 计算签名交易
        plugin.transfer(JsParams.buildNonceTransferParams(transactionExtra.getFrom(), transactionExtra.getTo(),
                new BigDecimal(transactionExtra.getValue()).multiply(new BigDecimal(BigInteger.TEN.pow(transactionExtra.getDecimal()))).setScale(0, RoundingMode.DOWN).toPlainString(),
                accessKeyInfo.getResult().getNonce().longValue(), accessKeyInfo.getResult().getBlock_hash(), keypairsBean.getPrivateKey()),

                new ZalraLixTranferCallBack() {
                    @Override
                    public void errorException(ApiException e) {
                        hideLoading();
                        NearConfirmTransferActivity.this.onError(e);
                    }

                    @Override
                    public void transferCallBack(String s) {
                        // Loading is hidden before submission, so the network submit runs without
                        // the loading indicator.
                        hideLoading();
                        walletPresenter.submitTransaction(s);
                    }
                });
    }

    /**
     * 提交交易成功
     * @param hash
     */
    @Override
    public void submitTraSuccess(String hash) {
        // The record is saved before leaving the screen so it is stored under the sender and
        // receiver addresses of this transfer.
        transferPresenter.getNodeConfig().saveTransferRecord(transactionExtra.getFrom(), transactionExtra.getTo(), 31);
        jumpTransferSuccessActivity(hash);
    }
}
