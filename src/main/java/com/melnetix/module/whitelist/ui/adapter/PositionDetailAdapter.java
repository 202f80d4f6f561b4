/*
 * Renders one held asset per row: its alias, its balance through formatFourDecimalsTruncated, its
 * percent change through the _2f_percent format string, and its icon loaded with Glide. The total
 * value is formatted in the monetary unit that AppDataManager holds.
 */
package com.melnetix.module.whitelist.ui.adapter;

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
import app.wallet.modules.whitelist.R;

public class PositionDetailAdapter extends BaseQuickAdapter<PositionBean, BaseViewHolder> {
    public PositionDetailAdapter(int layoutResId, @Nullable List<PositionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionBean item) {
        helper.setText(R.id.position_item_name, item.getAlias())
                .setText(R.id.position_item_balance, NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(item.getBalance())))
                .setText(R.id.position_item_percent, String.format(mContext.getString(R.string._2f_percent),item.getItemPercentChange()));

        ImageView imageView = helper.getView(R.id.position_item_aciv);
        Glide.with(mContext).load(item.getImgUrl()).into(imageView);

        // The unit is read again each time a row is bound, so a changed unit shows up as rows
        // rebind.
        MonetaryUnitBean monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        String monetaryAll = monetaryUnit.getUnitFormat(mContext, item.getTotalMoney());
        helper.setText(R.id.position_item_totalmoney,monetaryAll);
    }
}
