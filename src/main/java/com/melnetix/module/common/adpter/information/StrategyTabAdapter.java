/*
 * Shows strategy category tabs, drawing the tab whose type ID equals the stored selected type in
 * black and the rest in grey. The selection lives only in this adapter and starts at type 1.
 */
package com.melnetix.module.common.adpter.information;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.information.Strategy;
import com.melnetix.module.common.widgets.autosize.AutoSizeUtils;

import java.util.List;

import app.common.resources.R;

public class StrategyTabAdapter extends BaseQuickAdapter<Strategy.TypeDataBean,BaseViewHolder> {

    private int selectedType = 1;
    public StrategyTabAdapter(int layoutResId,@Nullable List<Strategy.TypeDataBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Strategy.TypeDataBean item) {
        // The type ID is converted to an integer before the comparison, so with selectedType 1 a
        // tab with ID 1 turns black.
        if (Integer.valueOf(item.getTypeID()) == selectedType){
            baseViewHolder.setTextColor(R.id.item_strategy_tab_tv,mContext.getResources().getColor(R.color.text_colors_black));
        }else {
            baseViewHolder.setTextColor(R.id.item_strategy_tab_tv,mContext.getResources().getColor(R.color.text_colors_grey));

        }
        baseViewHolder.setText(R.id.item_strategy_tab_tv,item.getTitle());
    }


    /**
     * Only stores the value; tabs already on screen keep their colours until they are bound again.
     */
    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        AutoSizeUtils.autoConvertDensity(mContext.getResources());
        super.onBindViewHolder(holder, positions);
    }

    public int getSelectedType() {
        return selectedType;
    }
}
