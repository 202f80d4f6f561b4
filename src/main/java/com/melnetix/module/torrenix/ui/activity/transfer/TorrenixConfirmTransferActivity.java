/*
 * Shows a read-only summary of a pending transfer, built from three intent extras, and on a
 * throttled button tap gets the payment password and hands the transfer to the injected transfer
 * presenter. initInjector attaches both presenters to this activity and onDestroy detaches them.
 * The presenter answers through openTransferSuccessActivity or onSendTokenError. On success the
 * transfer is logged, the success screen is opened, this screen finishes and a wallet session
 * event is posted. The extras are kept in fields because the click and dialog callbacks read them
 * later.
 */
package com.melnetix.module.torrenix.ui.activity.transfer;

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
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.torrenix.ui.activity.base.BaseTorrenixActivity;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import v.k.c.g.h.torrenix.TorrenixTransferContract;
import v.k.c.g.h.torrenix.TorrenixTransferPresenterImpl;
import app.remote.api.PayPasswordManager;
import app.wallet.AppDataManager;
import lib.app.core.zilliqa.R;
import lib.app.core.zilliqa.R2;
import com.jakewharton.rxbinding.view.RxView;
import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * ARouter opens this screen by this path; callers must put parcelable extras under the keys
 * TRANSFERINFO, WALLETINFO and TOKENMARKETBEAN, which initViews reads.
 */
