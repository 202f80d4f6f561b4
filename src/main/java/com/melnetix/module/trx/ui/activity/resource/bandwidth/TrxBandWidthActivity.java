/*
 * Lets the user freeze TRX for bandwidth or energy, or unfreeze it, and shows current resource
 * usage. On start the bandwidth presenter loads the account, and returnTrxAccountInfo fills the
 * usage bars, staked totals, spendable balance and the unfreeze limits. The radio group picks the
 * resource and the two rows pick freeze or unfreeze mode. The next button checks the input against
 * those stored values, asks for a password, and passes the request to the transfer presenter. A
 * successful result clears the input and reloads the account, so the stored values stay current.
 */
package com.melnetix.module.trx.ui.activity.resource.bandwidth;

import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.trx.TrxAccountInfoBean;
import com.melnetix.module.common.bean.trx.TrxTransactionRecord;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;
import com.melnetix.module.trx.ui.activity.base.BaseTrxActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

import org.tron.protos.Protocol;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import app.callback.MessageCallback;
import app.trx.transfer.TrxTransferContract;
import app.trx.transfer.TrxTransferPresenter;
import app.wallet.module.trx.R;
import app.wallet.module.trx.R2;

/**
 * Registered as a router destination so other modules can open it by path; the caller is expected
 * to supply a token market bean extra.
 */
