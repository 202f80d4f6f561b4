/*
 * Shows a Dalritor transfer prepared on an earlier screen and sends it once the user passes a pay
 * password check. initViews reads the TransactionExtra, fee cap, total balance and repeat flag
 * from the launching intent and fills the views. It computes the fee line through returnGasFeeCap
 * and wires the confirm button to PayPasswordManager verification. The View2 callbacks finish the
 * flow: openTransferSuccessActivity logs the transfer, opens the success screen and closes this
 * one. returnSignHashValue only closes it. Both presenters are attached in initInjector and
 * detached in onDestroy.
 */
package com.melnetix.module.dalritor.ui.activity.transfer;

import android.content.Intent;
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
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.dalritor.ui.activity.base.BaseDalriTorActivity;

import app.callback.MessageCallback;
import app.remote.api.PayPasswordManager;
import app.dalritor.DalritorConfig;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.dalritor.transfer.DalritorTransferContract;
import app.dalritor.transfer.DalritorTransferPresenter;
import app.wallet.module.dalritor.R;
import app.wallet.module.dalritor.R2;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Final confirmation step of a Dalritor transfer. It reads the TransactionExtra and fee data from
 * the launching intent, shows them, and starts sending after the pay password check.
 */
@Route(path = "/dalritor/confirmTrans")
public class DalriTorConfirmTransferActivity extends BaseDalriTorActivity implements DalritorTransferContract.View2, AnalyticsContract.AnalyticsView{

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
     * Used for sendTransaction; attached to this activity in initInjector.
     */
    @Inject
    DalritorTransferPresenter<DalritorTransferContract.View2> transferPresenter;

    /**
     * Used here only to upload the transfer log in jumpTransferSuccessActivity.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> assetsPresenter;

    /**
     * Read from the "TRANSFERINFO" extra and replaced by the result given to
     * openTransferSuccessActivity; returnGasFeeCap also writes the fee text into it.
     */
    TransactionExtra transactionExtra;
    /**
     * From the "TOTAL_BALANCE" extra, passed unchanged to sendTransaction.
     */
    String totalBalance;

    private String gasFeeCap;
    private BlockChainBean blockChainBean;
    private MonetaryUnitBean monetaryUnitBean;
    /**
     * From the "isRepeatTransfer" extra, false when absent, and forwarded to sendTransaction.
     */
    boolean repeatTransfer;
    /**
     * Default fee, overwritten by returnGasFeeCap with the "gasFeeCap" extra when initViews finds
     * a blockchain and a TransactionExtra.
     */
    String gasFee = "1000000";

