/*
 * Lets the user buy RAM by entering an amount of TLOS, or sell RAM by entering an amount in KB, on
 * the active Telos account. Account data comes in through returnRamPrice, and price refreshes come
 * through returnCurrentRamPrice on a 10-second poll. Both update the decimal-string fields that
 * the live estimate, the input checks and the labels all read, and buyMode decides whether those
 * fields are read as TLOS or as KB. The next button checks the input and asks the permission
 * presenter to check the active wallet. openBackUpPrivateKeyActivity then builds one buyram or
 * sellram action and asks the transfer presenter to sign it, returnSignedTransactionSuccess
 * broadcasts the signed transaction, and openTransferSuccessActivity clears the input and reloads
 * the account.
 */
package com.melnetix.module.telos.activity.resources;

import android.annotation.SuppressLint;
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
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosBuyram;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosSellram;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.AppDataManager;
import app.eos.transfer.EosTransferPresenter2;
import app.eos.transfer.TelosTransferContract;
import app.eos.transfer.WalletBackupContract;
import app.eos.transfer.WalletBackupPresenter;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;
import com.melnetix.module.telos.R;
import com.melnetix.module.telos.activity.base.BaseTelosActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * ARouter opens this screen by this path, in the same way returnErrorCallBack opens other screens
 * by theirs.
 */