@Route(path = "/trx/trxBandWidthPath")
public class TrxBandWidthActivity extends BaseTrxActivity implements TrxBandWidthContract.View2, TrxTransferContract.View2 {

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.trx_energy_rpb)
    RoundCornerRectPrograss mTrxEnergyRpb;
    @BindView(R2.id.trx_energy_staked_tv)
    AppCompatTextView mTrxEnergyStakedTv;
    @BindView(R2.id.trx_net_rpb)
    RoundCornerRectPrograss mTrxNetRpb;
    @BindView(R2.id.trx_net_staked_tv)
    AppCompatTextView mTrxNetStakedTv;
    @BindView(R2.id.avaiable_asset_tv)
    AppCompatTextView mAvaiableAssetTv;
    @BindView(R2.id.input_amount_edit)
    AppCompatEditText mInputAmountEdit;
    @BindView(R2.id.eos_next_btn)
    AppCompatButton mEosNextBtn;
    @BindView(R2.id.trx_freeze_circle_iv)
    AppCompatImageView mTrxFreezeCircleIv;
    @BindView(R2.id.trx_freeze_tv)
    AppCompatTextView mTrxFreezeTv;
    @BindView(R2.id.eos_stake_ll)
    LinearLayout mEosStakeLl;
    @BindView(R2.id.trx_unfreeze_circle_iv)
    AppCompatImageView mTrxUnfreezeCircleIv;
    @BindView(R2.id.trx_unfreeze_tv)
    AppCompatTextView mTrxUnfreezeTv;
    @BindView(R2.id.eos_refund_ll)
    LinearLayout mEosRefundLl;
    @BindView(R2.id.trx_choose_bp_rg)
    RadioGroup mRadioGroup;
    @BindView(R2.id.input_ll)
    LinearLayout mInputLl;
    @BindView(R2.id.trx_freeze_time_or_tips_tv)
    AppCompatTextView mFreezeTimeOrTipsTv;
    @BindView(R2.id.trx_bandWidth_tv)
    AppCompatTextView mBandWidthTv;
    @BindView(R2.id.trx_energy_tv)
    AppCompatTextView mEnergyTv;
    /**
     * Loads account data and reports it back through returnTrxAccountInfo.
     */
    @Inject
    TrxBandWidthPresenter<TrxBandWidthContract.View2> bandWidthPresenter;
    /**
     * Sends the freeze or unfreeze request and reports it back through
     * returnFreezeOrUnFreezeSuccessful.
     */
    @Inject
    TrxTransferPresenter<TrxTransferContract.View2> transactionPresenter;
    /**
     * Last account snapshot; it is replaced only when a non-null bean arrives.
     */
    private TrxAccountInfoBean accountInfo;
    /**
     * Holds the typed amount for the request; initViews creates it before any listener can write
     * to it.
     */
    private TransactionExtra transactionExtra;
    private TokenMarketBean tokenMarket;
    private String defaultAmount = "0";

    private String defaultEnergy = "0";
    private String defaultLimit = "0";
    private long frozenEnergyBalance = 0L;
    private long frozenNetBalance = 0L;
    // 0 = bandwidth, 1 = energy
    private int resourceType = 0;
    // 0 = freeze, 1 = unfreeze
    private int operationType = 0;
    /**
     * Spendable TRX as a plain decimal string with six places; it stays "0" until the account
     * loads, so a freeze is refused as insufficient until then.
     */
    private String availableBalance = "0";

    @Override
    public int getLayoutId() {
        return R.layout.trx_activity_layout_cpunet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection must come before attachView, because the presenters are null until inject fills
     * them.
     */
    @Override
    public void initInjector() {
        getTrxActivityComponent().inject(this);
        bandWidthPresenter.attachView(this);
        transactionPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.trx_resource);
        transactionExtra = new TransactionExtra();
        // Sets up the wallet connection from the presenter's endpoint before the account load on
        // the following lines uses it.
        TrxWalletManager.initTrxGrpc(bandWidthPresenter.getPoint(7));
        // May be null if the caller passed no extra; it is only passed on to the transfer
        // presenter.
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        bandWidthPresenter.loadAccountInfo();
        mTrxUnfreezeTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
        mTrxUnfreezeCircleIv.setVisibility(View.INVISIBLE);
        // Only digits are accepted, so freeze amounts are whole TRX with no decimal point.
        mInputAmountEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // The selected button sets resourceType, and every later check and message reads it at
        // click time.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.trx_choose_bp_rb) {
                    resourceType = 0;
                    mBandWidthTv.setTextColor(ContextCompat.getColor(TrxBandWidthActivity.this, R.color.colorAccent));
                    mEnergyTv.setTextColor(ContextCompat.getColor(TrxBandWidthActivity.this, R.color.text_colors_lightgrey));
                    if (operationType == 1) {
                        // The tip names the selected resource, but it is only refreshed in
                        // unfreeze mode; freeze mode shows a fixed tip.
                        mFreezeTimeOrTipsTv.setText(String.format(getString(R.string.trx_unfreeze_tips), getString(resourceType == 0 ? R.string.trx_bandWidth : R.string.trx_energy)));
                    }
                } else if (checkedId == R.id.trx_choose_eg_rb) {
                    resourceType = 1;
                    mEnergyTv.setTextColor(ContextCompat.getColor(TrxBandWidthActivity.this, R.color.colorAccent));
                    mBandWidthTv.setTextColor(ContextCompat.getColor(TrxBandWidthActivity.this, R.color.text_colors_lightgrey));
                    if (operationType == 1) {
                        mFreezeTimeOrTipsTv.setText(String.format(getString(R.string.trx_unfreeze_tips), getString(resourceType == 0 ? R.string.trx_bandWidth : R.string.trx_energy)));
                    }
                }
            }
        });

        // Copies each non-empty edit into transactionExtra. Clearing the field leaves the last
        // value there, which is why the freeze check tests the field itself for emptiness.
        RxTextView.textChanges(mInputAmountEdit)
                .compose(this.bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence s) {
                        if (!TextUtils.isEmpty(s)) {
                            transactionExtra.setValue(s.toString().trim());
                        }
                    }
                });
        // Only this stream drives submission; onViewClicked ignores the button's id.
        RxView.clicks(mEosNextBtn)
                .compose(this.<Void>bindLifecycle())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (operationType == 0) {
                            if (TextUtils.isEmpty(mInputAmountEdit.getText())) {
                                onError(getString(R.string.please_enter_ammount));
                                return;
                            } else if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(availableBalance)) > 0) {
                                onError(getString(R.string.insufficient_balance));
                                return;
                            }

                        } else {
                            //当前选中的是带宽
                            if (resourceType == 0) {
                                // Bandwidth can be unfrozen only if at least one frozen entry had
                                // already expired at the last account load.
                                if (unfreezableBalance <= 0L) {
                                    onError(String.format(getString(R.string.trx_unfreeze_tips), getString(resourceType == 0 ? R.string.trx_bandWidth : R.string.trx_energy)));
                                    return;
                                }
                            } else {
                                //当前选中的是能量资源
                                if (frozenEnergyExpireTime >= System.currentTimeMillis()) {
                                    onError(String.format(getString(R.string.trx_unfreeze_tips), getString(resourceType == 0 ? R.string.trx_bandWidth : R.string.trx_energy)));
                                    return;
                                }
                            }
                        }
                        // Reached only when the mode's checks pass.
                        askPasswordAndSubmit();
                    }
                });
    }

    /**
     * The password dialog reports back through MessageCallback: a resource id means an error to
     * show, and a string is the entered password, which goes straight into the request.
     */
    private void askPasswordAndSubmit() {
        if (transactionExtra != null) {
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int resId) {
                    onError(resId);
                }

                @Override
                public void showMessage(String message) {
                    // Mode and resource are read when the password arrives, not when the button
                    // was pressed.
                    transactionPresenter.freezeOrUnfreeze(operationType,transactionExtra, message, resourceType, tokenMarket);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Detaches both presenters before super.onDestroy so neither calls back into a destroyed
        // view.
        bandWidthPresenter.detachView();
        transactionPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.eos_stake_ll, R2.id.eos_refund_ll, R2.id.eos_next_btn})
    public void onViewClicked(View v) {
        // Each branch sets every indicator, colour and visibility for its mode, so switching back
        // and forth leaves no stale state.
        int i = v.getId();
        if (i == R.id.eos_stake_ll) {
            //到冻结界面
            operationType = 0;
            mTrxUnfreezeTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
            mTrxUnfreezeCircleIv.setVisibility(View.INVISIBLE);
            mTrxFreezeTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_black));
            mTrxFreezeCircleIv.setVisibility(View.VISIBLE);
            mInputLl.setVisibility(View.VISIBLE);
            mAvaiableAssetTv.setVisibility(View.VISIBLE);
            mEosNextBtn.setText(R.string.trx_resource_freeze);
            mFreezeTimeOrTipsTv.setText(R.string.trx_freeze_tip);
        } else if (i == R.id.eos_refund_ll) {
            //到解冻界面
            operationType = 1;
            mTrxFreezeTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
            mTrxFreezeCircleIv.setVisibility(View.INVISIBLE);
            mTrxUnfreezeTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_black));
            mTrxUnfreezeCircleIv.setVisibility(View.VISIBLE);
            // The amount input and balance are hidden because unfreezing takes no amount; the next
            // button skips the amount checks in this mode.
            mInputLl.setVisibility(View.GONE);
            mAvaiableAssetTv.setVisibility(View.GONE);
            mEosNextBtn.setText(R.string.trx_resource_unfreeze);
            mFreezeTimeOrTipsTv.setText(String.format(getString(R.string.trx_unfreeze_tips), getString(resourceType == 0 ? R.string.trx_bandWidth : R.string.trx_energy)));
        }
    }

    @Override
    public void onSendTokenError() {

    }

    @Override
    public void openTransferSuccessActivity(TrxTransactionRecord trxTransactionRecord) {

    }

    /**
     * On failure nothing changes and the input is kept. On success the input is cleared and the
     * account is reloaded, so the bars, balance and unfreeze limits update through
     * returnTrxAccountInfo.
     */
    @Override
    public void returnFreezeOrUnFreezeSuccessful(boolean successful, int operationType) {
        if (successful) {
            onCompleted(R.string.success);
            mInputAmountEdit.setText(null);
            bandWidthPresenter.loadAccountInfo();
        }

    }

    @Override
    public void returnTrxAccountInfo(TrxAccountInfoBean trxAccountInfoBean) {
        // A null bean is ignored, and the previous values and views stay as they were.
        if (trxAccountInfoBean != null) {
            accountInfo = trxAccountInfoBean;
            long netLimit = trxAccountInfoBean.getAccountNetMessage().getNetLimit();
            long freeNetLimit = trxAccountInfoBean.getAccountNetMessage().getFreeNetLimit();
            long netUsed = trxAccountInfoBean.getAccountNetMessage().getNetUsed();
            long freeNetUsed = trxAccountInfoBean.getAccountNetMessage().getFreeNetUsed();
            long energyLimit = trxAccountInfoBean.getAccountResourceMessage().getEnergyLimit();
            long energyUsed = trxAccountInfoBean.getAccountResourceMessage().getEnergyUsed();
            // Paid and free bandwidth are added together into one bar, e.g. a limit of 0 plus 5000
            // free with 120 used shows 120 of 5000.
            long allNetLimit = netLimit + freeNetLimit;
            long allNetUsed = netUsed + freeNetUsed;
            // The totals are reset before adding, so a reload replaces the previous figures
            // instead of adding to them.
            frozenNetBalance = 0L;
            frozenEnergyBalance = 0L;
            unfreezableBalance = 0L;
            freezeExpireTime = 0L;
            // Every bandwidth freeze entry adds to the staked total. Entries whose expiry is not
            // after the current clock also add to the unfreezable amount.
            for (int i = 0; i < trxAccountInfoBean.getAccount().getFrozenList().size(); i++) {
                Protocol.Account.Frozen frozen = trxAccountInfoBean.getAccount().getFrozenList().get(i);
                frozenNetBalance += frozen.getFrozenBalance();
                if (frozen.getExpireTime() > freezeExpireTime) {
                    // Keeps the expiry divided by 1000; the zero padding is removed again by
                    // parseLong, e.g. 5000 becomes 5.
                    freezeExpireTime = Long.parseLong(String.format("%010d", frozen.getExpireTime() / 1000L));
                }
                if (frozen.getExpireTime() <= System.currentTimeMillis()) {
                    unfreezableBalance += frozen.getFrozenBalance();
                }
            }
            // Energy has at most one frozen record, so its expiry time is assigned directly rather
            // than combined.
            if (trxAccountInfoBean.getAccount().getAccountResource().hasFrozenBalanceForEnergy()) {
                Protocol.Account.Frozen frozen = trxAccountInfoBean.getAccount().getAccountResource().getFrozenBalanceForEnergy();
                frozenEnergyBalance += frozen.getFrozenBalance();
                frozenEnergyExpireTime = trxAccountInfoBean.getAccount().getAccountResource().getFrozenBalanceForEnergy().getExpireTime();
            }
            mTrxNetRpb.setLeftProgressText(getString(R.string.trx_hasUsed) + "\n" + allNetUsed + " BP");
            mTrxNetRpb.setRightProgressText(getString(R.string.trx_limit) + "\n" + allNetLimit + " BP");
            // Staked amounts are shown in whole TRX by dividing the integer balance by one million
            // as a double, e.g. 2500000 shows as 2.5.
            mTrxNetStakedTv.setText(String.format(getString(R.string.trx_stake_unit), getString(R.string.trx_bandWidth), String.valueOf(frozenNetBalance / 1E06)));
            // Max is set before progress, so the used value is drawn against the new limit.
            mTrxNetRpb.setMax(allNetLimit);
            mTrxNetRpb.setProgress(allNetUsed);

            mTrxEnergyRpb.setLeftProgressText(getString(R.string.trx_hasUsed) + "\n" + energyUsed + " Energy");
            mTrxEnergyRpb.setRightProgressText(getString(R.string.trx_limit) + "\n" + energyLimit + " Energy");

            mTrxEnergyStakedTv.setText(String.format(getString(R.string.trx_stake_unit), getString(R.string.trx_energy), String.valueOf(frozenEnergyBalance / 1E06)));
            mTrxEnergyRpb.setMax(energyLimit);
            mTrxEnergyRpb.setProgress(energyUsed);

            // postInvalidate forces both custom bars to redraw with the new values.
            mTrxNetRpb.postInvalidate();
            mTrxEnergyRpb.postInvalidate();

            // The integer balance is divided by one million and cut to six places, rounding down,
            // e.g. 1234567 gives "1.234567". This string is what the freeze check compares
            // against.
            BigDecimal b = new BigDecimal(trxAccountInfoBean.getAccount().getBalance());
            //取可用余额的6位小数
            availableBalance = b.divide(new BigDecimal(1E06)).setScale(6, RoundingMode.DOWN).toPlainString();
            mAvaiableAssetTv.setText(String.format(getString(R.string.balance_avaiable_token), availableBalance, "TRX"));
        }

    }

    /**
     * Energy expiry, taken from the account unchanged; it stays 0 when there is no energy freeze,
     * which lets the energy unfreeze check pass.
     */
    private long frozenEnergyExpireTime;
    /**
     * Largest bandwidth expiry divided by 1000; it is reset on every reload.
     */
    private long freezeExpireTime;
    /**
     * Sum of bandwidth freezes already expired at load time; zero blocks a bandwidth unfreeze.
     */
    private long unfreezableBalance;
}
