/*
 * Screen for buying and selling RAM for the active account. accountPresenter loads the account
 * data, and its returnRamPrice callback fills the price, balance, quota and usage fields. A
 * ten-second timer then asks for the current price, and the amount box shows a live estimate in
 * the other unit. Two tabs switch between buy and sell modes, which change the unit, the decimal
 * limit, the balance text and the action that gets built. The next button checks the amount
 * against the YAS balance or the free RAM and starts a permission check;
 * openBackUpPrivateKeyActivity builds and signs the action, returnSignedTransactionSuccess pushes
 * it, and openTransferSuccessActivity clears the amount and reloads.
 */
package com.melnetix.module.yas.activity.resources;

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
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosBuyram;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosSellram;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;
import com.melnetix.module.yas.activity.base.BaseYasActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.transfer.eos.BackUpContract;
import app.transfer.eos.BackUpPresenter;
import app.transfer.eos.YasSignPresenter;
import app.transfer.eos.YasTransferContract;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.module.yas.R;
import app.wallet.module.yas.R2;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/yas/ram")
public class YasRamActivity extends BaseYasActivity implements YasRamContract.View2, BackUpContract.BackUpView,
        YasTransferContract.YasTransferView {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar)
    Toolbar          mToolbar;

    @BindView(R2.id.eos_ram_rpb)
    RoundCornerRectPrograss mEosRamRpb;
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
    @BindView(R2.id.ram_price_tv)
    AppCompatTextView mRamPriceTv;
    @BindView(R2.id.ram_price_trend_tv)
    AppCompatTextView mRamPriceTrendTv;
    @BindView(R2.id.ram_available_ram_tv)
    AppCompatTextView mRamAvailableRamTv;
    @BindView(R2.id.eos_asset_tv)
    AppCompatTextView mEosAssetTv;
    @BindView(R2.id.eos_amount_edit)
    AppCompatEditText mEosAmountEdit;
    @BindView(R2.id.eos_alias_tv)
    AppCompatTextView mEosAliasTv;
    @BindView(R2.id.eos_ymoney_tv)
    AppCompatTextView mEosYmoneyTv;
    @BindView(R2.id.eos_next_btn)
    AppCompatButton mEosNextBtn;

    /**
     * Each presenter is attached to this activity in initInjector and detached in onDestroy.
     * accountPresenter loads market, account and price data, ramPricePresenter runs the permission
     * check, and transactionPresenter signs and pushes the transaction.
     */
    @Inject
    YasRamPresenter<YasRamContract.View2> accountPresenter;
    @Inject
    BackUpPresenter<BackUpContract.BackUpView> ramPricePresenter;
    @Inject
    YasSignPresenter<YasTransferContract.YasTransferView> transactionPresenter;

    /**
     * Values are held as decimal strings so that they feed BigDecimal directly. The "0" defaults
     * keep that parsing valid before the first account load. The KB values carry two decimals, and
     * ramPrice is YAS per KB.
     */
    private String      ramQuotaKb = "0";
    private String      ramUsageKb = "0";
    /**
     * Replaced by returnPermission and passed to signTransaction when signing.
     */
    private String      permission = "active";
    private String      ramPrice   = "0";
    private String    eosBalance = "0";
    private String    tokenPrice = "0";
    /**
     * Set only by switchToBuy and switchToSell. It decides the direction of the estimate, the
     * limit checked on submit, and whether a buyram or a sellram action is built.
     */
    private boolean isBuy; //购买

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
        getYasActivityComponent().inject(this);
        accountPresenter.attachView(this);
        ramPricePresenter.attachView(this);
        transactionPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        List<TokenMarketBean> tokenMarketBeen = accountPresenter.queryTokenMarkets();
        // Skips a null or empty list and an empty price. tokenPrice then stays "0", and the
        // currency value in the price line shows as zero.
        if (tokenMarketBeen != null && !tokenMarketBeen.isEmpty() && !TextUtils.isEmpty(tokenMarketBeen.get(0).getPrice())) {
            tokenPrice = tokenMarketBeen.get(0).getPrice();//取第一条行情的价格
        }

        this.mToolbarTitleTv.setText(R.string.eos_ram);
        // Starts the screen in buy mode, which also installs the four-decimal input filter before
        // the listener below subscribes.
        this.switchToBuy();

        RxTextView.textChanges(this.mEosAmountEdit)
                .compose(this.bindLifecycle())
                .subscribe(charSequence -> {
                    if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                        String num = charSequence.toString().trim();
                        if (isBuy) {
                            String amount = "0.00";
                            // Divides only when the price is positive, since a zero price would
                            // make divide throw; otherwise the estimate stays 0.00. For example,
                            // 10 YAS at 0.05 YAS/KB gives 200.00 KB.
                            if (new BigDecimal(ramPrice).compareTo(new BigDecimal("0")) == 1) {
                                amount = new BigDecimal(num).divide(new BigDecimal(ramPrice), 2, BigDecimal.ROUND_DOWN).toPlainString();
                            }
                            mEosYmoneyTv.setText(String.format("≈ %s KB", amount));
                        } else {
                            // Sell mode turns KB into YAS. For example, 100 KB at 0.05 gives 5.00
                            // YAS, rounded down to two places.
                            String amount = new BigDecimal(ramPrice).multiply(new BigDecimal(num)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
                            mEosYmoneyTv.setText(String.format("≈ %s YAS", amount));
                        }
                    } else {
                        mEosYmoneyTv.setText("≈");
                    }
                });

        // Loads the account once now. The timer below only refreshes the price afterwards.
        this.accountPresenter.loadRamPrice();
        this.startPriceRefresh();
    }

    @Override
    public void onDestroy() {
        accountPresenter.detachView();
        ramPricePresenter.detachView();
        transactionPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.eos_buyram_ll, R2.id.eos_sellram_ll, R2.id.eos_next_btn, R2.id.ram_price_trend_tv})
    public void onViewClicked(View view) {
        // The annotation uses R2 ids because ids in a library module aren't compile-time
        // constants, while this runtime comparison uses R.
        int id = view.getId();
        if (id == R.id.eos_buyram_ll) {
            // Tapping the tab that is already active does nothing, so the typed amount is kept.
            if (!isBuy) {
                this.switchToBuy();
            }
        } else if (id == R.id.eos_sellram_ll) {
            if (isBuy) {
                this.switchToSell();
            }
        } else if (id == R.id.eos_next_btn) {
            // compareTo returns 1 only for a value greater than zero, so both 0 and 0.0000 are
            // refused as well as an empty box.
            if (TextUtils.isEmpty(mEosAmountEdit.getText().toString()) || new BigDecimal(mEosAmountEdit.getText().toString()).compareTo(new BigDecimal("0")) != 1) {
                onToast(getString(R.string.eos_resource_ram_input_value_zero));
                return;
            }

            if (isBuy) {
                // Buying is limited by the YAS balance and selling by the free RAM in KB. An
                // amount equal to the limit passes.
                if (new BigDecimal(mEosAmountEdit.getText().toString()).compareTo(new BigDecimal(eosBalance)) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            } else {
                if (new BigDecimal(mEosAmountEdit.getText().toString()).compareTo(this.getAvailableRamKb()) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            }

            // Only starts the permission check on the active wallet. The transaction itself is
            // built in openBackUpPrivateKeyActivity.
            ramPricePresenter.checkPermission(accountPresenter.getActiveYasWallet(), true);

        }
    }


    /**
     * Free RAM in KB, from the two rounded KB strings. For example, 4.88 − 2.00 = 2.88.
     */
    private BigDecimal getAvailableRamKb(){
        return new BigDecimal(ramQuotaKb).subtract(new BigDecimal(ramUsageKb));
    }
    /**
     * 切换到买入
     */
    private void switchToBuy() {
        isBuy = true;
        this.mEosBuyramTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_black));
        this.mEosBuyramCircleIv.setVisibility(View.VISIBLE);
        this.mEosSellramTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
        this.mEosSellramCircleIv.setVisibility(View.INVISIBLE);
        this.mEosNextBtn.setText(R.string.eos_resource_ram_buy);
        this.mEosAliasTv.setText("YAS");
        // Clearing the text makes the text-change listener run with an empty value, which resets
        // the estimate to "≈".
        this.mEosAmountEdit.setText(null);
        this.mEosAmountEdit.setHint(R.string.eos_resource_ram_buy_placeholder);

        // Four decimals for YAS, the same scale used for the buy quantity. Sell mode allows two,
        // the scale of the KB values.
        InputFilter[] filters ={new DecimalInputFilter2(4)};
        mEosAmountEdit.setFilters(filters);
        this.updateAssetBalance();
    }

    /**
     * 切换到卖出
     */
    private void switchToSell() {
        isBuy = false;
        this.mEosBuyramTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
        this.mEosBuyramCircleIv.setVisibility(View.INVISIBLE);
        this.mEosSellramTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_black));
        this.mEosSellramCircleIv.setVisibility(View.VISIBLE);
        this.mEosNextBtn.setText(R.string.eos_resource_ram_sell);
        this.mEosAliasTv.setText("KB");
        this.mEosAmountEdit.setText(null);
        this.mEosAmountEdit.setHint(R.string.eos_resource_ram_sell_placeholder);
        InputFilter[] filters ={new DecimalInputFilter2(2)};
        mEosAmountEdit.setFilters(filters);
        this.updateAssetBalance();
    }

    /**
     * 每10秒刷新一次
     */
    private void startPriceRefresh() {
        // The first tick comes after ten seconds, because initViews has already loaded the data.
        // Lifecycle binding stops the timer with the activity.
        rx.Observable.interval(10L, 10L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new rx.functions.Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        accountPresenter.loadCurrentRamPrice();
                    }
                });
    }

    /**
     * 更新账户资产 KB YAS
     */
    private void updateAssetBalance() {
        if (this.isBuy) {
            // Buy mode shows the YAS balance with four decimals. Sell mode shows free RAM in KB
            // with two.
            this.mEosAssetTv.setText(String.format(getString(R.string.yas_resource_eos_balance), new BigDecimal(eosBalance).setScale(4, BigDecimal.ROUND_DOWN).toPlainString()));
        } else {
            this.mEosAssetTv.setText(String.format(getString(R.string.eos_resource_ram_sell_kb_balance), this.getAvailableRamKb().setScale(2, BigDecimal.ROUND_DOWN).toPlainString()));
        }
    }

    /**
     * 更新文本显示信息
     */
    private void updatePriceText() {
        String priceText = String.format(getString(R.string.yas_resource_ram_price_trade), ramPrice);
        MonetaryUnitBean monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        if (monetaryUnit != null) {
            // Converts the per-KB price into the user's currency. For example, a token price of 2
            // and a RAM price of 0.05 gives 0.10 per KB. When no monetary unit is set, only the
            // YAS price is shown.
            BigDecimal priceUni = new BigDecimal(tokenPrice).multiply(
                    new BigDecimal(ramPrice));
            priceText  = priceText + monetaryUnit.getUnitFormat(this, priceUni) + "/KB";
        }
        mRamPriceTv.setText(priceText);

        // This local variable hides the field of the same name, so the field is reached through
        // YasRamActivity.this. For example, 2.88 KB × 0.05 = 0.1440 YAS.
        String ramPrice = getAvailableRamKb()
                .multiply(new BigDecimal(YasRamActivity.this.ramPrice)).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();

        mRamAvailableRamTv.setText(String.format(getString(R.string.yas_resource_ram_available_value), ramPrice));
    }

    @Override
    public void returnCurrentRamPrice(String priceKb) {
        // Only the price changes here. Balance, quota and usage keep the values from the last
        // returnRamPrice.
        ramPrice = priceKb;
        updatePriceText();
    }

    @Override
    public void returnErrorCallBack(String title, String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.BDAlertDialog).setTitle(title).setMessage(msg);
        // 这两个错误码时提供跳转到CPU/NET页面
        if ("3080002".equals(title) || "3080004".equals(title)) {
            alertDialogBuilder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/yas/cpuNet").navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else {
            alertDialogBuilder.setPositiveButton(R.string.confirm, null);
        }
        alertDialogBuilder.create().show();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String coin, String password) {
        ArrayList<Action> mActions = new ArrayList<>();
        YasAccountBean yasAccountBean = accountPresenter.getActiveYasWallet();
        // With no active wallet, nothing is built or signed and no message is shown.
        if (yasAccountBean != null) {

            if (isBuy) {
                // Quantity is cut to four decimals with " YAS" appended; for example "1.5" becomes
                // "1.5000 YAS". The same account is both payer and receiver.
                String quantity = new BigDecimal(mEosAmountEdit.getText().toString()).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                EosBuyram action = new EosBuyram(yasAccountBean.getAccountName(), yasAccountBean.getAccountName(), quantity + " YAS");

                // The action is addressed to the "eosio" account under the action's own name, with
                // its parameters as hex.
                Action action5 = new Action("eosio", action.getActionName());
                action5.setData(action.getAsHex());
                mActions.add(action5);
            } else {
                BigDecimal decimal = new BigDecimal(mEosAmountEdit.getText().toString());
                // Converts KB to bytes. For example, 1.5 KB gives 1536; longValue drops any
                // fraction of a byte.
                EosSellram action = new EosSellram(yasAccountBean.getAccountName(), decimal.multiply(new BigDecimal("1024")).longValue());
                Action action3 = new Action("eosio", action.getActionName());
                action3.setData(action.getAsHex());
                mActions.add(action3);
            }
            // Signs with transactionPresenter's account and the permission held in the field,
            // which defaults to "active".
            transactionPresenter.signTransaction(transactionPresenter.getYasAccount(), mActions, coin, permission);
        }
    }

    @Override
    public void openTransferSuccessActivity(String epkHex) {
        // An empty result is ignored, with no message and no reload.
        if (!TextUtils.isEmpty(epkHex)) {
            onCompleted(R.string.success);
            this.mEosAmountEdit.setText(null);
            // Reloading refreshes the balance, quota and usage changed by the trade.
            accountPresenter.loadRamPrice();
        }
    }

    @Override
    public void returnNegativeFailed(String status) {

    }

    @Override
    public void returnPermission(String code, String permission) {
        // code becomes the permission later passed to signTransaction.
        this.permission = code;
    }

    @Override
    public void returnRamPrice(GetAccountResponse getAccountResponse) {
        // A null response leaves every field and the display as they were.
        if (getAccountResponse == null) {
            return;
        }
        ramPrice = getAccountResponse.getRamCurrentPrice();
        eosBalance = getAccountResponse.getEosBalance();

        //此处value为Byte  可根据需要转为其他单位
        long ramQuota = getAccountResponse.getRam_quota();//分配的RAM 字节数量
        long ramUsage = getAccountResponse.getRam_usage();//占用的RAM 字节数量

        // Bytes are turned into KB with two decimals, rounded down. For example, 5000 bytes gives
        // 4.88.
        ramQuotaKb = new BigDecimal(ramQuota).divide(new BigDecimal("1024"), 2,BigDecimal.ROUND_DOWN).toPlainString();
        ramUsageKb = new BigDecimal(ramUsage).divide(new BigDecimal("1024"), 2,BigDecimal.ROUND_DOWN).toPlainString();

        // Picks the largest binary unit the value reaches. For example, 3,145,728 bytes is at
        // least 1 MB and shows as 3.00 MB. The KB branch reuses ramUsageKb, and values under 1024
        // show as raw bytes.
        if (ramUsage >= 1024L * 1024 * 1024 * 1024) {
            mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) +
                    "\n" + new BigDecimal(ramUsage).divide(new BigDecimal(String.valueOf(1024L * 1024 * 1024 * 1024)), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
        } else if (ramUsage >= 1024L * 1024 * 1024) {
            mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) +
                    "\n" + new BigDecimal(ramUsage).divide(new BigDecimal(String.valueOf(1024L * 1024 * 1024)), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
        } else if (ramUsage >= 1024L * 1024) {
            mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) +
                    "\n" + new BigDecimal(ramUsage).divide(new BigDecimal(String.valueOf(1024L * 1024)), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
        } else if (ramUsage >= 1024L) {
            mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) +
                    "\n" + ramUsageKb + " KB");
        } else {
            mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) +
                    "\n" + ramUsage + " bytes");
        }

        // Same unit choice as above, applied to the quota for the right-hand label.
        if (ramQuota >= 1024L * 1024 * 1024 * 1024) {
            mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) +
                    "\n" + new BigDecimal(ramQuota).divide(new BigDecimal(String.valueOf(1024L * 1024 * 1024 * 1024)), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
        } else if (ramQuota >= 1024L * 1024 * 1024) {
            mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) +
                    "\n" + new BigDecimal(ramQuota).divide(new BigDecimal(String.valueOf(1024L * 1024 * 1024)), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
        } else if (ramQuota >= 1024L * 1024) {
            mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) +
                    "\n" + new BigDecimal(ramQuota).divide(new BigDecimal(String.valueOf(1024L * 1024)), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
        } else if (ramQuota >= 1024L) {
            mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) +
                    "\n" + ramQuotaKb + " KB");
        } else {
            mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) +
                    "\n" + ramQuota + " bytes");
        }

        // The bar uses raw bytes, with the quota as maximum. invalidate redraws it with the new
        // labels.
        mEosRamRpb.setMax(ramQuota);
        mEosRamRpb.setProgress(ramUsage);
        this.mEosRamRpb.invalidate();

        // Both displays are refreshed only after all the fields above are set, because they read
        // price, balance, quota and usage.
        this.updatePriceText();
        this.updateAssetBalance();
    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction packedTransaction) {
        // A signed transaction is pushed at once, with no extra confirmation step.
        this.transactionPresenter.pushTransaction(packedTransaction, true);
    }
}
