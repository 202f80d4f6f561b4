/*
 * Binds one holding row per PositionBean: name, balance, percent change, a Glide-loaded icon and
 * the total value in the user's monetary unit. The balanceVisible flag swaps the balance and the
 * total value for asterisks. The flag is read only while rows are bound, so after
 * setBalanceVisible a caller must refresh the list before the change shows.
 */
package com.melnetix.module.position.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.position.PositionBean;
import com.melnetix.module.common.utils.NumberFormatUtils;

import java.math.BigDecimal;
import java.util.List;

import app.wallet.AppDataManager;
import app.wallet.modules.position.R;

public class PositionAdapter extends BaseQuickAdapter<PositionBean, BaseViewHolder> {

    /**
     * Starts as false, so rows are masked until setBalanceVisible(true) is called.
     */
    private boolean balanceVisible;

    public PositionAdapter(int layoutResId, @Nullable List<PositionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionBean item) {
        helper.setText(R.id.position_item_name, item.getAlias());

        if(balanceVisible){
            // The balance arrives as text, is parsed into a BigDecimal and is cut to four
            // decimals.
            helper.setText(R.id.position_item_balance, NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(item.getBalance())));
        } else{
            helper.setText(R.id.position_item_balance, "******");
        }

        // The value -1 marks missing data and is shown as a dash instead of a percentage.
        if (item.getItemPercentChange() == -1) {
            helper.setText(R.id.position_item_percent, "-");
        } else {
            helper.setText(R.id.position_item_percent, String.format(mContext.getString(R.string._2f_percent), item.getItemPercentChange()));
        }

        ImageView imageView = (ImageView) helper.getView(R.id.position_item_aciv);

        Glide.with(mContext).load(item.getImgUrl()).into(imageView);

        // A total of "-" is shown as a dash whether balances are visible or masked.
        if (item.getTotalMoney().equalsIgnoreCase("-")) {

            helper.setText(R.id.position_item_totalmoney, "-");
        } else {

            if(balanceVisible){
                // The monetary unit is looked up on every bind, so a changed unit appears the next
                // time rows are redrawn.
                MonetaryUnitBean monetaryUnitBean = AppDataManager.getInstance().getMonetaryUnit();
                helper.setText(R.id.position_item_totalmoney, monetaryUnitBean.getUnitFormat(mContext, item.getTotalMoney()));
            } else{
                helper.setText(R.id.position_item_totalmoney, "******");
            }
        }
    }

    public void setBalanceVisible(boolean balanceVisible) {
        this.balanceVisible = balanceVisible;
    }

    public boolean isBalanceVisible(){
        return balanceVisible;
    }
}
