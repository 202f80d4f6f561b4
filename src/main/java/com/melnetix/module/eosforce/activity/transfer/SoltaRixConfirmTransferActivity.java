/*
 * Confirmation screen for a SoltaRix token transfer: it reads a TransactionExtra from the
 * "TRANSFERINFO" extra and shows sender, amount, token and recipient. The confirm button asks the
 * backup presenter for the active wallet's account permission. Two view callbacks then finish the
 * job: returnPermission stores a permission string, and openSoltaRixBackUpPrivateKeyActivity
 * truncates the amount, works out a delay in seconds and calls the transfer presenter. When
 * openTransferSuccessActivity is called with a hash, the hash is stored on the extra, a transfer
 * event is logged, and the screen opens the success route and closes.
 */
package com.melnetix.module.eosforce.activity.transfer;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.eosforce.activity.base.BaseSoltaRixActivity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.soltarix.transfer.SoltaRixBackUpContract;
import app.soltarix.transfer.SoltaRixBackUpPresenterImpl;
import app.soltarix.transfer.SoltaRixTransferContract;
import app.soltarix.transfer.SoltaRixTransferPresenterImpl;
import lib.wallet.module.eosforce.R;
import lib.wallet.module.eosforce.R2;
import com.jakewharton.rxbinding.view.RxView;

@Route(path = "/soltarix/confirmTrans")
public class SoltaRixConfirmTransferActivity extends BaseSoltaRixActivity implements SoltaRixTransferContract.SoltaRixTransferView, AnalyticsContract.AnalyticsView, SoltaRixBackUpContract.SoltaRixBackUpView {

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

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;
    @Inject
    SoltaRixTransferPresenterImpl<SoltaRixTransferContract.SoltaRixTransferView> confirmTransferPresenter;
    @Inject
    SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView> walletPresenter;

    /**
     * Read once in initViews and reused by the transfer and success callbacks; null when the
     * intent carries no such extra, in which case openSoltaRixBackUpPrivateKeyActivity sends
     * nothing.
     */
    private TransactionExtra transactionExtra;
    /**
     * Set only by returnPermission and passed as the last transfer argument, so it is still null
     * if the transfer callback runs before any permission has arrived.
     */
    private String permission;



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
        // Injection must come first because the presenter fields are null until inject fills them;
        // each presenter then gets this screen as its view before the base initialisation runs.
        getSoltaRixActivityComponent().inject(this);
        confirmTransferPresenter.attachView(this);
        appLogPresenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (transactionExtra != null) {
            com.bumptech.glide.Glide.with(this).load(transactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
            // With no sender name, the address takes the name slot and the separate address line
            // is hidden so it is not shown twice.
            if (TextUtils.isEmpty(transactionExtra.getFromName())) {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFrom());
                mConfirmTransferFromaddressTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
                mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
                mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            }

            //logo
            com.bumptech.glide.Glide.with(this).load(transactionExtra.getTokenLogo()).placeholder(R.mipmap.soltarix_logo).into(mConfirmTransferTokenLogoIv);

            // An empty or null value is shown as 0 instead of being passed to BigDecimal, which
            // would throw on an empty string.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(!TextUtils.isEmpty(transactionExtra.getValue()) ? transactionExtra.getValue() : "0")));

            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // When no total is given, the money view keeps whatever text the layout gives it.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())){
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }


            // A contact picture takes priority over the recipient's own head image, and the
            // default portrait is shown if loading fails.
            String toHeaderImg = TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg();
            com.bumptech.glide.Glide.with(this).load(toHeaderImg).error(R.mipmap.portrait_default).dontAnimate().into(mConfirmTransferToheaderimgIv);
            // The badge can only appear next to a recipient name, and only when isKyc is true; an
            // unnamed recipient shows its address as the name, with no badge and no second address
            // line.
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

        // throttleFirst passes the first tap and drops any further taps for two seconds, so a
        // quick double tap starts only one permission lookup.
        RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The transfer is not sent here. It is sent from
                    // openSoltaRixBackUpPrivateKeyActivity.
                    walletPresenter.setNeedsRefresh(true);
                    // The active wallet is cast to BaseWalletAbstract before the permission
                    // lookup.
                    walletPresenter.loadAccountPermission((BaseWalletAbstract) confirmTransferPresenter.getActiveSoltaRixWallet());
                });
    }

    @Override
    public void onDestroy() {
        confirmTransferPresenter.detachView();
        appLogPresenter.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnErrorCallBack(String title, String message) {
        // A null listener on the positive button means it only dismisses the dialog.
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, null)
                .create()
                .show();
    }

    @Override
    public void openSoltaRixBackUpPrivateKeyActivity(String permission, String address) {
        if (transactionExtra != null) {
            // Truncates to the token's decimals without rounding up, e.g. "1.23456" with 4
            // decimals becomes "1.2345". An empty or null value is taken as "0", as on screen.
            String value =new BigDecimal(!TextUtils.isEmpty(transactionExtra.getValue()) ? transactionExtra.getValue() : "0").setScale(transactionExtra.getDecimal(), BigDecimal.ROUND_DOWN).toPlainString();
            // delayTime is in milliseconds and is cut to whole seconds, like the current time; sec
            // is how far ahead the delay lies. A delayTime 90 000 ms after now gives sec 90, while
            // a zero or past delayTime leaves sec at 0.
            long delay = transactionExtra.getDelayTime() / 1000;
            long now = new Date().getTime() / 1000;
            long sec = 0;
            if (delay > now) {
                sec = delay - now;
            }
            // The quantity argument is the truncated amount and the extra's data field joined by
            // one space. The method's permission parameter and the stored this.permission field
            // are passed as separate arguments.
            confirmTransferPresenter
                    .transfer(transactionExtra.getFrom(), transactionExtra.getTo(), value + " " + transactionExtra.getData(), transactionExtra.getNote(), transactionExtra.getContractAddress(), permission, "0.01", sec, this.permission);
        }
    }

    @Override
    public void returnPermission(String permission, String names) {
        // Only the permission string is kept; names is not used here.
        this.permission = permission;
    }

    @Override
    public void returnNegativeFailed(String address) {

    }

    @Override
    public void showDeleteWalletDialog(SoltaRixAccountBean wallet) {

    }


    @Override
    public void openTransferSuccessActivity(AppLogParamsTrans transactionBeanAppLog, String hash) {
        // The hash is recorded on the extra before the extra is handed to the success screen.
        transactionExtra.setHash(hash);
        finishWithTransferSuccess(transactionBeanAppLog, transactionExtra);
    }

    private void finishWithTransferSuccess(AppLogParamsTrans appLogTransaction, TransactionExtra transactionExtra) {
        // The analytics event needs both objects; when either is null, logging is skipped but the
        // navigation below still happens.
        if (transactionExtra != null && appLogTransaction != null) {
            // The timestamp is stored as whole seconds since the epoch, in string form.
            transactionExtra.setTimeStamp(Long.toString(new Date().getTime() / 1000));

            AppLogParams appLogParams = new AppLogParams(4, transactionExtra.getFrom(), transactionExtra.getHash(), transactionExtra.getTo(), transactionExtra.getAlias(), transactionExtra.getContractAddress(), "trans");

            appLogParams.setTransaction(appLogTransaction);
            AppLog appLog = new AppLog(AppLogEvent.TRANSFER.getEvent(), appLogParams);
            appLogPresenter.uploadAppLog(appLog);

        }

        // The updated extra goes to the success route under the same key this screen read it from.
        // finish removes the confirm screen, then a WalletSession event is posted on the default
        // EventBus for its subscribers.
        ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }
}
