/*
 * Shows a confirmation screen for a TRX transfer and sends the transfer once the user's pay
 * password is known. initViews reads the transfer details and token info from the intent, fills
 * the sender, amount, token and recipient views, and wires the confirm button. A tap asks
 * PayPasswordManager for the password, or falls back to a dialog when none is stored. The password
 * then goes to the transfer presenter, which calls back openTransferSuccessActivity or
 * onSendTokenError. On success the held details are updated from the returned record, an analytics
 * log is uploaded and the success screen opens in place of this one.
 */
package com.melnetix.module.trx.ui.activity.confirmtransfer;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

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
import com.melnetix.module.common.bean.trx.TrxTransactionRecord;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.trx.ui.activity.base.BaseTrxActivity;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.trx.transfer.TrxTransferContract;
import app.trx.transfer.TrxTransferPresenter;
import app.remote.api.PayPasswordManager;
import wallet.app.module.trx.R;

/**
 * Registered with ARouter under this path, so other code opens the screen by the path string and
 * not by the class.
 */
@Route(path = "/trx/trxConfirmTransferPath")
public class TrxConfirmTransferActivity extends BaseTrxActivity implements TrxTransferContract.View2, AnalyticsContract.AnalyticsView {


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
    AppCompatTextView mConfirmTransferOngTv;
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
    @BindView(R.id.confirm_transfer_gas_ll)
    LinearLayout mOngLayout;

    /**
     * Filled by the injector in initInjector, attached to this view there and detached in
     * onDestroy.
     */
    @Inject
    TrxTransferPresenter<TrxTransferContract.View2> transferPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> confirmPresenter;


    /**
     * Read from the intent in initViews. When it is null the views keep their layout defaults and
     * the confirm button does nothing; openTransferSuccessActivity later overwrites several of its
     * fields with the sent transaction's data.
     */
    private TransactionExtra transactionExtra;
    /**
     * Its subtype is checked in both password paths to choose between a plain transfer and a
     * contract call.
     */
    private TokenMarketBean tokenMarketBean;


    @Override
    public int getLayoutId() {
        return R.layout.trx_activity_confirmtransfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        // Injection has to come before attachView, because the presenter fields stay null until
        // the component fills them.
        getTrxActivityComponent().inject(this);
        transferPresenter.attachView(this);
        confirmPresenter.attachView(this);
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);

        // The same "TRANSFERINFO" key is used again when this object is passed on to the success
        // screen.
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");

        // The summary is filled only when the details exist and carry a non-empty alias; otherwise
        // every bound view keeps what the layout gives it.
        if (transactionExtra != null && !TextUtils.isEmpty(transactionExtra.getAlias())) {
            Glide.with(this)
                    .load(transactionExtra.getFromHeadImg())
                    .into(mConfirmTransferFromheaderimgIv);
            mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
            mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());

