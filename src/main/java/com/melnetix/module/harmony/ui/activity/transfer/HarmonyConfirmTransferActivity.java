/*
 * Shows a summary of a pending Harmony transfer (sender, recipient, amount, gas) from a
 * TransactionExtra passed in the intent, then signs and sends it. The Next button triggers a
 * pay-password check through PayPasswordManager; requestPasswordAndTransfer opens a password
 * dialog whose entry goes to HarmonyTransferPresenter.signAndSendTransfer with the stored gas
 * coefficient and shards. The presenter reports back through openTransferSuccessActivity or
 * returnSignHashValue. On success the activity logs the transfer, opens the success screen, closes
 * itself and posts a wallet session event.
 */
package com.melnetix.module.harmony.ui.activity.transfer;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.harmony.ui.activity.base.BaseHarmonyActivity;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.harmony.transfer.HarmonyTransferContract;
import app.harmony.transfer.HarmonyTransferPresenter;
import app.remote.api.PayPasswordManager;
import com.wallet.core.harmony.R;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/harmony/confirmTrans")
public class HarmonyConfirmTransferActivity extends BaseHarmonyActivity
        implements HarmonyTransferContract.TransferView, AnalyticsContract.AnalyticsView {

    @Inject
    HarmonyTransferPresenter<HarmonyTransferContract.TransferView> presenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> analyticsPresenter;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView                                      mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar                  mToolbar;
    @BindView(R.id.confirm_transfer_fromheaderimg_iv)
    AppCompatImageView    mConfirmTransferFromheaderimgIv;
    @BindView(R.id.confirm_transfer_fromname_tv)
    AppCompatTextView                                       mConfirmTransferFromnameTv;
    @BindView(R.id.confirm_transfer_fromaddress_tv)
    AppCompatTextView                                      mConfirmTransferFromaddressTv;
    @BindView(R.id.confirm_transfer_balance_tv)
    AppCompatTextView                                     mConfirmTransferBalanceTv;
    @BindView(R.id.confirm_transfer_money_tv)
    AppCompatTextView                                      mConfirmTransferMoneyTv;
    @BindView(R.id.confirm_transfer_gas_tv)
    AppCompatTextView                                       mConfirmTransferGasTv;
    @BindView(R.id.confirm_transfer_toheaderimg_iv)
    CircleImageView           mConfirmTransferToheaderimgIv;
    @BindView(R.id.confirm_transfer_toname_iv)
    AppCompatTextView                                       mConfirmTransferTonameIv;
    @BindView(R.id.confirm_transfer_namebadge_tv)
    AppCompatImageView                                       mConfirmTransferNamebadgeTv;
    @BindView(R.id.confirm_transfer_toaddress_iv)
    AppCompatTextView                                       mConfirmTransferToaddressIv;
    @BindView(R.id.confirm_transfer_next_btn)
    AppCompatButton                                       mConfirmTransferNextBtn;
    @BindView(R.id.confirm_transfer_tokenLogo_iv)
    AppCompatImageView                                       mConfirmTransferTokenLogoIv;
    @BindView(R.id.confirm_transfer_alias_tv)
    AppCompatTextView                                       mConfirmTransferAliasTv;

    /**
     * Read from the intent in initViews and replaced by the presenter's result on success; null
     * means nothing is shown and every action is skipped.
     */
    TransactionExtra transactionExtra;
    /**
     * Passed unchanged to signAndSendTransfer; 0.0 when the intent carries no "gasPriceCoef"
     * extra.
     */
    double           gasPriceCoef;
    /**
     * Both shard numbers default to 0 when missing from the intent and are appended to addresses
     * as "address-shard".
     */
    int              fromShard;
    int              toShard;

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
        // Injection must run before attachView, because the presenter fields stay null until the
        // component fills them.
        getHarmonyActivityComponent().inject(this);
        presenter.attachView(this);
        analyticsPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        // The same "TRANSFERINFO" key is used again when handing the result to the success screen.
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        fromShard = getIntent().getIntExtra("FROM_SHARD", 0);
        toShard = getIntent().getIntExtra("TO_SHARD", 0);
        gasPriceCoef = getIntent().getDoubleExtra("gasPriceCoef", 0.0);
        if (transactionExtra != null) {
            Glide.with(this).load(transactionExtra.getFromHeadImg())
                    .into(mConfirmTransferFromheaderimgIv);

            mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
            // With a sender "X" and fromShard 2, this shows "X-2".
            mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom() + "-" + fromShard);

            Glide.with(this).load(transactionExtra.getTokenLogo())
                    .placeholder(R.drawable.ic_token_one)
                    .into(mConfirmTransferTokenLogoIv);

            // A null or empty value becomes "0" so BigDecimal always gets a string; a non-numeric
            // value would still make the BigDecimal constructor throw NumberFormatException.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(
                    new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue()) ?
                            "0" : transactionExtra.getValue())));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // When no total is given, the money view keeps whatever text the layout gave it.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }
            mConfirmTransferGasTv.setText(TextUtils.isEmpty(transactionExtra.getAboutGasUsed()) ?
                    "0" : transactionExtra.getAboutGasUsed());

            // Prefers the contact image and falls back to the recipient's head image; a failed
            // load shows the default portrait.
            Glide.with(this).load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ?
                    transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);
            // Without a recipient name both the name and the badge are hidden; with one, the badge
            // shows only when isKyc is true.
            if (TextUtils.isEmpty(transactionExtra.getToName())) {
                mConfirmTransferTonameIv.setVisibility(View.GONE);
                mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferTonameIv.setVisibility(View.VISIBLE);
                mConfirmTransferNamebadgeTv.setVisibility(transactionExtra.isKyc() ? View.VISIBLE : View.GONE);
                mConfirmTransferTonameIv.setText(transactionExtra.getToName());
            }
            mConfirmTransferToaddressIv.setText(transactionExtra.getTo() + "-" + toShard);
        }

        // throttleFirst lets the first tap through and drops any further taps for 2 seconds, so
        // one fast double tap starts only one password check.
        RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((click) -> {
                    // Clicks before the intent data arrived, or with none at all, do nothing.
                    if (transactionExtra == null) {
                        return;
                    }
                    BaseWalletAbstract baseWallet = AppDataManager.getInstance().getWallet();
                    // The check is keyed on the current wallet's blockchain and type plus the
                    // sender address; its outcome is delivered to a ConfirmTransferCallback
                    // holding this activity.
                    PayPasswordManager.getInstance().verifyPassword(this, baseWallet.getBlockchain(),
                            transactionExtra.getFrom(), baseWallet.getWalletType(),
                            new ConfirmTransferCallback(this));
                });
    }

    // Asks for the password, then signs and sends the transfer with it.
    final void requestPasswordAndTransfer() {
        if (transactionExtra != null) {
            // The dialog answers through MessageCallback: a resource id means an error to show, a
            // string is the entered password.
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int res) {
                    HarmonyConfirmTransferActivity.this.onError(res);
                }

                @Override
                public void showMessage(String password) {
                    // The password goes straight to the presenter together with the values read in
                    // initViews.
                    presenter.signAndSendTransfer(transactionExtra, password, gasPriceCoef, fromShard, toShard);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Views are detached before the parent teardown so late presenter results do not reach a
        // destroyed activity.
        presenter.detachView();
        analyticsPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra) {
        // A null result from the presenter is treated as a failed transfer and shown as an error
        // instead of opening the success screen.
        if (transactionExtra != null) {
            this.transactionExtra = transactionExtra;
            jumpTransferSuccessActivity(this.transactionExtra);
        } else {
            onError(R.string.transfer_status_fail);
        }
    }

    @Override
    public void returnSignHashValue() {
        // Closes the screen without opening the success page or logging.
        finish();
    }

    private void jumpTransferSuccessActivity(TransactionExtra transactionExtra) {
        // The log records 1001, both "address-shard" strings, the transaction hash, alias,
        // contract address and "trans".
        analyticsPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(),
                new AppLogParams(1001,
                        transactionExtra.getFrom() + "-" + fromShard,
                        transactionExtra.getHash(),
                        transactionExtra.getTo() + "-" + toShard,
                        transactionExtra.getAlias(),
                        transactionExtra.getContractAddress(),
                        "trans")));

        // The success screen gets the updated TransactionExtra, including the hash set by the
        // presenter.
        ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", transactionExtra).navigation();

        finish();
        // Posted after finish so listeners elsewhere in the wallet learn of the completed
        // transfer.
        EventBus.getDefault().post(new WalletSession(8));
    }

}
