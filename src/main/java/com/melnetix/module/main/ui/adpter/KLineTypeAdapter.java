/*
 * Binds K-line type entries as a row of text tabs, where the entry whose data index equals
 * selectedPosition is selected and black and the rest are grey. Each tab's width comes from
 * itemWidth, so setItemWidth must be called before rows are bound, or every tab gets width zero.
 * setSelectedPosition rebinds all rows, and setNewData moves the selection back to the first
 * entry.
 */
package com.melnetix.module.main.ui.adpter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.cloud.KLineTypeBean;

import java.util.List;

import app.wallet.core.res.R;

public class KLineTypeAdapter extends BaseQuickAdapter<KLineTypeBean, BaseViewHolder> {
    /**
     * Index into the data list, not the layout position, so header rows are subtracted before it
     * is compared.
     */
    private int selectedPosition = 0;

    private int itemWidth = 0;
    public KLineTypeAdapter(int layoutResId, @Nullable List<KLineTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KLineTypeBean item) {
        TextView kLineTypeTextView = helper.getView(R.id.kline_type_tv);
        int colorBlack = mContext.getResources().getColor(R.color.neutral_colors_black);
        int colorGrey50 = mContext.getResources().getColor(R.color.neutral_colors_grey_50);
        kLineTypeTextView.setText(item.getTitle());
        // With one header view, layout position 3 maps to data index 2 and is selected only when
        // selectedPosition is 2.
        if (selectedPosition == helper.getLayoutPosition() - getHeaderLayoutCount()) {
            kLineTypeTextView.setSelected(true);
            kLineTypeTextView.setTextColor(colorBlack);
        } else {
            kLineTypeTextView.setSelected(false);
            kLineTypeTextView.setTextColor(colorGrey50);
        }

        //适配不同数量的item

        if(getItemCount() < 5){
            kLineTypeTextView.setWidth(itemWidth/getItemCount());
        }else{
            kLineTypeTextView.setWidth(itemWidth/5);
        }

    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public void setNewData(@Nullable List<KLineTypeBean> data) {
        super.setNewData(data);
        // Runs after the new list is installed, so a position from the old list never carries over
        // to different data.
        selectedPosition = 0;
    }
}
