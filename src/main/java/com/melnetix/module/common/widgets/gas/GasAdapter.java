/*
 * Binds GasBean rows through BaseQuickAdapter: each row shows a title, a price suffixed with GWEI
 * and a time estimate, and its background, check icon and text colors follow the bean's selected
 * flag. Row width is recomputed on every bind from the screen width and the column count from
 * setColumnCount.
 */
package com.melnetix.module.common.widgets.gas;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.gas.GasBean;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.utils.ScreenUtils;

import java.util.List;

import app.module.resources.R;

public class GasAdapter extends BaseQuickAdapter<GasBean, BaseViewHolder> {

    /**
     * Divisor for the row width; the default of 1 gives one row across the full width less
     * margins.
     */
    private int column = 1;

    public GasAdapter(int layoutResId, @Nullable List<GasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GasBean item) {
       holder.setText(R.id.gas_tv,item.getTitle())
               .setText(R.id.gas_gwei_tv,String.format("%s GWEI",item.getGwei()));
        // With an empty min the time slot shows a dash; otherwise the format gets the min text
        // plus the string resource whose id item.getTime() returns.
        if(!TextUtils.isEmpty(item.getMin())){
            holder.setText(R.id.gas_min_tv,String.format(mContext.getString(R.string.transaction_custom_speed_time),item.getMin(),mContext.getString(item.getTime())));
        }else {
            holder.setText(R.id.gas_min_tv,"-");
        }
        if(item.isSelect()){
            holder.setBackgroundRes(R.id.gas_fl, R.drawable.shape_teal_blue_cn8_bg)
                    .setGone(R.id.gas_check_iv,true)
                    .setTextColor(R.id.gas_tv,mContext.getResources().getColor(R.color.text_colors_black))
                    .setTextColor(R.id.gas_gwei_tv,mContext.getResources().getColor(R.color.text_colors_black))
                    .setTextColor(R.id.gas_min_tv,mContext.getResources().getColor(R.color.text_colors_black));
        }else {
            // Background resource 0 clears the frame that a selected row set, which matters
            // because holders are reused across rows.
            holder.setBackgroundRes(R.id.gas_fl, 0)
                    .setGone(R.id.gas_check_iv,false)
                    .setTextColor(R.id.gas_tv,mContext.getResources().getColor(R.color.text_colors_grey))
                    .setTextColor(R.id.gas_gwei_tv,mContext.getResources().getColor(R.color.text_colors_grey))
                    .setTextColor(R.id.gas_min_tv,mContext.getResources().getColor(R.color.text_colors_grey));
        }
        // Split the screen width minus 40dp of margins evenly between the columns
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // For a 1080px screen at density 3, 40dp is 120px, so with 2 columns each row is (1080 -
        // 120) / 2 = 480px wide.
        lp.width = (ScreenUtils.getScreenWidth(mContext)-DensityUtils.dp2px(mContext,40.0F))/column;
        holder.itemView.setLayoutParams(lp);
    }

    /**
     * Nothing is refreshed here, so only rows bound after this call use the new count; a count of
     * 0 makes the width division throw ArithmeticException.
     */
    public void setColumnCount(int count) {
        this.column = count;
    }
}
