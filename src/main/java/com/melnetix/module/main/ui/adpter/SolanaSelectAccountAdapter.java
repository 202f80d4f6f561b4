/*
 * Lists token accounts by public key, with a check mark on the selected one and a balance followed
 * by the unit set through setUnit. The raw integer amount is turned into a balance by dividing by
 * ten to the token's decimals, then truncated to four decimals for display.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.utils.NumberFormatUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.wallet.core.res.R;

public class SolanaSelectAccountAdapter extends BaseQuickAdapter<SolanaTokenAccounts.TokenAccounts, BaseViewHolder> {


    /**
     * Appended after every balance; it stays null until setUnit is called, so it should be set
     * before the list is shown.
     */
    private String unit;

    public SolanaSelectAccountAdapter(int layoutResId, @Nullable List<SolanaTokenAccounts.TokenAccounts> data) {
        super(layoutResId, data);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    protected void convert(BaseViewHolder helper, SolanaTokenAccounts.TokenAccounts item) {
        if (null == item || null == helper) {
            return;
        }
        helper.setText(R.id.adapter_solana_choose_account_name_tv, item.getPubkey())
                .setVisible(R.id.adapter_solana_choose_account_check_iv, item.isSelected());

        int decimals = item.getAccount().getData().getParsed().getInfo().getTokenAmount().getDecimals();
        BigDecimal value = new BigDecimal(String.valueOf(item.getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount()));
        // Dividing by an exact power of ten always terminates, so the unscaled divide cannot throw
        // ArithmeticException. For example, amount 1234567 with decimals 6 divides by 1000000 to
        // give 1.234567.
        BigDecimal tenPow = new BigDecimal(Math.pow(10, decimals));
        BigDecimal balance = value.divide(tenPow).setScale(decimals, RoundingMode.DOWN);
        // The string resource takes two arguments, balance then unit. Continuing the example,
        // 1.234567 is cut down, not rounded, to four decimals before the unit is appended.
        helper.setText(R.id.adapter_solana_choose_account_balance_tv, String.format(mContext.getString(R.string.double_params), NumberFormatUtils.formatFourDecimalsTruncated(balance), unit));
    }
}
