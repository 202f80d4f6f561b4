/*
 * Shows a confirmation screen for a VeChain transfer described by the launching intent, then on
 * "next" verifies the wallet's pay password and works with the injected transfer presenter.
 * initInjector injects and attaches the transfer and analytics presenters, initViews fills every
 * view from the TransactionExtra and wires a throttled click, and onDestroy detaches both
 * presenters. transactionExtra and gasPriceCoef are state shared by the click, password and
 * success paths. When the presenter reports success through openTransferSuccessActivity, an
 * analytics log is uploaded, the success screen opens with the returned extra, this screen
 * finishes and a WalletSession event is posted.
 */
package com.melnetix.module.vechain.ui.activity.transfer;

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
import com.melnetix.module.vechain.ui.activity.base.BaseVeChainActivity;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.remote.api.PayPasswordManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.presenter.contextfactory.VeChainTransferContract;
import app.presenter.contextfactory.VeChainTransferPresenterImpl;
import v.wallet.module.vechain.R;

/**
 * @description: 转账确认页
 */
@Route(path = "/vechain/confirmTrans")
public class VeChainConfirmTransferActivity extends BaseVeChainActivity implements VeChainTransferContract.VeChainTransferView, AnalyticsContract.AnalyticsView {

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

    @Inject
    VeChainTransferPresenterImpl<VeChainTransferContract.VeChainTransferView> confirmTransferPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;

    /**
     * Stays null when the intent has no TRANSFERINFO extra; then no view is filled and taps do
     * nothing. A non-null result from openTransferSuccessActivity replaces it.
     */
    TransactionExtra transactionExtra;
    /**
     * Falls back to 0 when the intent has no gasPriceCoef extra, and is passed unchanged to the
     * presenter's transfer call.
     */
    double gasPriceCoef;

    /**
     * Runs in a fixed order: the log is queued first while the extra's hash, addresses, alias and
     * contract address are at hand, then the success route is opened with the same extra before
     * this screen closes.
     */
    private void jumpTransferSuccessActivity(TransactionExtra transactionExtra) {
        appLogPresenter.uploadAppLog(new AppLog(
                AppLogEvent.TRANSFER.getEvent(),
                new AppLogParams(20, transactionExtra.getFrom(), transactionExtra.getHash(), transactionExtra.getTo(),
                        transactionExtra.getAlias(), transactionExtra.getContractAddress(), "trans")));
        // 跳转转账成功页
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        finish();
        // finish() does not stop this method, so the event is still posted after the screen is
        // marked finishing.
        EventBus.getDefault().post(new WalletSession(8));
    }

    // 输入密码后发起转账
    final void inputPasswordAndTransfer() {
        // With no transfer data no password dialog is shown at all.
        if (transactionExtra != null) {
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int message) {
                    // A resource-id message from the dialog is shown as an error rather than
                    // starting a transfer.
                    onError(message);
                }

                @Override
                public void showMessage(String item) {
                    // The entered password text goes to the presenter together with the current
                    // transfer data and gas coefficient.
                    confirmTransferPresenter.transfer(transactionExtra, item, gasPriceCoef);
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
        // Injection must come before attachView, since both presenter fields are null until the
        // component fills them.
        getVeChainActivityComponent().injectVeChainConfirmTransferActivity(this);
        confirmTransferPresenter.attachView(this);
        appLogPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        gasPriceCoef = getIntent().getDoubleExtra("gasPriceCoef", 0);
        if (transactionExtra != null) {
            Glide.with(this).load(transactionExtra.getFromHeadImg())
                    .into(mConfirmTransferFromheaderimgIv);
            mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
            mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            Glide.with(this)
                    .load(transactionExtra.getTokenLogo())
                    .placeholder(R.drawable.ic_vechain_icon)
                    .into(mConfirmTransferTokenLogoIv);
            // An empty or null value is replaced by "0" because new BigDecimal("") throws
            // NumberFormatException; for example an empty value displays as the formatted zero.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue())));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // An empty total keeps whatever text the layout already has.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }
            // An empty gas estimate shows "0" instead of a blank field.
            mConfirmTransferGasTv.setText(TextUtils.isEmpty(transactionExtra.getAboutGasUsed()) ? "0" :
                    transactionExtra.getAboutGasUsed());
            // A contact image wins over the recipient's head image; if loading fails the default
            // portrait is shown.
            Glide.with(this).load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ?
                    transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate().into(mConfirmTransferToheaderimgIv);
            // With no recipient name both the name and badge are hidden; otherwise the badge
            // appears only when isKyc() is true.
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
        // 点击下一步时先校验钱包密码
        com.jakewharton.rxbinding.view.RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // throttleFirst lets only the first tap in each two-second window reach here,
                    // so a double tap starts one verification; a missing extra ends the tap
                    // quietly.
                    if (transactionExtra == null) {
                        return;
                    }
                    // Blockchain and wallet type come from the current wallet in AppDataManager,
                    // while the address checked is the transfer's sender.
                    BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                    PayPasswordManager.getInstance().verifyPassword(
                            this,
                            bwa.getBlockchain(),
                            transactionExtra.getFrom(),
                            bwa.getWalletType(),
                            new ConfirmTransferCallback(this)
                    );
                });
    }

    @Override
    public void onDestroy() {
        // Presenters are detached before the base teardown so they stop calling back into this
        // closing screen.
        confirmTransferPresenter.detachView();
        appLogPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra) {
        // A null result is treated as failure and shows the failure message instead of navigating.
        if (transactionExtra != null) {
            this.transactionExtra = transactionExtra;
            jumpTransferSuccessActivity(this.transactionExtra);
        } else {
            onError(R.string.transfer_status_fail);
        }
    }

    @Override
    public void returnSignHashValue() {
        // Only closes this screen; no success page or event follows this path.
        finish();
    }
}