    /**
     * Does nothing when no blockchain is selected, and the screen then stays open. Otherwise it
     * uploads the log with code 30 for test-net ids and 25 for all others. It then opens the
     * success screen with the same extra under "TRANSFERINFO", finishes this activity and posts
     * WalletSession(8) on the default EventBus.
     */
    private void jumpTransferSuccessActivity(TransactionExtra transactionExtra) {
        if (blockChainBean != null) {
            if (DalritorConfig.isTestNetId(blockChainBean.getBlockChain())) {
                assetsPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), new AppLogParams(30, transactionExtra.getFrom(), transactionExtra.getHash(), transactionExtra.getTo(), transactionExtra.getAlias(), transactionExtra.getContractAddress(), "trans")));
            } else {
                assetsPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), new AppLogParams(25, transactionExtra.getFrom(), transactionExtra.getHash(), transactionExtra.getTo(), transactionExtra.getAlias(), transactionExtra.getContractAddress(), "trans")));
            }
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/transferSuccess")
                    .withParcelable("TRANSFERINFO", transactionExtra)
                    .navigation();
            finish();
            EventBus.getDefault().post(new WalletSession(8));
        }
    }

    /**
     * Opens the password dialog only when a transfer is loaded. The dialog's string result goes to
     * sendTransaction together with balance, fee and repeat flag, and a resource id from it is
     * shown through onError.
     */
    final void confirmTransfer() {
        if (transactionExtra != null){
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int res) {
                    DalriTorConfirmTransferActivity.this.onError(res);
                }

                @Override
                public void showMessage(String message) {
                    transferPresenter.sendTransaction(totalBalance, transactionExtra, message, gasFee, repeatTransfer);
                }
            });
        }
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
        // Must run before attachView: both presenters stay null until the component injects them.
        getDalriTorActivityComponent().inject(this);
        transferPresenter.attachView(this);
        assetsPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        totalBalance = getIntent().getStringExtra("TOTAL_BALANCE");
        gasFeeCap = getIntent().getStringExtra("gasFeeCap");
        repeatTransfer = getIntent().getBooleanExtra("isRepeatTransfer", false);
        blockChainBean = AppDataManager.getInstance().getBlockChain();
        monetaryUnitBean = AppDataManager.getInstance().getMonetaryUnit();
        // Without a blockchain the title, fields and confirm button are left unset, so taps on the
        // button do nothing.
        if (blockChainBean != null) {
            mToolbarTitleTv.setText(R.string.transaction_confirm_title);
            transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");

            if (transactionExtra != null){
                // The fee line is computed first; it needs transactionExtra's gas limit, the
                // "last" rate extra and monetaryUnitBean, so all three must be present here.
                returnGasFeeCap(gasFeeCap);
                Glide.with(this).load(transactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
                mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
                mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
                Glide.with(this)
                        .load(transactionExtra.getTokenLogo())
                        .placeholder(R.drawable.ic_fil_token)
                        .into(mConfirmTransferTokenLogoIv);
                // An empty amount is shown as 0, because new BigDecimal("") would throw
                // NumberFormatException.
                String transValue = TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue();
                mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(transValue)));
                mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
                // Keeps the layout's own text when no total money is given.
                if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
                // Repeats the text that returnGasFeeCap just set, falling back to 0 when it is
                // empty.
                mConfirmTransferGasTv.setText(TextUtils.isEmpty(transactionExtra.getAboutGasUsed()) ? "0" : transactionExtra.getAboutGasUsed());
                // The contact image takes priority over the recipient's head image;
                // portrait_default is shown when loading fails.
                Glide.with(this).load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg()).error(R.mipmap.portrait_default).dontAnimate().into(mConfirmTransferToheaderimgIv);
                // With no recipient name, both the name and the badge are hidden; with a name, the
                // badge shows only when isKyc() is true.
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

            // throttleFirst lets the first tap through and drops further taps for two seconds, so
            // a quick double tap starts only one verification.
            com.jakewharton.rxbinding.view.RxView.clicks(mConfirmTransferNextBtn)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .compose(bindLifecycle())
                    .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(click ->{
                           // Skips verification when the intent carried no transfer.
                           if (transactionExtra == null) {
                               return;
                           }
                           // Verifies the pay password for the current wallet's blockchain and
                           // type and the sender address. DalriTorConfirmTransferCallback handles
                           // the outcome.
                           BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                           PayPasswordManager.getInstance().verifyPassword(DalriTorConfirmTransferActivity.this,
                           bwa.getBlockchain(), transactionExtra.getFrom(), bwa.getWalletType(), new DalriTorConfirmTransferCallback(DalriTorConfirmTransferActivity.this));
                    });
        }
    }

    @Override
    public void onDestroy() {
        // Detaching matches the attachView calls in initInjector and runs before the base class
        // tears down.
        transferPresenter.detachView();
        assetsPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is not read, so the extras from the first launch stay in use.
        super.onNewIntent(intent);
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra) {
        // A null result shows transfer_status_fail and leaves the screen open; a non-null one
        // replaces the loaded transfer before navigating.
        if (transactionExtra != null){
            this.transactionExtra = transactionExtra;
            jumpTransferSuccessActivity(this.transactionExtra);
        } else {
            this.onError(R.string.transfer_status_fail);
        }
    }

    /**
     * Stores gasFee for sendTransaction and builds the fee text. The fee is gasFee × gasLimit ÷
     * 10^18, kept to 10 decimals rounded down. For example, gasFee 1000000 and gasLimit 2000000
     * give 2×10^12 ÷ 10^18 = 0.0000020000. gasFee, the gas limit and "last" must all be numeric
     * strings, or new BigDecimal throws.
     */
    @Override
    public void returnGasFeeCap(String gasFee) {
        this.gasFee = gasFee;
        String currentRate = getIntent().getStringExtra("last");
        BigDecimal bigDecimal = new BigDecimal(gasFee).multiply(new BigDecimal(transactionExtra.getGasLimit()));
        bigDecimal = bigDecimal.divide(new BigDecimal(10).pow(18), 10, BigDecimal.ROUND_DOWN);
        // abs makes a negative product display as a positive fee.
        bigDecimal = bigDecimal.abs();
        String bigDecimalStr = NumberFormatUtils.formatUpToEightDecimals(bigDecimal);
        // Fiat amount is rate × fee, formatted by monetaryUnitBean; with rate 5 and the fee above
        // it is 0.00001.
        String symbol = monetaryUnitBean.getUnitFormat(this, new BigDecimal(currentRate).multiply(bigDecimal));
        // fee_reference receives the formatted fee, the token alias and the fiat string, in that
        // order.
        String gasStr = String.format(getString(R.string.fee_reference), bigDecimalStr,  transactionExtra.getAlias(), symbol);
        transactionExtra.setAboutGasUsed(gasStr);
        mConfirmTransferGasTv.setText(TextUtils.isEmpty(transactionExtra.getAboutGasUsed()) ? "0" : transactionExtra.getAboutGasUsed());
    }

    /**
     * Closes the screen without opening the success page or uploading a log.
     */
    @Override
    public void returnSignHashValue() {
        finish();
    }

}
