/*
 * Binds protocol rows with logo, name and the asset's USD value, optionally converted to another
 * currency. updateRate stores a numerator and denominator pair and rebinds every row. The shown
 * amount is the USD value times the numerator divided by the denominator, formatted by the current
 * monetary unit.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.DeBankSimpleProtocolBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.utils.DecimalFormatUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.wallet.AppDataManager;
import app.wallet.core.res.R;

public class DeBankDEFIAdapter extends BaseQuickAdapter<DeBankSimpleProtocolBean, BaseViewHolder> {

    /**
     * Both values start at ONE, which convert treats as no conversion. equals is scale-sensitive,
     * so a rate of 1.0 takes the conversion path with the same numeric result.
     */
    private BigDecimal denominator = BigDecimal.ONE;
    private BigDecimal numerator = BigDecimal.ONE;

    public DeBankDEFIAdapter(int layoutResId, @Nullable List<DeBankSimpleProtocolBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeBankSimpleProtocolBean item) {
        AppCompatImageView defiLogoIv = helper.getView(R.id.defi_logo_iv);
        Glide.with(mContext).load(item.getLogo_url()).into(defiLogoIv);
        helper.setText(R.id.defi_name_tv, item.getName());
        // Without a conversion rate the value is shown in USD
        if (numerator.equals(BigDecimal.ONE) && denominator.equals(BigDecimal.ONE)) {
            helper.setText(R.id.defi_money_tv, "$" + DecimalFormatUtils.formatShortAmount(BigDecimal.valueOf(item.getAsset_usd_value())));
        } else {
            MonetaryUnitBean monetaryUnitBean = AppDataManager.getInstance().getMonetaryUnit();
            // For example, 50 USD with numerator 7 and denominator 1 gives 350, kept to 18 places
            // truncated downward, before the monetary unit formats it.
            BigDecimal bgvalue = BigDecimal.valueOf(item.getAsset_usd_value()).multiply(numerator).divide(denominator, 18, RoundingMode.DOWN);
            helper.setText(R.id.defi_money_tv, monetaryUnitBean.getUnitFormat(mContext, bgvalue));
        }
    }

    /**
     * Both values must be non-null and d must be non-zero, otherwise the multiply or divide in
     * convert fails on the next bind.
     */
    public void updateRate(BigDecimal n, BigDecimal d) {
        this.numerator = n;
        this.denominator = d;
        notifyDataSetChanged();
    }
}
