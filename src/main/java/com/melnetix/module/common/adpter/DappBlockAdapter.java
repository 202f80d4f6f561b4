/*
 * Binds chain-explorer entries to rows of icon and title, loading each icon with Glide tied to the
 * adapter's context.
 */
package com.melnetix.module.common.adpter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.GetChainExplorers;

import java.util.List;

import app.core.resources.R;

public class DappBlockAdapter extends BaseQuickAdapter<GetChainExplorers.ExplorersBean, BaseViewHolder> {
    public DappBlockAdapter(int layoutResId, @Nullable List<GetChainExplorers.ExplorersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetChainExplorers.ExplorersBean item) {
        AppCompatImageView img = helper.getView(R.id.item_block_img);
        // With a null item no Glide load starts, so the image view keeps what it showed before.
        if (item != null) {
            Glide.with(mContext).load(item.getIcon()).into(img);
        }
        helper.setText(R.id.item_block_tv, item.getTitle());
    }
}