            // Shown in place of the token logo when Glide fails to load the URL.
            Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.trx_logo);
            Glide.with(this)
                    .load(transactionExtra.getTokenLogo())
                    .error(drawable)
                    .into(mConfirmTransferTokenLogoIv);

            // An empty value is swapped for "0" because new BigDecimal("") throws
            // NumberFormatException. For example, "" becomes "0" and is shown as the formatted
            // zero. A non-numeric value would still throw.
            String value = !TextUtils.isEmpty(transactionExtra.getValue()) ? transactionExtra.getValue() : "0";
            BigDecimal balance = new BigDecimal(value);
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(balance));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());

            mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());

            // The contact's image is preferred and the head image is the fallback. If the chosen
            // URL fails to load, the default portrait is shown.
            String imgUrl = TextUtils.isEmpty(transactionExtra.getToContactImg())
                    ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg();
            Glide.with(this)
                    .load(imgUrl)
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);

            // With no recipient name, both the name and the badge are hidden. With a name, the
            // badge appears only when isKyc is true.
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
        // throttleFirst lets one tap through and then drops the others for one second. Taps at 0
        // ms, 400 ms and 1200 ms start two transfer attempts, not three.
        RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The tap is ignored when no transfer details came with the intent.
                        if (transactionExtra == null) {
                            return;
                        }

                        // The current wallet supplies the blockchain and wallet type that the
                        // password check needs.
                        BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();

                        PayPasswordManager.getInstance()
                                .verifyPassword(TrxConfirmTransferActivity.this, bwa.getBlockchain(), transactionExtra.getFrom(),
                                        bwa.getWalletType(), new PayPasswordManager.PasswordCallback() {

                                            @Override
                                            public void onPassword(String password) {
                                                // A subtype equal to "TRC20" goes through
                                                // triggerContract; any other value, including null,
                                                // goes through the plain transfer.
                                                if (!TextUtils.equals(tokenMarketBean.getSubType(), "TRC20")) {
                                                    transferPresenter.transfer(transactionExtra, password, tokenMarketBean);
                                                } else {
                                                    transferPresenter.triggerContract(transactionExtra, password, tokenMarketBean);
                                                }
                                            }

                                            // no password available yet: ask for it in a dialog
                                            @Override
                                            public void onNoPassword() {
                                                askPasswordAndTransfer();
                                            }

                                            @Override
                                            public void onError3(String msg) {
                                                // The qualified this is needed to reach the
                                                // activity's onError, since a bare this inside the
                                                // anonymous callback refers to the callback itself.
                                                TrxConfirmTransferActivity.this.onError(msg);
                                            }
                                        });

                    }
                });
    }

    /**
     * Asks for the password in a dialog. showMessage receives the entered text and sends it with
     * the same TRC20 routing as onPassword, while showMessageRes shows the dialog's error message
     * as an error. Nothing happens when the transfer details are null.
     */
    private void askPasswordAndTransfer() {
        if (null != transactionExtra)
            DialogUtils.showPasswordDialog(this, new MessageCallback() {

                @Override
                public void showMessageRes(int messageResId) {
                    TrxConfirmTransferActivity.this.onError(messageResId);
                }

                @Override
                public void showMessage(String message) {
                    if (!TextUtils.equals(tokenMarketBean.getSubType(), "TRC20")) {
                        transferPresenter.transfer(transactionExtra, message, tokenMarketBean);
                    } else {
                        transferPresenter.triggerContract(transactionExtra, message, tokenMarketBean);
                    }

                }
            });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching both presenters after super keeps them from calling back into this screen once
        // it is gone.
        transferPresenter.detachView();
        confirmPresenter.detachView();
    }

    @Override
    public void onSendTokenError() {
        // The presenter reports a failed send here, and the generic failure text is shown.
        onError(R.string.transfer_status_fail);
    }

    /**
     * Copies hash, alias, sender, recipient, contract address and timestamp from the returned
     * record onto the held details. A null or empty contract address is stored as "", so the log
     * and the success screen never get null there.
     */
    @Override
    public void openTransferSuccessActivity(TrxTransactionRecord data) {
        if (transactionExtra != null) {
            transactionExtra.setHash(data.getHash());
            transactionExtra.setAlias(data.getAlias());
            transactionExtra.setFrom(data.getFrom());
            transactionExtra.setTo(data.getTo());
            String contractAddress = "";
            if (!TextUtils.isEmpty(data.getContractAddress())) {
                contractAddress = data.getContractAddress();
            }
            transactionExtra.setContractAddress(contractAddress);
            transactionExtra.setTimeStamp(data.getTimestamp());
            jumpTransferSuccessActivity(transactionExtra);
        } else {
            onError(R.string.transfer_status_fail);
        }
    }

    /**
     * This screen does no freeze or unfreeze, so the result is ignored.
     */
    @Override
    public void returnFreezeOrUnFreezeSuccessful(boolean data, int method) {

    }

    /**
     * Uploads the transfer log first, then opens the success screen with the updated details,
     * closes this screen and posts a WalletSession event. The log is built from the
     * already-updated hash and addresses, so the order matters.
     */
    private void jumpTransferSuccessActivity(final TransactionExtra transactionExtra) {
        confirmPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(),
                new AppLogParams(8,
                        transactionExtra.getFrom(),
                        transactionExtra.getHash(),
                        transactionExtra.getTo(),
                        transactionExtra.getAlias(),
                        transactionExtra.getContractAddress(),
                        "trans")));

        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .navigation();
        // finish drops this screen from the back stack, so pressing back on the success screen
        // does not return here; the event post below still runs because finish only requests the
        // close.
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }
}
