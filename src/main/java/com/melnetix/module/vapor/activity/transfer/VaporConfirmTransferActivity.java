/*
 * Screen that shows a pending Vapor transfer and sends it after password entry. `initViews` reads
 * the transfer details, transfer type and UTXO asset from the intent, fills the sender, amount and
 * recipient views, and sets up a throttled next button that starts password verification.
 * `transferWithPassword` asks the "vapor" plugin to turn the password into a keypair and then to
 * transfer the amount, showing loading until one of the callbacks ends it. `submitTraSuccess`
 * stores a transfer record and then opens the success screen, logging the transfer. Two presenters
 * are attached after injection and detached in `onDestroy`.
 */
package com.melnetix.module.vapor.activity.transfer;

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
import com.melnetix.module.common.bean.vapor.VaporUtxoAsset;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.vapor.activity.base.BaseVaporActivity;

import rx.android.schedulers.AndroidSchedulers;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import app.callback.MessageCallback;
import app.remote.api.PayPasswordManager;
import app.wallet.js.JsParams;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;
import shaded.wallet.module.vapor.R;
import shaded.wallet.module.vapor.R2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/vapor/confirmTransfer")
public class VaporConfirmTransferActivity extends BaseVaporActivity implements AnalyticsContract.AnalyticsView, TransferContract.TransferView {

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
    @BindView(R2.id.confirm_transfer_token_logo_iv)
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
    @BindView(R2.id.confirm_transfer_nextbtn)
    AppCompatButton mConfirmTransferNextBtn;
    @BindView(R2.id.confirm_transfer_toaddress_iv)
    AppCompatTextView mConfirmTransferToaddressIv;
    @BindView(R2.id.confirm_transfer_namebadge_tv)
    AppCompatImageView mConfirmTransferNamebadgeTv;

    /**
     * Both presenters are null until `initInjector` injects them. They are detached together in
     * `onDestroy`.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> presenter;
    @Inject
    VaporTransferPresenter<TransferContract.TransferView> transferPresenter;

    /**
     * Read from the intent in `initViews`. When it is null the views keep their layout defaults
     * and the next button does nothing.
     */
    private TransactionExtra transactionExtra;

    private String transactionType;

