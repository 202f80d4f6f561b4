/*
 * Shows a pending transfer read from the launching intent and sends it on confirmation. The
 * confirm button starts pay-password verification with a ConfirmTransferCallback. confirmTransfer
 * shows the current-wallet dialog and passes the dialog's text with the transfer details to the
 * transfer presenter. The presenter answers through openTransferSuccessActivity, which logs an
 * analytics event, opens the success screen and closes this one. Both presenters are attached
 * during injection and detached in onDestroy.
 */
package com.melnetix.module.esn.ui.activity.transfer;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import transfer.eth.TransferContract;
import transfer.eth.TransferPresenter;
import app.remote.api.PayPasswordManager;
import com.app.module.esn.R;
import com.app.module.esn.R2;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.esn.ui.activity.base.BaseEsnActivity;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/esn/confirmTrans")
public class EsnConfirmTransferActivity extends BaseEsnActivity implements TransferContract.TransferView, AnalyticsContract.AnalyticsView {

    @Inject
    TransferPresenter<TransferContract.TransferView> presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;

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
     * Set from the intent in initViews and replaced by the presenter's result on success. Both the
     * click handler and confirmTransfer do nothing while it is null.
     */
    TransactionExtra transactionExtra;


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
        // Injection must come first so both presenters exist before attachView. Both are attached
        // before the superclass step runs.
        getEsnActivityComponent().inject(this);
        presenter.attachView(this);
        appLogPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);

        // Read under the key "TRANSFERINFO", the same key used when passing it on to the success
        // screen. A missing extra leaves the fields unfilled, but the button is still subscribed.
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (transactionExtra != null) {
            Glide.with(this)
                    .load(transactionExtra.getFromHeadImg())
                    .into(mConfirmTransferFromheaderimgIv);

            mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
            mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());

            Glide.with(this)
                    .load(transactionExtra.getTokenLogo())
                    .placeholder(R.mipmap.eth_logo)
                    .into(mConfirmTransferTokenLogoIv);

            // An empty or null value is shown as 0. A non-numeric value makes the BigDecimal
            // constructor throw NumberFormatException.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue())));

            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());

            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }

            mConfirmTransferGasTv.setText(TextUtils.isEmpty(transactionExtra.getAboutGasUsed()) ? "0" : transactionExtra.getAboutGasUsed());

            // The contact image is preferred, and the head image is used only when it is empty. A
            // failed load falls back to the default portrait.
            Glide.with(this)
                    .load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);
            // With no recipient name, both the name and the verification badge are hidden. With a
            // name, the badge shows only when isKyc is true.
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

        // throttleFirst keeps only the first click in each two-second window, so a quick double
        // tap starts a single verification.
        RxView.clicks(mConfirmTransferNextBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (transactionExtra == null) {
                        return;
                    }
                    // The blockchain and wallet type come from the app-wide wallet, while the
                    // address passed for verification is the transfer's sender.
                    BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                    PayPasswordManager.getInstance().verifyPassword(EsnConfirmTransferActivity.this,
                            bwa.getBlockchain(),
                            transactionExtra.getFrom(),
                            bwa.getWalletType(),
                            new ConfirmTransferCallback(this));
                });



    }


    final void confirmTransfer() {
        if (transactionExtra != null) {
            // A resource id from the dialog is shown as an error. A text result is handed with the
            // transfer details to presenter.transfer.
            DialogUtils.showCurrentWalletDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int id) {
                    onError(id);
                }

                @Override
                public void showMessage(String message) {
                    presenter.transfer(transactionExtra, message);
                }

            });
        }
    }

    @Override
    public void onDestroy() {
        // Paired with the attachView calls in initInjector, and done before the superclass
        // teardown.
        presenter.detachView();
        appLogPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra) {
        // A null result is treated as a failed transfer and shown as the transfer_status_fail
        // message. Otherwise the returned details replace the ones read from the intent.
        if (transactionExtra != null) {
            this.transactionExtra = transactionExtra;
            jumpTransferSuccessActivity(transactionExtra);
        } else {
            onError(R.string.transfer_status_fail);
        }
    }

    private void jumpTransferSuccessActivity(TransactionExtra transactionExtra) {
        // The analytics entry carries the sender, hash, recipient, alias and contract address of
        // the completed transfer, with the fixed values 7 and "trans".
        appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(),
                new AppLogParams(7, transactionExtra.getFrom(), transactionExtra.getHash(),
                        transactionExtra.getTo(), transactionExtra.getAlias(), transactionExtra.getContractAddress(), "trans")));
        // The success screen is requested before finish closes this one, and the WalletSession
        // event with code 8 is posted after both.
        ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        finish();
        EventBus.getDefault().post(new WalletSession(8));
    }


    @Override
    public void returnSignHashValue(String hash) {
        // Receiving a signed hash simply closes the screen; the hash itself is not used here.
        finish();
    }
}
