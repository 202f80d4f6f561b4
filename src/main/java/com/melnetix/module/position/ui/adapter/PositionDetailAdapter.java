/*
 * Binds PositionBean rows the same way as the position list, but with nothing masked. Each row
 * shows the name, the balance truncated to four decimals, the percent change, a Glide-loaded icon
 * and the total value in the current monetary unit. Values are written as they arrive, with no
 * placeholder branches.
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

public class PositionDetailAdapter extends BaseQuickAdapter<PositionBean, BaseViewHolder> {

    public PositionDetailAdapter(int layoutResId, @Nullable List<PositionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionBean item) {
        // The setters are chained because each BaseViewHolder setter returns the holder itself.
        helper.setText(R.id.position_item_name, item.getAlias())
                .setText(R.id.position_item_balance, NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(item.getBalance())))
                .setText(R.id.position_item_percent, String.format(mContext.getString(R.string._2f_percent), item.getItemPercentChange()));

        ImageView imageView = (ImageView) helper.getView(R.id.position_item_aciv);

        Glide.with(mContext).load(item.getImgUrl()).into(imageView);

        // The unit is read on each bind, so the row uses the app's setting at the moment it is
        // drawn.
        MonetaryUnitBean monetaryUnitBean = AppDataManager.getInstance().getMonetaryUnit();
        helper.setText(R.id.position_item_totalmoney, monetaryUnitBean.getUnitFormat(mContext, item.getTotalMoney()));
    }

}
