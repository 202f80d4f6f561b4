/*
 * Lets the user buy RAM with ENU or sell RAM in KB for the active ENU account, showing the RAM
 * price, a used/quota bar and a live estimate of the trade. initViews starts in buy mode, watches
 * the amount field, loads account data and then polls only the price every ten seconds. Presenter
 * callbacks write ramPrice, eosBalance and the KB quota and usage strings, which the estimate, the
 * balance checks and the labels all read. The next button validates the amount and asks
 * confirmPresenter to verify permission; it returns a private key to openBackUpPrivateKeyActivity,
 * which builds a buyram or sellram action for transactionPresenter to sign, after which the signed
 * transaction is broadcast.
 */
package com.melnetix.module.enu.activity.resources;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosBuyram;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosSellram;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import app.eos.transaction.BackUpContract;
import app.eos.transaction.BackUpPresenter;
import app.eos.transaction.EosSignPresenter;
import app.eos.transaction.EosTransactionContract;
import com.melnetix.module.common.http.rx.RxSchedulers;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;
import com.melnetix.module.enu.R;
import com.melnetix.module.enu.R2;
import com.melnetix.module.enu.activity.base.BaseEnuActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/enu/ram")
public class EnuRamActivity extends BaseEnuActivity implements EnuRamContract.View2, BackUpContract.View2,
        EosTransactionContract.View2 {

    @Inject
    EnuRamPresenter<EnuRamContract.View2> resourcePresenter;

    @Inject
    EosSignPresenter<EosTransactionContract.View2> transactionPresenter;

    @Inject
    BackUpPresenter<BackUpContract.View2> confirmPresenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;

    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    @BindView(R2.id.ram_price_tv)
    AppCompatTextView mRamPriceTv;

    @BindView(R2.id.ram_price_trend_tv)
    AppCompatTextView mRamPriceTrendTv;

    @BindView(R2.id.eos_ram_rpb)
    RoundCornerRectPrograss mEosRamRpb;

    @BindView(R2.id.ram_available_ram_tv)
    AppCompatTextView mRamAvailableRamTv;

    @BindView(R2.id.eos_buyram_tv)
    AppCompatTextView mEosBuyramTv;

    @BindView(R2.id.eos_buyram_circle_iv)
    AppCompatImageView mEosBuyramCircleIv;

    @BindView(R2.id.eos_buyram_ll)
    LinearLayout mEosBuyramLl;

    @BindView(R2.id.eos_sellram_tv)
    AppCompatTextView mEosSellramTv;

    @BindView(R2.id.eos_sellram_circle_iv)
    AppCompatImageView mEosSellramCircleIv;

    @BindView(R2.id.eos_sellram_ll)
    LinearLayout mEosSellramLl;

    @BindView(R2.id.eos_alias_tv)
    AppCompatTextView mEosAliasTv;

    @BindView(R2.id.eos_amount_edit)
    AppCompatEditText mEosAmountEdit;

    @BindView(R2.id.eos_ymoney_tv)
    AppCompatTextView mEosYmoneyTv;

    @BindView(R2.id.eos_asset_tv)
    AppCompatTextView mEosAssetTv;

    @BindView(R2.id.eos_next_btn)
    AppCompatButton mEosNextBtn;

    /**
     * True in buy mode, where the amount is ENU; false in sell mode, where the amount is KB.
     */
    private boolean isBuy;
    /**
     * Quota and usage in KB with two decimals rounded down; "0" until the first account response
     * arrives.
     */
    private String ramQuotaKb = "0";
    private String ramUsageKb = "0";
    /**
     * Signing permission; stays "active" unless returnPermission supplies another.
     */
    private String permission = "active";

    /**
     * Price of one KB in ENU, as the estimate and the "/KB" label use it.
     */
    private String ramPrice = "0";
    private String eosBalance = "0";
    /**
     * Last price from the first token market entry, used to convert the per-KB price into the
     * configured currency.
     */
    private String eosPrice = "0";

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_layout_ram;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first, since the presenters are null until injectRam fills them.
        getEnuActivityComponent().injectRam(this);
        resourcePresenter.attachView(this);
        confirmPresenter.attachView(this);
        transactionPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // An empty market list or blank last price leaves eosPrice at "0", so the currency value
        // shows as zero.
        List<TokenMarketBean> marketBeans = resourcePresenter.getTokenMarkets();
        if (marketBeans != null && !marketBeans.isEmpty()) {
            TokenMarketBean bean = marketBeans.get(0);
            if (!TextUtils.isEmpty(bean.getLast())) {
                eosPrice = bean.getLast();
            }
        }
        mToolbarTitleTv.setText(R.string.eos_ram);
        // Starting in buy mode also installs the four-decimal input filter before the watcher is
        // subscribed.
        switchToBuy();
        RxTextView.textChanges(mEosAmountEdit)
                .compose(bindLifecycle())
                .subscribe(textViewTextChangeEvent -> {
                    // Buy converts ENU to KB: 1 ENU at a price of 0.25 gives 4.00 KB. Sell
                    // converts KB to ENU: 10 KB at 0.25 gives 2.50 ENU. Both round down to two
                    // decimals.
                    if (!TextUtils.isEmpty(textViewTextChangeEvent.toString().trim())) {
                        String value = textViewTextChangeEvent.toString().trim();
                        if (isBuy) {
                            String text = "0.00";
                            // compareTo == 1 means strictly positive, so a zero or unloaded price
                            // shows 0.00 instead of dividing by zero.
                            if (new BigDecimal(ramPrice).compareTo(new BigDecimal("0")) == 1) {
                                text = new BigDecimal(value).divide(new BigDecimal(ramPrice), 2, BigDecimal.ROUND_DOWN).toPlainString();
                            }
                            mEosYmoneyTv.setText(String.format("≈ %s KB", text));
                        } else {
                            String text = new BigDecimal(ramPrice).multiply(new BigDecimal(value)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
                            mEosYmoneyTv.setText(String.format("≈ %s ENU", text));
                        }
                    } else {
                        mEosYmoneyTv.setText("≈");
                    }
                });
        // fetchRamPrice loads the full account data through returnRamPrice; polling afterwards
        // refreshes only the price through returnCurrentRamPrice.
        resourcePresenter.fetchRamPrice();
        startPolling();
    }

    @Override
    public void onDestroy() {
        resourcePresenter.detachView();
        confirmPresenter.detachView();
        transactionPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.eos_buyram_ll, R2.id.eos_sellram_ll, R2.id.eos_next_btn,
            R2.id.ram_price_trend_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.eos_buyram_ll) {
            // Tapping the tab of the mode already shown does nothing, so the entered amount is not
            // cleared.
            if (!isBuy) {
                switchToBuy();
            }
        } else if (id == R.id.eos_sellram_ll) {
            if (isBuy) {
                switchToSellMode();
            }
        } else if (id == R.id.eos_next_btn) {
            // The amount must be present and above zero; in buy mode it is checked against the ENU
            // balance, in sell mode against the available KB.
            if (!TextUtils.isEmpty(mEosAmountEdit.getText().toString())
                    && new BigDecimal(mEosAmountEdit.getText().toString()).compareTo(new BigDecimal("0")) == 1) {
                if (isBuy) {
                    if (new BigDecimal(mEosAmountEdit.getText().toString()).compareTo(new BigDecimal(eosBalance)) == 1) {
                        onError(getString(R.string.insufficient_balance));
                        return;
                    }
                } else {
                    if (new BigDecimal(mEosAmountEdit.getText().toString()).compareTo(getAvailableRam()) == 1) {
                        onError(getString(R.string.insufficient_balance));
                        return;
                    }
                }
                // Nothing is signed here; the key comes back later through
                // openBackUpPrivateKeyActivity.
                confirmPresenter.checkPermissionAndVerify(resourcePresenter.getActiveEnuWallet(),true);
            } else {
                onToast(getString(R.string.eos_resource_ram_input_value_zero));
            }
        }
    }

    /**
     * Builds one action against the enumivo account from the amount still in the field. Buy pays
     * from and credits the active account, truncating to four decimals, so 1.23456 becomes "1.2345
     * ENU". Sell converts KB to bytes and drops the fraction, so 1.5 KB becomes 1536 bytes.
     * Without an active wallet nothing is signed.
     */
    @Override
    public void openBackUpPrivateKeyActivity(String privateKey, String from) {
        ArrayList<Action> actions = new ArrayList<>();
        EnuAccountBean accountBean = resourcePresenter.getActiveEnuWallet();
        if (accountBean != null) {
            if (isBuy) {
                String eos = new BigDecimal(mEosAmountEdit.getText().toString()).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                EosBuyram ram = new EosBuyram(accountBean.getAccountName(), accountBean.getAccountName(),
                        eos + " ENU");
                Action action = new Action("enumivo", ram.getActionName());
                action.setData(ram.getAsHex());
                actions.add(action);
            } else {
                EosSellram ram = new EosSellram(accountBean.getAccountName(),
                        new BigDecimal(mEosAmountEdit.getText().toString()).multiply(new BigDecimal("1024")).longValue());
                Action action = new Action("enumivo", ram.getActionName());
                action.setData(ram.getAsHex());
                actions.add(action);
            }
            // Uses the permission from returnPermission if one was delivered, otherwise "active".
            transactionPresenter.signAndPushTransaction(transactionPresenter.getAccount(), actions,privateKey,permission);
        }
    }

    @Override
    public void openTransferSuccessActivity(String txHash) {
        // An empty hash is ignored; on success the field is cleared and account data is reloaded
        // so the balance, quota and bar reflect the trade.
        if (!TextUtils.isEmpty(txHash)) {
            onCompleted(R.string.success);
            mEosAmountEdit.setText(null);
            resourcePresenter.fetchRamPrice();
        }
    }

    @Override
    public void returnCurrentRamPrice(String bytes) {
        // Only the price changes here; the balance and quota keep their last loaded values.
        ramPrice = bytes;
        updatePriceText();
    }

    @Override
    public void returnErrorCallBack(String err, String errDesc) {
        // The dialog uses the error code as its title and the description as its message.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog).setTitle(err)
                .setMessage(errDesc);
        // These error codes offer a jump to the CPU/NET staking page
        if ("3080002".equals(err) || "3080004".equals(err)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                // The task is first reset to the main screen, then the CPU/NET page opens on top
                // of it.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/enu/cpuNet").navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else {
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create().show();
    }

    @Override
    public void returnPermission(String eosPermission, String privateKey) {
        // Only the permission name is kept; the key passed here is not stored.
        permission = eosPermission;
    }

    @Override
    public void returnRamPrice(GetAccountResponse response) {
        if (response != null) {
            // Replaces all four values that the checks and labels depend on.
            this.ramPrice = response.getRamCurrentPrice();
            this.eosBalance = response.getEosBalance();
            long quota = response.getRam_quota();
            long used = response.getRam_usage();
            // The KB strings feed getAvailableRam and the KB labels, so they are rounded down like
            // every other displayed amount.
            this.ramQuotaKb = new BigDecimal(quota).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN)
                    .toPlainString();
            this.ramUsageKb = new BigDecimal(used).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN)
                    .toPlainString();
            // Uses the largest binary unit the byte count reaches (1024⁴ TB, 1024³ GB, 1024² MB,
            // 1024 KB), otherwise plain bytes. For example, 5,000,000 bytes gives 4.76 MB.
            if (used >= 1099511627776L) {
                mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" +
                        new BigDecimal(used).divide(new BigDecimal("1099511627776"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
            } else if (used >= 1073741824L) {
                mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" +
                        new BigDecimal(used).divide(new BigDecimal("1073741824"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
            } else if (used >= 1048576L) {
                mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" +
                        new BigDecimal(used).divide(new BigDecimal("1048576"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
            } else if (used >= 1024) {
                mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + this.ramUsageKb + " KB");
            } else {
                mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + used + " bytes");
            }

            // Same unit ladder as for usage, applied to the quota.
            if (quota >= 1099511627776L) {
                mEosRamRpb
                        .setRightProgressText(getString(R.string.eos_ram_quota) + "\n" +
                                new BigDecimal(quota).divide(new BigDecimal("1099511627776"), 2,
                                        BigDecimal.ROUND_DOWN).toPlainString() + " TB");
            } else if (quota >= 1073741824L) {
                mEosRamRpb
                        .setRightProgressText(getString(R.string.eos_ram_quota) + "\n" +
                                new BigDecimal(quota).divide(new BigDecimal("1073741824"), 2,
                                        BigDecimal.ROUND_DOWN).toPlainString() + " GB");
            } else if (quota >= 1048576L) {
                mEosRamRpb
                        .setRightProgressText(getString(R.string.eos_ram_quota) + "\n" +
                                new BigDecimal(quota).divide(new BigDecimal("1048576"), 2,
                                        BigDecimal.ROUND_DOWN).toPlainString() + " MB");
            } else if (quota >= 1024) {
                mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) + "\n" + this.ramQuotaKb + " KB");
            } else {
                mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) + "\n" + quota + " bytes");
            }

            // Max and progress are raw byte counts, so the bar shows the used share of the quota.
            mEosRamRpb.setMax(quota);
            mEosRamRpb.setProgress(used);
            mEosRamRpb.invalidate();
            // Both labels depend on the price, balance and quota just replaced.
            updatePriceText();
            updateAssetText();
        }
    }

    @Override
    public void returnNegativeFailed(String err) {

    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction tx) {
        // Signing and broadcasting are separate steps: the signed transaction comes back here and
        // is then handed to the same presenter to broadcast.
        transactionPresenter.broadcastTransaction(tx, true);
    }

    // Refreshes the current RAM price every 10 seconds
    private void startPolling() {
        // The first tick comes after ten seconds, not immediately, because initViews has already
        // requested the initial data.
        rx.Observable.interval(10L, 10L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new rx.functions.Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        resourcePresenter.fetchCurrentRamPrice();
                    }
                });
    }

    // Switches the form to selling RAM, with the amount entered in KB
    private void switchToSellMode() {
        // Selling uses KB with two decimals, so the filter and label change; clearing the field
        // also resets the estimate.
        isBuy = false;
        mEosBuyramTv.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_colors_grey));
        mEosBuyramCircleIv.setVisibility(View.INVISIBLE);
        mEosSellramTv.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_colors_black));
        mEosSellramCircleIv.setVisibility(View.VISIBLE);
        mEosNextBtn.setText(R.string.eos_resource_ram_sell);
        mEosAliasTv.setText("KB");
        mEosAmountEdit.setText(null);
        mEosAmountEdit.setHint(R.string.eos_resource_ram_sell_placeholder);
        InputFilter[] filters1 = new InputFilter[]{new DecimalInputFilter2(2)};
        mEosAmountEdit.setFilters(filters1);
        updateAssetText();
    }

    /**
     * Available KB is the quota minus the usage, both already rounded down: 8.50 − 3.25 = 5.25.
     */
    private BigDecimal getAvailableRam() {
        return new BigDecimal(ramQuotaKb).subtract(new BigDecimal(ramUsageKb));
    }

    /**
     * Buying uses ENU with four decimals, matching the four-decimal amount written into the buyram
     * action.
     */
    private void switchToBuy() {
        isBuy = true;
        mEosBuyramTv.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_colors_black));
        mEosBuyramCircleIv.setVisibility(View.VISIBLE);
        mEosSellramTv.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_colors_grey));
        mEosSellramCircleIv.setVisibility(View.INVISIBLE);
        mEosNextBtn.setText(R.string.eos_resource_ram_buy);
        mEosAliasTv.setText("ENU");
        mEosAmountEdit.setText(null);
        mEosAmountEdit.setHint(R.string.eos_resource_ram_buy_placeholder);
        InputFilter[] filters1 = new InputFilter[]{new DecimalInputFilter2(4)};
        mEosAmountEdit.setFilters(filters1);
        updateAssetText();
    }

    /**
     * Buy mode shows the ENU balance to four decimals; sell mode shows the available KB to two.
     */
    private void updateAssetText() {
        if (isBuy) {
            mEosAssetTv.setText(String.format(getString(R.string.enu_resource_eos_balance),
                    new BigDecimal(eosBalance).setScale(4, BigDecimal.ROUND_DOWN).toPlainString()));
        } else {
            mEosAssetTv
                    .setText(String.format(getString(R.string.eos_resource_ram_sell_kb_balance),
                            getAvailableRam().setScale(2, BigDecimal.ROUND_DOWN).toPlainString()));
        }
    }

    /**
     * The first line shows the ENU price per KB and, if a currency unit is configured, eosPrice ×
     * ramPrice per KB in that unit; for example, 0.25 ENU/KB at 2 per ENU gives 0.5. The second
     * line shows the ENU worth of the available RAM, to four decimals.
     */
    private void updatePriceText() {
        String price = String.format(getString(R.string.enu_resource_ram_price_trade), ramPrice);
        MonetaryUnitBean unit = AppDataManager.getInstance().getMonetaryUnit();
        if (unit != null) price += unit.getUnitFormat(this,new BigDecimal(eosPrice).multiply(new BigDecimal(ramPrice))) + "/KB";
        mRamPriceTv.setText(price);
        price = getAvailableRam().multiply(new BigDecimal(ramPrice)).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
        mRamAvailableRamTv.setText(String.format(getString(R.string.bos_resource_ram_available_value), price));
    }

}
