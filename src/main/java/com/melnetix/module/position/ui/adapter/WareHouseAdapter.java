/*
 * Renders grouped warehouse entries. Type 0 rows reuse the bind-exchange header layout to show a
 * section name. Type 1 rows show the getBuySell text, a name, a quantity and a Glide-loaded icon.
 * The badge color behind the getBuySell text follows the sign of the quantity text, not that text
 * itself.
 */
package com.melnetix.module.position.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.position.WareHouseBean;
import com.melnetix.module.common.utils.NumberFormatUtils;

import java.math.BigDecimal;
import java.util.List;

import app.wallet.modules.position.R;

public class WareHouseAdapter extends BaseMultiItemQuickAdapter<WareHouseBean, BaseViewHolder> {

    public WareHouseAdapter(List<WareHouseBean> data) {
        super(data);
        // The header type shares its layout and the bindexchange_header_tv id with
        // BindExchangeAdapter.
        addItemType(0, R.layout.item_bindexchange_header);
        addItemType(1, R.layout.item_warehouse);
    }


    @Override
    protected void convert(final BaseViewHolder holder, WareHouseBean item) {

        switch (item.getItemType()) {
            case 0:
                holder.setText(R.id.bindexchange_header_tv, item.getName());
                break;
            case 1:

                // The badge is red whenever the num text contains a '-' anywhere, for example
                // "-2.1"; otherwise it is green.
                holder.setText(R.id.warehouse_profit_tv, item.getBuySell())
                        .setText(R.id.warehouse_name_tv, item.getName())
                        .setBackgroundRes(R.id.warehouse_profit_tv,
                                item.getNum().contains("-") ? R.drawable.shape_red_cn6_btn_bg : R.drawable.shape_green_cn6_btn_bg)
                        .setText(R.id.warehouse_num_tv, NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(item.getNum())));

                ImageView imageView = (ImageView) holder.getView(R.id.warehouse_iv);

                Glide.with(mContext).load(item.getImgUrl()).into(imageView);

                break;
        }
    }
}
