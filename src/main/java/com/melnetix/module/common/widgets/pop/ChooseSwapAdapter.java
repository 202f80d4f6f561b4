package com.melnetix.module.common.widgets.pop;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.dapp.TokenSwapDexInfo;

import java.util.List;

import app.module.common.R;

/**
 * Rows of the swap and bridge chooser: the provider's icon and name.
 */
public class ChooseSwapAdapter extends BaseQuickAdapter<TokenSwapDexInfo, BaseViewHolder> {

    public ChooseSwapAdapter(int layoutResId, @Nullable List<TokenSwapDexInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TokenSwapDexInfo item) {
        if (item != null) {
            helper.setText(R.id.swap_name_tv, item.getDexName());
            AppCompatImageView iconIv = helper.getView(R.id.swap_icon_iv);
            Glide.with(mContext).load(item.getDexImg()).into(iconIv);
        }
    }
}