@Route(path = "/zil/confirmTransfer")
public class TorrenixConfirmTransferActivity extends  BaseTorrenixActivity implements TorrenixTransferContract.TorrenixTransferView,
        AnalyticsContract.AnalyticsView{

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView    mToolbarTitleTv;

    @BindView(R2.id.toolbar)
    Toolbar              mToolbar;

    @BindView(R2.id.confirm_transfer_fromheaderimg_iv)
    AppCompatImageView mConfirmTransferFromheaderimgIv;
    @BindView(R2.id.confirm_transfer_fromname_tv)
    AppCompatTextView  mConfirmTransferFromnameTv;
    @BindView(R2.id.confirm_transfer_fromaddress_tv)
    AppCompatTextView  mConfirmTransferFromaddressTv;
    @BindView(R2.id.confirm_transfer_balance_tv)
    AppCompatTextView  mConfirmTransferBalanceTv;
    @BindView(R2.id.confirm_transfer_money_tv)
    AppCompatTextView  mConfirmTransferMoneyTv;
    @BindView(R2.id.confirm_transfer_gas_tv)
    AppCompatTextView  mConfirmTransferOngTv;
    @BindView(R2.id.confirm_transfer_toheaderimg_iv)
    CircleImageView    mConfirmTransferToheaderimgIv;
    @BindView(R2.id.confirm_transfer_toname_iv)
    AppCompatTextView  mConfirmTransferTonameIv;
    /**
     * Although named like a text view, this is an image view. It is visible only when the
     * recipient has a name and isKyc() returns true.
     */
    @BindView(R2.id.confirm_transfer_namebadge_tv)
    AppCompatImageView  mConfirmTransferNamebadgeTv;
    @BindView(R2.id.confirm_transfer_toaddress_iv)
    AppCompatTextView  mConfirmTransferToaddressIv;
    @BindView(R2.id.confirm_transfer_next_btn)
    AppCompatButton    mConfirmTransferNextBtn;

    @BindView(R2.id.confirm_transfer_tokenLogo_iv)
    AppCompatImageView mConfirmTransferTokenLogoIv;
    @BindView(R2.id.confirm_transfer_alias_tv)
    AppCompatTextView  mConfirmTransferAliasTv;

    /**
     * Attached in initInjector; its transfer results come back through this activity's
     * TorrenixTransferView methods.
     */
    @Inject
    TorrenixTransferPresenterImpl<TorrenixTransferContract.TorrenixTransferView> transferPresenter;

    /**
     * Used here only to upload the transfer log in jumpTransferSuccessActivity.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> walletPresenter;

    /**
     * Read from the intent in initViews; while it is null, taps on the button return early and
     * nothing is sent.
     */
    private TransactionExtra transactionExtra;

    /**
     * Not read by this class; passed unchanged to the presenter's transfer call together with
     * tokenMarket.
     */
    private TorrenixWalletInfoBean walletInfo;

    private TokenMarketBean tokenMarket;

    @Override
    public int getLayoutId() {
        return R.layout.zil_activity_confirmtransfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        // Injection must come before attachView, because until then both presenter fields are
        // still null.
        getTorrenixActivityComponent().inject(this);
        this.transferPresenter.attachView(this);
        this.walletPresenter.attachView(this);
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);

        // getParcelableExtra returns null for a missing key, so each of these fields can be null.
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");

        // A null extra or an empty alias leaves every view unfilled, but the button below is still
        // wired and works if the extra itself is present.
        if (null != transactionExtra && !TextUtils.isEmpty(transactionExtra.getAlias())) {
            Glide.with(this).load(transactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
            mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
            mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());

            Glide.with(this).load(transactionExtra.getTokenLogo()).placeholder(R.drawable.ic_torrenix_icon).into(mConfirmTransferTokenLogoIv);
            // A null or empty value is replaced by "0" so the BigDecimal constructor gets a number
            // string; for example "" shows as the formatted zero and "1.5" is shown with at most
            // ten decimals.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(!TextUtils
                    .isEmpty(transactionExtra.getValue())? transactionExtra.getValue() : "0")));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());

            // The contact image wins when present; otherwise the recipient's head image is used,
            // and error() falls back to the default portrait if loading fails.
            String toContactImg = TextUtils.isEmpty(transactionExtra.getToContactImg())? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg();
            Glide.with(this).load(toContactImg)
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);

            // With no recipient name, both the name and the badge are hidden instead of showing an
            // empty row.
            if (TextUtils.isEmpty(transactionExtra.getToName())) {
                mConfirmTransferTonameIv.setVisibility(View.GONE);
                mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferTonameIv.setVisibility(View.VISIBLE);
                mConfirmTransferNamebadgeTv.setVisibility(transactionExtra.isKyc()? View.VISIBLE : View.GONE);
                mConfirmTransferTonameIv.setText(transactionExtra.getToName());
            }

            mConfirmTransferToaddressIv.setText(transactionExtra.getTo());
        }

        // Ignore repeated taps on the button within two seconds
        RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Guards against taps when the transfer extra never arrived.
                        if (transactionExtra == null) {
                            return;
                        }
                        // The current wallet's blockchain and type, plus the sender address, tell
                        // the password manager which stored password to check.
                        BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                        PayPasswordManager.getInstance()
                                .verifyPassword(TorrenixConfirmTransferActivity.this, bwa.getBlockchain(), transactionExtra.getFrom(), bwa.getWalletType(),
                                        new PayPasswordManager.PasswordCallback() {
                                            @Override
                                            public void onNoPassword() {
                                                // With no stored password, the user is asked for one
                                                // in a dialog before the transfer is sent.
                                                askPasswordAndTransfer();
                                            }

                                            @Override
                                            public void onError3(String error) {
                                                onError(error);
                                            }

                                            @Override
                                            public void onPassword(String password) {
                                                // A verified stored password goes straight to the
                                                // presenter, with no dialog.
                                                transferPresenter
                                                        .transfer(walletInfo, tokenMarket, transactionExtra, password);
                                            }
                                        });
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching both presenters lets them drop their reference to this finished activity.
        transferPresenter.detachView();
        walletPresenter.detachView();
    }

    @Override
    public void openTransferSuccessActivity(String hash, String time) {
        // The hash and time from the presenter are written into the extra so the success screen
        // and the log can show them; without an extra, the user sees the failure message instead.
        if (null != transactionExtra) {
            transactionExtra.setHash(hash);
            transactionExtra.setTimeStamp(time);
            jumpTransferSuccessActivity(transactionExtra);
        }else {
            onError(R.string.transfer_status_fail);
        }
    }

    private void jumpTransferSuccessActivity(TransactionExtra extra){
        // Logs sender, hash, recipient, alias and contract address; the hash must already be set
        // on the extra, which openTransferSuccessActivity does before calling this.
        walletPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(),
                new AppLogParams(13, extra.getFrom(), extra.getHash(), extra.getTo(), extra.getAlias(),
                        extra.getContractAddress(), "trans")));
        ARouter.getInstance().build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", extra)
                .navigation();
        // Finishing here removes this screen from the back stack, so going back from the success
        // screen does not return to an already sent confirmation.
        this.finish();
        // Posted on the default EventBus after navigation, so other subscribers can react to the
        // completed transfer.
        EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public void onSendTokenError() {
        onError(R.string.transfer_status_fail);
    }

    // Asks for the wallet password in a dialog, then sends the transfer with it
    private void askPasswordAndTransfer() {
        // No dialog is shown when there is no transfer extra to send.
        if (null != transactionExtra)
            DialogUtils.showCurrentWalletDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int res) {
                    // A resource id from the dialog is treated as an error message and shown
                    // through onError.
                    onError(res);
                }

                @Override
                public void showMessage(String res) {
                    // The string from the dialog is used as the password for the transfer.
                    transferPresenter
                            .transfer(walletInfo, tokenMarket, transactionExtra, res);
                }
            });
    }
}
