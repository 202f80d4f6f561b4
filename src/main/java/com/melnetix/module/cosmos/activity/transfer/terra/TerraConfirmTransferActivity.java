/*
 * Shows the confirmation screen for a Terra transfer, reached through the "/terra/confirmTransfer"
 * route with a TransactionExtra under "TRANSFERINFO". initViews fills the sender, amount, token
 * and recipient views from that extra and wires the next button to ask the transfer presenter for
 * node info. When a node arrives through setNode, the pay password is either read from storage or
 * prompted for, and the transfer is sent with it. On success jumpTransferSuccessActivity stamps
 * the time and hash onto the same extra, logs the transfer, opens the success screen and closes
 * this one.
 */
package com.melnetix.module.cosmos.activity.transfer.terra;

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
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.callback.MessageCallback;
import app.remote.api.PayPasswordManager;
import app.wallet.AppDataManager;
import v.app.module.resources.R;
import v.app.module.resources.R2;
import com.jakewharton.rxbinding.view.RxView;

@Route(path = "/terra/confirmTransfer")
public class TerraConfirmTransferActivity extends BaseCosmosActivity implements AnalyticsContract.AnalyticsView, TerraTransferContract.View2 {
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
     * Attached to this activity in initInjector and detached in onDestroy.
     */
    @Inject
    TerraTransferPresenter<TerraTransferContract.View2> transferPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;
    /**
     * Read from the intent in initViews, updated with the timestamp and hash on success and
     * forwarded to the success screen; null when the intent has no such extra.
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

    @Override
    public void initInjector() {
        // Injection must come first so both presenters exist before attachView, and
        // super.initInjector runs only after they are attached.
        getCosmosActivityComponent().inject(this);
        appLogPresenter.attachView(this);
        transferPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (transactionExtra != null) {
            Glide.with(this).load(transactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
            // Without a sender name the address takes the name slot and the separate address line
            // is hidden so it is not shown twice.
            if (TextUtils.isEmpty(transactionExtra.getFromName())) {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFrom());
                mConfirmTransferFromaddressTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
                mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
                mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            }
            Glide.with(this)
                    .load(transactionExtra.getTokenLogo())
                    .placeholder(R.drawable.ic_terra_token)
                    .into(mConfirmTransferTokenLogoIv);
            // An empty value is shown as 0 instead of being passed to BigDecimal.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue())));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // A blank total leaves whatever text the layout already holds.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }
            // A contact image, when present, wins over the recipient's head image, and the default
            // portrait appears if loading fails.
            Glide.with(this).load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R.mipmap.portrait_default).dontAnimate().into(mConfirmTransferToheaderimgIv);
            // Same rule as the sender: no name means the address is shown as the name and both the
            // address line and the badge are hidden; with a name the badge shows only when isKyc
            // is true.
            if (TextUtils.isEmpty(transactionExtra.getToName())) {
                mConfirmTransferTonameIv.setText(transactionExtra.getTo());
                mConfirmTransferToaddressIv.setVisibility(View.GONE);
                mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferTonameIv.setText(transactionExtra.getToName());
                mConfirmTransferNamebadgeTv.setVisibility(transactionExtra.isKyc() ? View.VISIBLE : View.GONE);
                mConfirmTransferToaddressIv.setVisibility(View.VISIBLE);
                mConfirmTransferToaddressIv.setText(transactionExtra.getTo());
            }
        }
        // Throttled clicks on the next button start loading the node
        RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    // throttleFirst lets through only the first tap in each two-second window, so
                    // rapid taps do not start several node lookups; a screen opened without an
                    // extra ignores taps.
                    if (transactionExtra == null) {
                        return;
                    }
                    transferPresenter.loadNodeInfo();
                });
    }

    @Override
    public void jumpTransferSuccessActivity(TransactionExtra txHash) {
        if (transactionExtra != null) {
            // getTime is in milliseconds and integer division cuts it to whole seconds, so 5250 ms
            // becomes "5".
            String timesTemp = Long.toString(new Date().getTime() / 1000);
            transactionExtra.setTimeStamp(timesTemp);
            // Only the hash is taken from the argument, a separate TransactionExtra; every other
            // field stays as on the extra this screen was opened with.
            transactionExtra.setHash(txHash.getHash());
            AppLogParams params = new AppLogParams(40, transactionExtra.getFrom(), transactionExtra.getHash(), transactionExtra.getTo(), transactionExtra.getAlias(), transactionExtra.getContractAddress(), "trans");
            appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), params));

        }
        // Navigation runs even when transactionExtra is null, in which case the log upload above
        // is skipped and the success screen gets no extra.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        finish();
        // The session event is posted after finish has been requested, while this screen is
        // already on its way out.
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached before super.onDestroy so they drop this view before the
        // activity is torn down.
        appLogPresenter.detachView();
        transferPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setNode(String node) {
        BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
        // The stored pay password for this wallet and sender address decides the path: when one
        // exists it goes straight to the transfer, without one the user is asked to type it, and
        // errors are shown as a message.
        PayPasswordManager.getInstance().verifyPassword(TerraConfirmTransferActivity.this,
                bwa.getBlockchain(),
                transactionExtra.getFrom(),
                bwa.getWalletType(),
                new PayPasswordManager.PasswordCallback() {
                    @Override
                    public void onNoPassword() {
                        verifyPasswordAndTransfer(node);
                    }

                    @Override
                    public void onPassword(String password) {
                        transferPresenter.transfer(transactionExtra, password, node);
                    }

                    @Override
                    public void onError3(String msg) {
                        TerraConfirmTransferActivity.this.onError(msg);
                    }

                });
    }


    /**
     * Used when no password is stored: the dialog either reports a message id as an error or
     * returns the typed password, which goes to the same transfer call as a stored one.
     */
    private void verifyPasswordAndTransfer(String node) {
        DialogUtils.showPasswordDialog(TerraConfirmTransferActivity.this, new MessageCallback() {
            @Override
            public void showMessageRes(int messageId) {
                TerraConfirmTransferActivity.this.onError(messageId);
            }

            @Override
            public void showMessage(String password) {
                transferPresenter.transfer(transactionExtra, password, node);
            }
        });
    }
}
