/*
 * Shows a confirmation screen for a Bitcoin transfer, then sends it once the user's payment
 * password is obtained. The transfer details, wallet info and market bean are read from the
 * launching intent in initViews. They stay in fields and are handed unchanged to the transfer
 * presenter when a password arrives, either from PayPasswordManager or from a wallet dialog. The
 * presenter reports back through openTransferSuccessActivity or onSendTokenError. On success the
 * transfer details are updated from the record, an analytics log is uploaded, the success screen
 * is opened, this activity finishes and a WalletSession event is posted. Both presenters are
 * attached in initInjector and detached in onDestroy.
 */
package com.melnetix.module.btc.ui.activity.confirmtransfer;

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
import com.melnetix.module.btc.ui.activity.base.BaseBtcActivity;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.wallet.module.btc.R;
import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.transfer.btc.BtcTransferContract;
import app.transfer.btc.BtcTransferPresenter;
import app.remote.api.PayPasswordManager;

/**
 * ARouter opens this activity under this path; the launcher is expected to put the TRANSFERINFO,
 * WALLETINFO and TOKENMARKETBEAN parcelable extras that initViews reads.
 */
@Route(path = "/btc/confirmTransferPath")
public class BtcConfirmTransferActivity extends BaseBtcActivity implements BtcTransferContract.View2, AnalyticsContract.AnalyticsView {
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
     * Does the actual send and answers through the View2 callbacks, openTransferSuccessActivity or
     * onSendTokenError.
     */
    @Inject
    BtcTransferPresenter<BtcTransferContract.View2> transferPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;

    /**
     * Null when the TRANSFERINFO extra is missing; on success it is updated in place and forwarded
     * to the success screen.
     */
    private TransactionExtra mTransactionExtra;
    /**
     * Passed unchanged to every sendBtcTransaction call, together with mMarketBean.
     */
    private BtcWalletInfoBean mWalletInfo;
    private TokenMarketBean mMarketBean;