    private VaporUtxoAsset utxoAsset;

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
        // Injection has to come before `attachView`, because the presenter fields are still null
        // until then. The component must already exist when this runs.
        getVaporActivityComponent().inject(this);
        presenter.attachView(this);
        transferPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);

        // The intent keys "TRANSFERINFO", "type" and "UTXO" must match the ones used by whoever
        // starts this screen. A missing key yields null.
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        transactionType = getIntent().getStringExtra("type");
        utxoAsset = (VaporUtxoAsset) getIntent().getSerializableExtra("UTXO");

        if (transactionExtra != null) {
            Glide.with(this).load(transactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);

            // Without a display name, the address moves into the name slot and the separate
            // address line is hidden, so it is not shown twice.
            if (TextUtils.isEmpty(transactionExtra.getFromName())) {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFrom());
                mConfirmTransferFromaddressTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
                mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
                mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            }

            Glide.with(this).load(transactionExtra.getTokenLogo()).placeholder(R.drawable.ic_edg_token).into(mConfirmTransferTokenLogoIv);
            // An empty value is shown as zero. A non-numeric value makes the BigDecimal
            // constructor throw NumberFormatException.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue())));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());

            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }

            // A contact image, when present, takes priority over the head image. If loading fails,
            // the default portrait is shown.
            Glide.with(this)
                    .load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);

            if (TextUtils.isEmpty(transactionExtra.getToName())) {
                mConfirmTransferTonameIv.setText(transactionExtra.getTo());
                mConfirmTransferToaddressIv.setVisibility(View.GONE);
                mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferTonameIv.setText(transactionExtra.getToName());
                // The badge can only appear when a recipient name exists and the transfer is
                // marked KYC. Otherwise it stays hidden.
                mConfirmTransferNamebadgeTv.setVisibility(transactionExtra.isKyc() ? View.VISIBLE : View.GONE);
                mConfirmTransferToaddressIv.setVisibility(View.VISIBLE);
                mConfirmTransferToaddressIv.setText(transactionExtra.getTo());
            }
        }

        // `throttleFirst` passes the first tap and drops any further taps for the next 2 seconds,
        // so one burst of taps starts at most one password check. Results are observed on the main
        // thread because the callback works with the activity.
        RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Without transfer details there is no sender address to verify against, so
                    // the tap is ignored.
                    if (transactionExtra == null) {
                        return;
                    }
                    BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                    PayPasswordManager.getInstance().verifyPassword(
                            VaporConfirmTransferActivity.this,
                            bwa.getBlockchain(),
                            transactionExtra.getFrom(),
                            bwa.getWalletType(),
                            new ConfirmTransferCallback(this));
                });
    }

    /**
     * Takes a balance and a UTXO asset but has an empty body, so calls have no effect.
     */
    public void setCurrentBalance(BigDecimal balance, VaporUtxoAsset utxoAsset) {

    }

    /**
     * `showLoading` is matched by a `hideLoading` on each exit below: the missing-plugin branch,
     * both error callbacks and the transfer success callback.
     */
    final void transferWithPassword(String password) {
        showLoading();

        Plugin plugin = transferPresenter.getPluginConfig().getPlugin("vapor");
        // Node point 28 is only null-checked here, but a missing point stops the transfer just as
        // a missing plugin does.
        PointBean point = presenter.getNodeConfig().getPoint(28);
        BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();

        if (plugin != null && point != null) {

            plugin.verifyPassword(
                    JsParams.buildWalletParams(password, bwa),
                    new ZalraLixKeypairCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            hideLoading();
                            onError(e);
                        }

                        // Worked scaling example: value "1.5" with decimal 8 gives 1.5 × 10^8 =
                        // 150000000. Extra fraction digits are cut off by `RoundingMode.DOWN`, so
                        // "0.123456789" with decimal 8 gives 12345678.9, which is sent as
                        // "12345678". The private key from this callback goes straight into the
                        // transfer params.
                        @Override
                        public void keypairCallBack(KeypairsBean keypairsBean) {
                            // The amount is sent in the token's smallest unit
                            plugin.transfer(
                                    JsParams.buildVaporUtxoParams(transactionExtra.getFrom(),
                                            transactionExtra.getTo(),
                                            new BigDecimal(transactionExtra.getValue()).multiply(new BigDecimal(Math.pow(10, transactionExtra.getDecimal()))).setScale(0, RoundingMode.DOWN).toString(),
                                            transactionExtra.getGasPrice(),
                                            keypairsBean.getPrivateKey(),
                                            utxoAsset,
                                            transactionType),
                                    new ZalraLixTranferCallBack() {
                                        // A failed transfer ends the loading state and reports the
                                        // API exception, so the user can try again from the same
                                        // screen.
                                        @Override
                                        public void errorException(ApiException e) {
                                            hideLoading();

                                            onError(e);
                                        }

                                        @Override
                                        public void transferCallBack(String s) {
                                            // The string returned by the plugin is passed on
                                            // unchanged to `saveRecentAddress`.
                                            hideLoading();
                                            transferPresenter.saveRecentAddress(s);
                                        }
                                    }
                            );
                        }
                    });

        } else {
            // Reached when either the "vapor" plugin or node point 28 is absent. Loading is hidden
            // and a plugin error resource is shown.
            hideLoading();
            onError(R.string.invaild_plugin);
        }
    }

    /**
     * Lets the user type the password in a dialog. Error resources from the dialog are routed to
     * `onError`, and the entered text is used directly as the password.
     */
    final void askPasswordAndTransfer() {
        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int message) {
                VaporConfirmTransferActivity.this.onError(message);
            }

            @Override
            public void showMessage(String message) {
                transferWithPassword(message);
            }
        });
    }

    /**
     * The timestamp is stored in whole seconds as a string, so 12345678 ms becomes "12345". The
     * log entry reuses code 29, as the transfer record does.
     */
    public void jumpTransferSuccessActivity(String hash) {
        if (transactionExtra != null) {
            long timeStamp = System.currentTimeMillis() / 1000;
            transactionExtra.setTimeStamp(Long.toString(timeStamp));
            transactionExtra.setHash(hash);
            AppLogParams params = new AppLogParams(29, transactionExtra.getFrom(), transactionExtra.getHash(), transactionExtra.getTo(), transactionExtra.getAlias(), transactionExtra.getContractAddress(), "trans");
            presenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), params));
        }

        // Navigation and `finish` run even when `transactionExtra` is null, in which case the
        // success screen receives a null extra.
        ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        finish();
        // The `WalletSession(8)` event is posted after `finish` is requested, so subscribers are
        // notified while this activity is closing.
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached before the base class tears down.
        presenter.detachView();
        transferPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void submitTraSuccess(String s) {
        // The record is saved before navigating away. This dereferences `transactionExtra` without
        // the null check used in `jumpTransferSuccessActivity`.
        presenter.getNodeConfig().saveTransferRecord(transactionExtra.getFrom(), transactionExtra.getTo(), 29);
        jumpTransferSuccessActivity(s);
    }
}
