/*
 * Fills one row per strategy article with its title, its channel and an optional picture loaded by
 * Glide, running a density conversion before each base binding.
 */
package com.melnetix.module.common.adpter.information;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.information.Strategy;
import com.melnetix.module.common.widgets.autosize.AutoSizeUtils;
import com.melnetix.module.common.widgets.imageview.RoundedImageView;

import java.util.List;

import app.common.resources.R;

public class StrategyDataAdapter extends BaseQuickAdapter<Strategy.StrategyDataBean,BaseViewHolder> {

    public StrategyDataAdapter(int layoutResId, @Nullable List<Strategy.StrategyDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Strategy.StrategyDataBean item) {
        baseViewHolder.setText(R.id.item_strategy_title_tv,item.getTitle())
                      .setText(R.id.item_strategy_channel_tv,item.getChannel());
        RoundedImageView imageView = baseViewHolder.getView(R.id.item_strategy_iv);
        String imgUrl = item.getImg();
        // TextUtils.isEmpty treats null and "" alike, so a missing URL hides the picture.
        if (TextUtils.isEmpty(imgUrl)){
            imageView.setVisibility(View.GONE);
        }else {
            // Made visible again because a recycled holder may have been hidden by an earlier item
            // without a picture.
            imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(imgUrl).into(imageView);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        // Runs before the base binding calls convert, so the conversion applies before the row is
        // filled.
        AutoSizeUtils.autoConvertDensity(mContext.getResources());
        super.onBindViewHolder(holder, positions);
    }
}
