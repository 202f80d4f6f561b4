/*
 * Shows a confirmation screen for a transfer passed in the intent under "TRANSFERINFO", then
 * drives sending it. initInjector injects the transfer and analytics presenters and attaches this
 * activity as their view. initViews fills the sender, amount, gas and recipient views and wires a
 * throttled confirm button that asks PayPasswordManager to verify the password through a
 * ConfirmTransferCallback. confirmTransfer prompts for the password and passes it to the transfer
 * presenter. The view callbacks then either open the success screen or close this one, and
 * onDestroy detaches both presenters.
 */
package com.melnetix.module.daldalin.ui.activity.transfer;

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
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.daldalin.ui.activity.base.BaseDaldalinActivity;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.transfer.zalralix.ZalraLixTransferContract;
import app.transfer.zalralix.ZalraLixTransferPresenterImpl;
import app.remote.api.PayPasswordManager;
import app.wallet.module.daldalin.R;

/**
 * Registered with ARouter under this path, so it is opened by path string rather than by class.
 */
@Route(path = "/daldalin/confirmTrans")
public class DaldalinConfirmTransferActivity extends BaseDaldalinActivity implements
        ZalraLixTransferContract.ZalraLixTransferView, AnalyticsContract.AnalyticsView {

    /**
     * Read from the intent in initViews and null if the extra is missing. The click handler and
     * confirmTransfer do nothing while it is null. openTransferSuccessActivity replaces it with
     * the presenter's result.
     */
    TransactionExtra transactionExtra;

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
     * Both presenters are null until getActivityComponent().inject runs in initInjector.
     */
    @Inject
    ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView> transferPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> signPresenter;

    /**
     * Taken from the "isRepeatTransfer" extra, defaulting to false, and forwarded unchanged to
     * sendTransaction.
     */
    boolean isRepeatTransfer = false;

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
        // Injection must come first, because the presenter fields are still null until it runs and
        // attachView would fail.
        getActivityComponent().inject(this);
        transferPresenter.attachView(this);
        signPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        isRepeatTransfer = getIntent().getBooleanExtra("isRepeatTransfer", false);
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);

        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (transactionExtra != null) {

            Glide.with(this)
                    .load(transactionExtra.getFromHeadImg())
                    .into(mConfirmTransferFromheaderimgIv);

            mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
            mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            Glide.with(this)
                    .load(transactionExtra.getTokenLogo())
                    .placeholder(AppDataManager.getInstance().getBlockChain().getBlcckChainIconHighlight())
                    .into(mConfirmTransferTokenLogoIv);
            // An empty value is shown as zero: "" becomes BigDecimal("0") before formatting. A
            // non-numeric string makes the BigDecimal constructor throw NumberFormatException.
            mConfirmTransferBalanceTv.setText(
                    NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue())));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());

            // When the total is empty, the money view keeps whatever text the layout gives it.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney()))
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());

            // Gas also falls back to the literal "0" when empty, but unlike the balance it is
            // shown unformatted.
            mConfirmTransferGasTv.setText(TextUtils.isEmpty(transactionExtra.getAboutGasUsed()) ? "0" : transactionExtra.getAboutGasUsed());
            // Prefers the contact image and uses the recipient's head image only when that is
            // empty. portrait_default is shown if loading fails, and dontAnimate skips Glide's
            // transition.
            Glide.with(this)
                    .load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R.drawable.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);
            // With no recipient name, both the name and the badge are hidden. Otherwise the badge
            // shows only when isKyc is true.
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

        // throttleFirst passes the first tap and drops the others for two seconds. For taps at 0
        // s, 1 s and 2.5 s, only the ones at 0 s and 2.5 s go through, which keeps double taps
        // from starting two verifications.
        com.jakewharton.rxbinding.view.RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Without transfer data there is nothing to verify, so the tap is ignored.
                    if (transactionExtra == null) {
                        return;
                    }
                    // Verification uses the current wallet's blockchain and wallet type together
                    // with the sending address of this transfer.
                    BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                    PayPasswordManager.getInstance().verifyPassword(this, bwa.getBlockchain(),
                            transactionExtra.getFrom(), bwa.getWalletType(), new ConfirmTransferCallback(this));
                });
    }

    // shows the dialog and submits the transfer with the value it returns
    final void confirmTransfer() {
        if (transactionExtra != null) {
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int errorRes) {
                    DaldalinConfirmTransferActivity.this.onError(errorRes);
                }

                @Override
                public void showMessage(String password) {
                    // Sends the current transactionExtra together with the password the dialog
                    // returned and the repeat flag read at start.
                    DaldalinConfirmTransferActivity activity = DaldalinConfirmTransferActivity.this;
                    activity.transferPresenter.sendTransaction(activity.transactionExtra, password, activity.isRepeatTransfer);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy stops the presenters from calling back into a destroyed
        // view.
        transferPresenter.detachView();
        signPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra mTransferInfo) {
        // A null result counts as failure: transfer_status_fail is reported and the screen stays
        // open.
        if (mTransferInfo != null) {
            this.transactionExtra = mTransferInfo;
            jumpTransferSuccessActivity(transactionExtra);
        } else {
            onError(R.string.transfer_status_fail);
        }
    }

    //跳转至转账成功页面
    private void jumpTransferSuccessActivity(TransactionExtra transactionExtra) {
        // Logs the transfer with the chain type, both addresses, the hash, alias and contract
        // address, tagged "trans", before leaving the screen.
        signPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(),
                new AppLogParams(AppDataManager.getInstance().getBlockChain().getBlockChainType(),
                        transactionExtra.getFrom(),
                        transactionExtra.getHash(),
                        transactionExtra.getTo(),
                        transactionExtra.getAlias(),
                        transactionExtra.getContractAddress(),
                        "trans")));

        // Passes the result to the success screen under the same "TRANSFERINFO" key this screen
        // reads its own input from.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .navigation();
        finish();
        // Posts WalletSession(8) on the default EventBus after finish, so any subscribers hear of
        // the completed transfer.
        EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public void returnSignHashValue() {
        // This callback only closes the screen and opens no success page.
        finish();
    }

}