@Route(path = "/telos/ram")
public class TelosRamActivity extends BaseTelosActivity implements RamContract.View2,
        WalletBackupContract.View2, TelosTransferContract.View2 {

    /**
     * All three presenters are null until initInjector runs, which attaches them; onDestroy
     * detaches them.
     */
    @Inject
    RamPresenter<RamContract.View2> ramPresenter;
    @Inject
    EosTransferPresenter2<TelosTransferContract.View2> transactionPresenter;
    @Inject
    WalletBackupPresenter<WalletBackupContract.View2> permissionPresenter;
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.eos_ram_rpb)
    RoundCornerRectPrograss mEosRamRpb;
    @BindView(R.id.eos_buyram_tv)
    AppCompatTextView mEosBuyramTv;
    @BindView(R.id.eos_buyram_circle_iv)
    AppCompatImageView mEosBuyramCircleIv;
    @BindView(R.id.eos_buyram_ll)
    LinearLayout mEosBuyramLl;
    @BindView(R.id.eos_sellram_tv)
    AppCompatTextView mEosSellramTv;
    @BindView(R.id.eos_sellram_circle_iv)
    AppCompatImageView mEosSellramCircleIv;
    @BindView(R.id.eos_sellram_ll)
    LinearLayout mEosSellramLl;
    @BindView(R.id.eos_amount_edit)
    AppCompatEditText mEosAmountEdit;
    @BindView(R.id.eos_ymoney_tv)
    AppCompatTextView mEosYmoneyTv;
    @BindView(R.id.eos_next_btn)
    AppCompatButton mEosNextBtn;
    @BindView(R.id.eos_asset_tv)
    AppCompatTextView mEosAssetTv;
    @BindView(R.id.eos_alias_tv)
    AppCompatTextView mEosAliasTv;
    @BindView(R.id.ram_available_ram_tv)
    AppCompatTextView mRamAvailableRamTv;
    @BindView(R.id.ram_price_trend_tv)
    AppCompatTextView mRamPriceTrendTv;
    @BindView(R.id.ram_price_tv)
    AppCompatTextView mRamPriceTv;

    /**
     * True means the amount field holds TLOS to spend; false means it holds KB to sell.
     */
    private boolean buyMode;
    /**
     * The amounts are kept as decimal strings and parsed with BigDecimal each time they are used;
     * the "0" defaults let that parsing and the labels work before the account has loaded.
     */
    private String ramQuotaKb = "0";
    private String ramUsageKb = "0";
    /**
     * Used as the signing permission until returnPermission replaces it.
     */
    private String permission = "active";
    private String ramPrice = "0";
    private String eosBalance = "0";
    /**
     * The last market price of the first market token, used only to add a money value to the RAM
     * price label.
     */
    private String tokenPrice = "0";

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
        // Injection has to come first, because attachView would otherwise be called on null
        // presenters.
        getTelosActivityComponent().injectRam(this);
        ramPresenter.attachView(this);
        permissionPresenter.attachView(this);
        transactionPresenter.attachView(this);
        super.initInjector();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        // Only the first market token is read, and a missing or empty last price leaves tokenPrice
        // at "0".
        List<TokenMarketBean> tokenMarketBeans = ramPresenter.getMarketTokens();
        if (tokenMarketBeans != null && !tokenMarketBeans.isEmpty()) {
            TokenMarketBean tokenMarketBean = tokenMarketBeans.get(0);
            if (!TextUtils.isEmpty(tokenMarketBean.getLast())) {
                tokenPrice = tokenMarketBean.getLast();
            }
        }
        mToolbarTitleTv.setText(R.string.eos_ram);
        // Putting the screen in buy mode first sets buyMode and the input filter before the text
        // subscription below reads them.
        switchToBuy();
        // Recomputes the estimate on every text change. In buy mode, 10 TLOS at a price of 0.05
        // gives 10 / 0.05 = 200.00 KB. In sell mode, 3 KB at 0.05 gives 0.15 TLOS.
        RxTextView.textChanges(mEosAmountEdit).compose(bindLifecycle()).subscribe(charSequence -> {
            if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                String number = charSequence.toString().trim();
                if (buyMode) {
                    String yMoney;
                    // compareTo returning 1 means the price is positive, which avoids dividing by
                    // zero while ramPrice is still "0".
                    if (new BigDecimal(ramPrice).compareTo(BigDecimal.ZERO) == 1) {
                        // The result is cut to two decimals rather than rounded, so 1 / 0.03 shows
                        // 33.33.
                        yMoney = new BigDecimal(number).divide(new BigDecimal(ramPrice), 2, BigDecimal.ROUND_DOWN).toPlainString();
                    } else {
                        yMoney = "0.00";
                    }
                    mEosYmoneyTv.setText(String.format("≈ %s KB", yMoney));
                } else {
                    String tlos = new BigDecimal(ramPrice).multiply(new BigDecimal(number)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
                    mEosYmoneyTv.setText(String.format("≈ %s TLOS", tlos));
                }
            } else {
                // An empty field, such as the one left after a mode switch clears it, shows a bare
                // approximation sign.
                mEosYmoneyTv.setText("≈");
            }
        });
        // Loads the full account once; after that, polling refreshes only the price.
        ramPresenter.loadRamAccount();
        startPolling();
    }


    @Override
    public void onDestroy() {
        ramPresenter.detachView();
        permissionPresenter.detachView();
        transactionPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R.id.eos_buyram_ll, R.id.eos_sellram_ll, R.id.eos_next_btn, R.id.ram_price_trend_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.eos_buyram_ll:
                // Tapping the tab that is already selected does nothing, so the amount already
                // entered is kept.
                if (!buyMode) {
                    switchToBuy();
                }
                break;
            case R.id.eos_sellram_ll:
                if (buyMode) {
                    switchToSell();
                }
                break;
            case R.id.eos_next_btn:
                // The amount must be strictly positive, so "0" and "0.00" are both refused with a
                // toast.
                if (TextUtils.isEmpty(mEosAmountEdit.getText().toString()) || new BigDecimal(mEosAmountEdit.getText().toString()).compareTo(BigDecimal.ZERO) != 1) {
                    onToast(getString(R.string.eos_resource_ram_input_value_zero));
                    return;
                }
                if (buyMode) {
                    // Buying is checked against the TLOS balance, and selling against the free RAM
                    // in KB. With a quota of 8.00 KB and usage of 5.50 KB, at most 2.50 KB can be
                    // sold.
                    if (new BigDecimal(mEosAmountEdit.getText().toString()).compareTo(new BigDecimal(eosBalance)) == 1) {
                        onError(getString(R.string.insufficient_balance));
                        return;
                    }
                } else {
                    if (new BigDecimal(mEosAmountEdit.getText().toString()).compareTo(availableRam()) == 1) {
                        onError(getString(R.string.insufficient_balance));
                        return;
                    }
                }
                // Signing goes on in the view callbacks below; this click only starts the
                // permission check for the active wallet.
                permissionPresenter.checkPermission(ramPresenter.getActiveTelosWallet(), true);
                break;

        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void openBackUpPrivateKeyActivity(String mnemoic, String password) {
        ArrayList<Action> actions = new ArrayList<>();
        TelosAccountBean telosAccountBean = ramPresenter.getActiveTelosWallet();
        // With no active wallet nothing is signed and the screen stays as it is.
        if (telosAccountBean != null) {
            if (buyMode) {
                // The amount is cut to four decimals and sent with the TLOS symbol, so "1.5"
                // becomes "1.5000 TLOS"; the active account pays and also receives the RAM.
                String quantity = new BigDecimal(mEosAmountEdit.getText().toString()).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();

                EosBuyram eosBuyram = new EosBuyram(telosAccountBean.getAccountName(), telosAccountBean.getAccountName(), quantity + " TLOS");
                // Each action is addressed to the eosio account and carries its data hex-encoded.
                Action action = new Action("eosio", eosBuyram.getActionName());
                action.setData(eosBuyram.getAsHex());
                actions.add(action);
            } else {
                // KB are turned into bytes by multiplying by 1024, and longValue drops any
                // fraction: 2.5 KB gives 2560 bytes and 0.01 KB gives 10 bytes.
                EosSellram eosSellram = new EosSellram(telosAccountBean.getAccountName(), new BigDecimal(mEosAmountEdit.getText().toString()).multiply(new BigDecimal("1024")).longValue());
                Action action = new Action("eosio", eosSellram.getActionName());
                action.setData(eosSellram.getAsHex());
                actions.add(action);
            }

            // Signs with the account the transfer presenter reports and with whatever permission
            // returnPermission last set.
            transactionPresenter.signTransaction(transactionPresenter.getTelosAccount(), actions, mnemoic, permission);
        }

    }

    @SuppressLint("CheckResult")
    @Override
    public void openTransferSuccessActivity(String transaction_id) {
        // An empty transaction id leaves the screen unchanged; otherwise the input is cleared and
        // the account is reloaded so the balances and the bar refresh.
        if (!TextUtils.isEmpty(transaction_id)) {
            onCompleted(R.string.success);
            mEosAmountEdit.setText(null);
            ramPresenter.loadRamAccount();
        }
    }

    @Override
    public void returnErrorCallBack(String errorCode, String errorMsg) {
        // 额外处理特殊情况, 特殊情况单独处理
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(errorCode)
                .setMessage(errorMsg);
        // For these two codes, the confirm button restarts the main screen on a cleared task and
        // then opens the cpuNet screen. Any other code gets a single confirm button that only
        // closes the dialog.
        if (TextUtils.equals("3080002", errorCode) || TextUtils.equals("3080004", errorCode)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                ARouter.getInstance().build("/telos/cpuNet").navigation();
            }).setNegativeButton(R.string.cancle, null);

        } else {
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create().show();
    }

    @Override
    public void returnNegativeFailed(String errorMsg) {

    }

    @Override
    public void returnPermission(String permission, String address) {
        // Kept for the signing step in openBackUpPrivateKeyActivity.
        this.permission = permission;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void returnRamPrice(GetAccountResponse eosAccount) {
        if (eosAccount != null) {
            // Price and balance are replaced first, because the label refreshes at the end of this
            // method read them.
            ramPrice = eosAccount.getRamCurrentPrice();
            eosBalance = eosAccount.getEosBalance();
            long ramQuoteQuota = eosAccount.getRam_quota();
            long ramUsage = eosAccount.getRam_usage();
            // The KB strings are cut to two decimals, so 5632 bytes becomes 5.50; availableRam
            // reads these strings.
            ramQuotaKb = new BigDecimal(ramQuoteQuota).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();
            ramUsageKb = new BigDecimal(ramUsage).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();
            // The unit is picked by thresholds of 1024 to the fourth, third, second and first
            // power. For example, 3145728 bytes shows as 3.00 MB, and anything under 1024 is shown
            // as raw bytes.
            if (ramUsage >= 1099511627776L) {
                mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(ramUsage).divide(new BigDecimal("1099511627776"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
            } else if (ramUsage >= 1073741824L) {
                mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(ramUsage).divide(new BigDecimal("1073741824"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
            } else if (ramUsage >= 1048576L) {
                mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(ramUsage).divide(new BigDecimal("1048576"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
            } else if (ramUsage >= 1024L) {
                // The KB case reuses the value already computed in ramUsageKb.
                mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + ramUsageKb + " KB");
            } else {
                mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + ramUsage + " bytes");
            }
            if (ramQuoteQuota >= 1099511627776L) {
                mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) + "\n" + new BigDecimal(ramQuoteQuota).divide(new BigDecimal("1099511627776"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
            } else if (ramQuoteQuota >= 1073741824L) {
                mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) + "\n" + new BigDecimal(ramQuoteQuota).divide(new BigDecimal("1073741824"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
            } else if (ramQuoteQuota >= 1048576L) {
                mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) + "\n" + new BigDecimal(ramQuoteQuota).divide(new BigDecimal("1048576"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
            } else if (ramQuoteQuota >= 1024L) {
                mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) + "\n" + ramQuotaKb + " KB");
            } else {
                mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) + "\n" + ramQuoteQuota + " bytes");
            }


            // The maximum and progress are set in raw bytes, so the bar's ratio does not suffer
            // from the KB truncation.
            mEosRamRpb.setMax(ramQuoteQuota);
            mEosRamRpb.setProgress(ramUsage);
            mEosRamRpb.invalidate();
            // Both refreshes run after all the fields above are updated, since they read ramPrice,
            // eosBalance and the KB strings.
            updatePriceDisplay();

            updateAssetBalance();
        }
    }

    @Override
    public void returnCurrentRamPrice(String ramPrice) {
        // A polled price updates only the price labels; the asset balance does not depend on
        // price.
        this.ramPrice = ramPrice;
        updatePriceDisplay();
    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction transaction) {
        // The transaction is broadcast as soon as it is signed, and a successful broadcast is
        // expected to come back through openTransferSuccessActivity.
        transactionPresenter.broadcast(transaction, true);
    }

    private void switchToBuy() {
        buyMode = true;
        mEosBuyramTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_black));
        mEosBuyramCircleIv.setVisibility(View.VISIBLE);
        mEosSellramTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
        mEosSellramCircleIv.setVisibility(View.INVISIBLE);
        mEosNextBtn.setText(R.string.eos_resource_ram_buy);
        mEosAliasTv.setText("TLOS");
        // Clearing the text fires the text-change subscription, which resets the estimate.
        mEosAmountEdit.setText(null);
        mEosAmountEdit.setHint(R.string.eos_resource_ram_buy_placeholder);
        // Four decimals match the four-place TLOS quantity built for buyram; sell mode allows two
        // decimals of KB.
        InputFilter[] filters = {new DecimalInputFilter2(4)};
        mEosAmountEdit.setFilters(filters);
        updateAssetBalance();
    }

    private void switchToSell() {
        buyMode = false;
        mEosBuyramTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
        mEosBuyramCircleIv.setVisibility(View.INVISIBLE);
        mEosSellramTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_black));
        mEosSellramCircleIv.setVisibility(View.VISIBLE);
        mEosNextBtn.setText(R.string.eos_resource_ram_sell);
        mEosAliasTv.setText("KB");
        mEosAmountEdit.setText(null);
        mEosAmountEdit.setHint(R.string.eos_resource_ram_sell_placeholder);
        InputFilter[] filters = {new DecimalInputFilter2(2)};
        mEosAmountEdit.setFilters(filters);
        updateAssetBalance();
    }

    // Refreshes the current RAM price every 10 seconds while the activity is alive
    private void startPolling() {
        // The first tick comes after 10 seconds, and the lifecycle binding stops the ticks when
        // the activity ends.
        Observable.interval(10L, 10L, TimeUnit.SECONDS).compose(RxSchedulers.ioMain())
                .compose(bindToLifecycle())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        ramPresenter.loadCurrentRamPrice();
                    }
                });
    }

    private void updateAssetBalance() {
        if (buyMode) {
            // The TLOS balance is cut, not rounded, to four decimals for display.
            mEosAssetTv.setText(String.format(getString(R.string.telos_resource_eos_balance), new BigDecimal(eosBalance).setScale(4, BigDecimal.ROUND_DOWN).toPlainString()));
        } else {
            mEosAssetTv.setText(String.format(getString(R.string.eos_resource_ram_sell_kb_balance), availableRam().setScale(2, BigDecimal.ROUND_DOWN).toPlainString()));
        }
    }

    private void updatePriceDisplay() {
        // The raw price string is shown first. When a money unit is set, tokenPrice × ramPrice per
        // KB is added, so a token price of 0.2 and a RAM price of 0.05 add 0.01 per KB.
        String ramPriceDisplay = String.format(getString(R.string.telos_resource_ram_price_trade), ramPrice);
        MonetaryUnitBean monetaryUnitBean = AppDataManager.getInstance().getMonetaryUnit();
        if (monetaryUnitBean != null) {
            ramPriceDisplay += monetaryUnitBean.getUnitFormat(this, new BigDecimal(tokenPrice).multiply(new BigDecimal(ramPrice))) + "/KB";
        }
        mRamPriceTv.setText(ramPriceDisplay);
        // Shows the TLOS value of the free RAM, cut to four decimals: 2.50 KB × 0.05 = 0.1250.
        String available = availableRam().multiply(new BigDecimal(ramPrice)).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
        mRamAvailableRamTv.setText(String.format(getString(R.string.telos_resource_ram_available_value), available));
    }

    private BigDecimal availableRam() {
        // Subtracts the two KB strings, which are already cut to two decimals, so the result has
        // at most two decimals.
        return new BigDecimal(ramQuotaKb).subtract(new BigDecimal(ramUsageKb));
    }

}
