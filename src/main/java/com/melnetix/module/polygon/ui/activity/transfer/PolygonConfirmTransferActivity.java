/*
 * Shows a transfer for confirmation and then starts it. initViews reads a TransactionExtra and a
 * repeat flag from the launching intent and fills the sender, amount, fee and recipient views. A
 * throttled tap on the next button asks PayPasswordManager to verify the password for the current
 * wallet, passing a PolygonConfirmTransferCallback built on this activity. askPasswordAndTransfer
 * shows a password dialog and hands the entered text to the transfer presenter. The presenter then
 * calls openTransferSuccessActivity, which logs the event, opens the success route and finishes
 * this screen.
 */
package com.melnetix.module.polygon.ui.activity.transfer;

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
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.polygon.ui.activity.base.BasePolygonActivity;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import transfer.eth2.EthTransferPresenter;
import transfer.eth2.TransferContract;
import app.remote.api.PayPasswordManager;
import v.wallet.core.polygon.R;
import v.wallet.core.polygon.R2;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Implements both view contracts so the two injected presenters, attached in initInjector, can
 * call back into this activity.
 */
@Route(path = "/polygon/confirmTrans")
public class PolygonConfirmTransferActivity extends BasePolygonActivity implements TransferContract.TransferView, AnalyticsContract.AnalyticsView {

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
    @BindView(R2.id.confirm_transfer_balance_tv)
    AppCompatTextView mConfirmTransferBalanceTv;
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
    @BindView(R2.id.confirm_transfer_tokenLogo_iv)
    AppCompatImageView mConfirmTransferTokenLogoIv;
    @BindView(R2.id.confirm_transfer_alias_tv)
    AppCompatTextView mConfirmTransferAliasTv;
    /**
     * Read from the "isRepeatTransfer" extra and passed unchanged to every transfer call; false
     * when the extra is absent.
     */
    boolean repeatTransfer = false;

    /**
     * Null when the intent has no "TRANSFERINFO" extra; openTransferSuccessActivity replaces it
     * with the presenter's result.
     */
    TransactionExtra transactionExtra;
    @Inject
    EthTransferPresenter<TransferContract.TransferView> transferPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> signPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_confirmtransfer;
    }

    @Override
    public void initInjector() {
        // Injection must run first because both presenter fields stay null until it does;
        // attaching before inject would throw a NullPointerException.
        getActivityComponent().inject(this);
        transferPresenter.attachView(this);
        signPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        repeatTransfer = getIntent().getBooleanExtra("isRepeatTransfer",false);
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        // May be null, so all the view filling below is skipped; the click handler checks for null
        // again.
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (transactionExtra != null) {
            Glide.with(this).load(transactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
            mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
            mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            Glide.with(this).load(transactionExtra.getTokenLogo()).placeholder(AppDataManager.getInstance().getBlockChain().getBlcckChainIconHighlight()).into
                    (mConfirmTransferTokenLogoIv);
            // Null or empty values become "0" because new BigDecimal("") would throw
            // NumberFormatException; for example "" gives "0", which is formatted to at most ten
            // decimals.
            String amount = TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue();
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(amount)));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // Set only when present, so the layout's own text stays when there is no fiat total.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }
            mConfirmTransferGasTv.setText(TextUtils.isEmpty(transactionExtra.getAboutGasUsed()) ? "0" : transactionExtra.getAboutGasUsed());
            // A contact image takes priority over the recipient's head image; if loading fails,
            // portrait_default is shown instead.
            Glide.with(this).load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra
                    .getToHeadeImg() : transactionExtra.getToContactImg()).error(R.mipmap.portrait_default).dontAnimate().into
                    (mConfirmTransferToheaderimgIv);

            // An empty name hides both the name and the badge; the badge shows only when a name
            // exists and isKyc is true.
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
        // throttleFirst lets a tap through and drops any taps in the next two seconds: taps at 0
        // s, 1 s and 2.5 s give two verifications, at 0 s and 2.5 s.
        com.jakewharton.rxbinding.view.RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (transactionExtra == null) {
                        return;
                    }
                    // The current wallet supplies the chain and wallet type; these go with the
                    // sender address to the password check.
                    BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                    PayPasswordManager.getInstance().verifyPassword(this,
                            bwa.getBlockchain(), transactionExtra.getFrom(), bwa
                                    .getWalletType(), new PolygonConfirmTransferCallback(this));
                });
    }

    /**
     * Uploads a TRANSFER log with the chain type, addresses, hash, alias and contract, opens the
     * success route with the same extra, finishes, and only then posts WalletSession(8) on the
     * default EventBus.
     */
    private void jumpTransferSuccessActivity(TransactionExtra transactionExtra) {
        signPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), new AppLogParams(AppDataManager.getInstance().getBlockChain()
                .getBlockChainType(), transactionExtra.getFrom(), transactionExtra.getHash(),
                transactionExtra.getTo(), transactionExtra.getAlias(), transactionExtra.getContractAddress(), "trans")));
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .navigation();
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra) {
        // A null result from the presenter is reported as transfer_status_fail and leaves the
        // screen open.
        if (transactionExtra != null) {
            this.transactionExtra = transactionExtra;
            jumpTransferSuccessActivity(this.transactionExtra);
        } else {
            onError(R.string.transfer_status_fail);
        }
    }

    @Override
    public void returnSignHashValue() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Presenters are detached before the base teardown so they stop calling into this
        // destroyed view.
        transferPresenter.detachView();
        signPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Does nothing without a TransactionExtra. The dialog's callback forwards a string passed to
     * showMessage as transfer's second argument along with the repeat flag, and sends a resource
     * id passed to showMessageRes to onError.
     */
    final void askPasswordAndTransfer() {
        if (transactionExtra != null) {
            MessageCallback callback = new MessageCallback() {
                @Override
                public void showMessageRes(int res) {
                    onError(res);
                }

                @Override
                public void showMessage(String res) {
                    transferPresenter.transfer(transactionExtra, res,repeatTransfer);
                }
            };
            DialogUtils.showPasswordDialog(this, callback);
        }
    }
}
