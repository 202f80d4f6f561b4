/*
 * Binds collection rows with a name, a count formatted into a localized string, and a circular
 * image loaded by Glide without a transition animation. onBindViewHolder resets the resources'
 * density through AutoSizeUtils before each bind.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.eth.collections.EthCollections;
import com.melnetix.module.common.widgets.autosize.AutoSizeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;

import java.util.List;

import app.wallet.core.res.R;

public class EthCollectionsAdapter extends BaseQuickAdapter<EthCollections.CollectionsBean, BaseViewHolder> {

    public EthCollectionsAdapter(int layoutResId, @Nullable List<EthCollections.CollectionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EthCollections.CollectionsBean item) {
        helper.setText(R.id.item_title_tv,item.getName())
                .setText(R.id.item_desc_tv,String.format(mContext.getString(R.string.eth_collections_number), item.getCount()));

        CircleImageView view = helper.getView(R.id.item_collection_img);

        Glide.with(mContext)
                .load(item.getImage())
                .dontAnimate()
                .into(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // This runs before super so the density is set before the base class calls convert for
        // this row.
        AutoSizeUtils.autoConvertDensity(mContext.getResources());
        super.onBindViewHolder(holder, position);
    }
}
