/*
 * Shows the details of one DeFi app entry passed in the launching intent, and sends the withdraw
 * and deposit buttons to an in-app web view. initViews reads the entry, switches the shared
 * formatter to truncation, then showDefiDetails fills the text views and loads the icon with
 * Glide. Amount, balance and gain are shown with four truncated decimals when numeric, as "-" when
 * empty, and unchanged otherwise. Three hint views use their layout text as a format pattern that
 * receives the app name. Closing the screen slides it out toward the top.
 */
package com.melnetix.module.main.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.melnetix.module.common.bean.eth.EthDEFIBean;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.zhy.android.percent.support.PercentLinearLayout;

import com.melnetix.module.common.utils.StringUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import vendor.kit.core.res.R;
import vendor.kit.core.res.R2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Opened through the router path "/main/ethDefiDetail".
 */
@Route(path = "/main/ethDefiDetail")
public class EthDefiDetailActivity extends MainLockActivity {
    @BindView(R2.id.click2dismiss_iv)
    AppCompatImageView click2dismissIv;
    @BindView(R2.id.defi_app_img_iv)
    AppCompatImageView defiAppImgIv;
    @BindView(R2.id.defi_app_name_tv)
    AppCompatTextView defiAppNameTv;
    @BindView(R2.id.defi_app_arp_tv)
    AppCompatTextView defiAppArpTv;
    @BindView(R2.id.defi_app_arp_hint_tv)
    AppCompatTextView defiAppArpHintTv;
    @BindView(R2.id.defi_app_amount_tv)
    AppCompatTextView defiAppAmountTv;
    @BindView(R2.id.supply_vol_hint_tv)
    AppCompatTextView supplyVolHintTv;
    @BindView(R2.id.defi_app_tag_tv)
    AppCompatTextView defiAppTagTv;
    @BindView(R2.id.defi_app_lock_hint_tv)
    AppCompatTextView defiAppLockHintTv;
    @BindView(R2.id.my_deposit_hint_tv)
    TextView myDepositHintTv;
    @BindView(R2.id.my_deposit_tv)
    TextView myDepositTv;
    @BindView(R2.id.accumulated_income_hint_tv)
    TextView accumulatedIncomeHintTv;
    @BindView(R2.id.accumulated_income_tv)
    TextView accumulatedIncomeTv;
    @BindView(R2.id.withdraw_money_btn)
    AppCompatTextView withdrawMoneyBtn;
    @BindView(R2.id.deposit_money_btn)
    AppCompatTextView depositMoneyBtn;
    @BindView(R2.id.address_ll)
    PercentLinearLayout addressLl;

    /**
     * "#0.0000" always prints at least one integer digit and exactly four fraction digits. For
     * example, 0.5 becomes "0.5000", and with RoundingMode.DOWN 12.345678 becomes "12.3456".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("#0.0000");

    /**
     * Filled once in initViews, then read by showDefiDetails and by the withdraw and deposit
     * clicks, so it is null before initViews runs.
     */
    private EthDEFIBean.ListBean.AppsBean appsBean;

    /**
     * Every close, including the dismiss button, goes through here, so the exit slide always
     * plays.
     */
    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so it sets the transition for this closing. An enter
        // animation of 0 means the screen underneath has no animation.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_eth_defi_detail;
    }

    @Override
    public void initViews() {
        // The caller must put "appsBean" in the intent. showDefiDetails reads it without a null
        // check, and its getAccount() must be non-null too.
        appsBean = getIntent().getParcelableExtra("appsBean");
        // Set before showDefiDetails, because showDefiDetails uses decimalFormat. Formatting first
        // would round half-even instead of truncating.
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        showDefiDetails();
    }

    /**
     * Name, APR and locked text fall back to "" when empty, while the three money values fall back
     * to "-". A money value counts as numeric when it passes StringUtils.isNumeric after its dots
     * are removed, so "1.23456" passes and is shown as "1.2345". A value that fails the check,
     * such as "N/A", is shown as it is. Each hint view's current layout text is the format
     * pattern, so this method should run only once per view inflation. The account object is
     * dereferenced for balance and gain.
     */
    private void showDefiDetails() {
        //平台名称
        defiAppNameTv.setText(TextUtils.isEmpty(appsBean.getName()) ? "" : appsBean.getName());
        //收益率
        defiAppArpTv.setText(TextUtils.isEmpty(appsBean.getAPR()) ? "" : appsBean.getAPR());
        //供给量
        defiAppAmountTv.setText(TextUtils.isEmpty(appsBean.getAmount()) ? "-"
                : StringUtils.isNumeric(appsBean.getAmount().replace(".", ""))
                ? decimalFormat.format(new BigDecimal(appsBean.getAmount())) : appsBean.getAmount());
        //图片
        Glide.with(this)
                .load(appsBean.getIcon())
                .dontAnimate()
                .into(defiAppImgIv);
        //是否锁仓
        defiAppTagTv.setText(TextUtils.isEmpty(appsBean.getLocked()) ? "" : appsBean.getLocked());
        //供给量（name）
        supplyVolHintTv.setText(String.format(supplyVolHintTv.getText().toString(),
                TextUtils.isEmpty(appsBean.getName()) ? "" : appsBean.getName()));
        //我的存款（name）
        myDepositHintTv.setText(String.format(myDepositHintTv.getText().toString(),
                TextUtils.isEmpty(appsBean.getName()) ? "" : appsBean.getName()));
        //我的存款
        myDepositTv.setText(TextUtils.isEmpty(appsBean.getAccount().getBalance()) ? "-"
                : StringUtils.isNumeric(appsBean.getAccount().getBalance().replace(".", ""))
                ? decimalFormat.format(new BigDecimal(appsBean.getAccount().getBalance())) : appsBean.getAccount().getBalance());
        //累计收益(name)
        accumulatedIncomeHintTv.setText(String.format(accumulatedIncomeHintTv.getText().toString(),
                TextUtils.isEmpty(appsBean.getName()) ? "" : appsBean.getName()));
        //累计收益
        accumulatedIncomeTv.setText(TextUtils.isEmpty(appsBean.getAccount().getGain()) ? "-"
                : StringUtils.isNumeric(appsBean.getAccount().getGain().replace(".", ""))
                ? decimalFormat.format(new BigDecimal(appsBean.getAccount().getGain())) : appsBean.getAccount().getGain());
    }

    /**
     * The comparisons use R.id values, while the annotation lists the matching R2 ids.
     */
    @OnClick({R2.id.click2dismiss_iv, R2.id.withdraw_money_btn, R2.id.deposit_money_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        // finish() here also triggers the slide-out override above.
        if (id == R.id.click2dismiss_iv) {
            finish();
        } else if (id == R.id.withdraw_money_btn) {
            // The withdraw URL goes to the web view route under the key "URL", with no check for
            // null or empty.
            ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", appsBean.getWithdrawUrl())
                    .navigation();
        } else if (id == R.id.deposit_money_btn) {
            // Same route and key as withdraw, but with the save URL.
            ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", appsBean.getSaveUrl())
                    .navigation();
        }
    }
}