    @Override
    public int getLayoutId() {
        return R.layout.btc_activity_confirmtransfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // The base injector runs first and the component injects next, so both presenters are
        // non-null before attachView is called on them.
        super.initInjector();
        getBtcActivityComponent().inject(this);
        transferPresenter.attachView(this);
        appLogPresenter.attachView(this);
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        // getParcelableExtra returns null for a missing key, so all three fields may be null from
        // here on.
        mTransactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        mWalletInfo = getIntent().getParcelableExtra("WALLETINFO");
        mMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        // Views are filled only when the extra exists and has a non-empty alias; otherwise they
        // keep their layout defaults, though the button still works whenever the extra is
        // non-null.
        if (mTransactionExtra != null && !TextUtils.isEmpty(mTransactionExtra.getAlias())) {
            Glide.with(this).load(mTransactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
            mConfirmTransferFromnameTv.setText(mTransactionExtra.getFromName());
            mConfirmTransferFromaddressTv.setText(mTransactionExtra.getFrom());

            Drawable mDrawable = getResources().getDrawable(R.drawable.btc_logo);
            // If the token logo fails to load, the bundled btc_logo drawable is shown instead.
            Glide.with(this).load(mTransactionExtra.getTokenLogo()).error(mDrawable).into(mConfirmTransferTokenLogoIv);
            // An empty or null value is shown as "0"; for example "0.5" becomes BigDecimal 0.5 and
            // is formatted to at most eight decimals, while a non-numeric string makes the
            // BigDecimal constructor throw NumberFormatException.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(TextUtils.isEmpty(mTransactionExtra.getValue()) ? "0" : mTransactionExtra.getValue())));
            mConfirmTransferAliasTv.setText(mTransactionExtra.getAlias());
            mConfirmTransferMoneyTv.setText(mTransactionExtra.getTotalMoney());

            // A saved contact image takes priority over the recipient's head image, and
            // portrait_default is shown when loading fails.
            Glide.with(this)
                    .load(TextUtils.isEmpty(mTransactionExtra.getToContactImg()) ? mTransactionExtra.getToHeadeImg() : mTransactionExtra.getToContactImg())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);

            // With no recipient name, both the name and the badge are hidden; with a name, the
            // badge appears only if isKyc is true.
            if (TextUtils.isEmpty(mTransactionExtra.getToName())) {
                mConfirmTransferTonameIv.setVisibility(View.GONE);
                mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferTonameIv.setVisibility(View.VISIBLE);
                mConfirmTransferNamebadgeTv.setVisibility(mTransactionExtra.isKyc() ? View.VISIBLE : View.GONE);
                mConfirmTransferTonameIv.setText(mTransactionExtra.getToName());
            }

            mConfirmTransferToaddressIv.setText(mTransactionExtra.getTo());
        }

        // Clicks on the next button, throttled to one per second, start the password check
        com.jakewharton.rxbinding.view.RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Guards against a missing TRANSFERINFO extra, since the password flow and
                        // the send both dereference it.
                        if (mTransactionExtra == null) {
                            return;
                        }
                        verifyAccessAndUnlock();
                    }
                });
    }

    /**
     * Asks PayPasswordManager to check the password for the current wallet's blockchain and wallet
     * type and the sending address, and branches on its three callbacks.
     */
    private void verifyAccessAndUnlock() {
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        PayPasswordManager.getInstance()
                .verifyPassword(this,
                        wallet.getBlockchain(),
                        mTransactionExtra.getFrom(),
                        wallet.getWalletType(),
                        new PayPasswordManager.PasswordCallback() {
                            @Override
                            public void onNoPassword() {
                                // onNoPassword falls back to the wallet dialog, which supplies the
                                // password instead.
                                showPasswordDialog();
                            }

                            @Override
                            public void onError3(String message) {
                                onError(message);
                            }

                            @Override
                            public void onPassword(String password) {
                                // The backup way is always Mnemonic here, as it is in the dialog
                                // path.
                                transferPresenter.sendBtcTransaction(mWalletInfo, mTransactionExtra,
                                        mMarketBean, password, BackUpWay.Mnemonic);
                            }
                        });
    }

    /**
     * The string the dialog passes to showMessage is used as the password; showMessageRes only
     * reports an error.
     */
    private void showPasswordDialog() {
        if (mTransactionExtra != null) {
            DialogUtils.showCurrentWalletDialog(this, new MessageCallback() {


                @Override
                public void showMessageRes(int resID) {
                    onError(resID);

                }

                @Override
                public void showMessage(String message) {
                    transferPresenter.sendBtcTransaction(mWalletInfo, mTransactionExtra, mMarketBean, message,BackUpWay.Mnemonic);
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching both presenters lets late callbacks stop reaching this destroyed view.
        transferPresenter.detachView();
        appLogPresenter.detachView();
    }


    /**
     * Copies only the hash, alias, from, to and timestamp from the record (getData supplies the
     * timestamp); without the extra, the success is reported as a failure.
     */
    @Override
    public void openTransferSuccessActivity(BtcTransactionRecord transactionRecord) {

        if (mTransactionExtra != null) {
            mTransactionExtra.setHash(transactionRecord.getHash());
            mTransactionExtra.setAlias(transactionRecord.getAlias());
            mTransactionExtra.setFrom(transactionRecord.getFrom());
            mTransactionExtra.setTo(transactionRecord.getTo());
            mTransactionExtra.setTimeStamp(transactionRecord.getData());
            jumpTransferSuccessActivity(mTransactionExtra);
        } else {
            onError(R.string.transfer_status_fail);
        }

    }

    @Override
    public void onSendTokenError() {
        // A send failure is shown with the same transfer_status_fail message used when the extra
        // is missing.
        onError(R.string.transfer_status_fail);
    }

    /**
     * The parameter is the same object as the field, already updated by
     * openTransferSuccessActivity; logging happens first, then navigation, finish and the event
     * post.
     */
    private void jumpTransferSuccessActivity(TransactionExtra mTransactionExtra) {
        appLogPresenter.uploadAppLog(new AppLog(
                AppLogEvent.TRANSFER.getEvent(),
                new AppLogParams(
                        6,
                        mTransactionExtra.getFrom(),
                        mTransactionExtra.getHash(),
                        mTransactionExtra.getTo(),
                        mTransactionExtra.getAlias(),
                        mTransactionExtra.getContractAddress(),
                        "trans"
                )
        ));
        // The success screen receives the updated extra under the same TRANSFERINFO key that this
        // screen read.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", mTransactionExtra).navigation();
        finish();
        EventBus.getDefault().post(new WalletSession(8));
    }


}
