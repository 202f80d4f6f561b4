/*
 * Binds collectible items into rows with a name, a "# "-prefixed token id and a square image. Each
 * bind forces the image view to itemImageSize by itemImageSize pixels, so setItemImageSize must
 * run before items are shown; until then the size is 0 and the image takes no space. Images load
 * through Glide with the default artwork as placeholder, error and fallback.
 */
package com.melnetix.module.bsc.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.wallet.core.res.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.bsc.BscCollectionsItemBean;

import java.util.List;

public class CollectionsListAdapter extends BaseQuickAdapter<BscCollectionsItemBean.DataBean.ItemsBean, BaseViewHolder> {

    private int itemImageSize;

    public CollectionsListAdapter(int layoutResId, @Nullable List<BscCollectionsItemBean.DataBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BscCollectionsItemBean.DataBean.ItemsBean item) {
        // A missing name or id shows as blank, but the "# " prefix is always written.
        holder.setText(R.id.item_assets_name_tv, TextUtils.isEmpty(item.getName()) ? "" : item.getName())
                .setText(R.id.item_assets_id_tv, "# " + (TextUtils.isEmpty(item.getToken_id()) ? "" : item.getToken_id()));

        AppCompatImageView appCompatImageView = holder.getView(R.id.item_assets_img_iv);
        ViewGroup.LayoutParams layoutParams = appCompatImageView.getLayoutParams();
        layoutParams.width = itemImageSize;
        layoutParams.height = itemImageSize;
        appCompatImageView.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(item.getImage())) {
            // DiskCacheStrategy.DATA keeps the downloaded source on disk rather than resized
            // copies.
            Glide.with(mContext).load(item.getImage())
                    .placeholder(R.drawable.nft_default)
                    .error(R.drawable.nft_default)
                    .fallback(R.drawable.nft_default)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(appCompatImageView);
        } else {
            // Clearing cancels any load still aimed at this recycled view, so an earlier item's
            // image cannot land after the default is set.
            Glide.with(mContext).clear(appCompatImageView);
            appCompatImageView.setImageResource(R.drawable.nft_default);
        }
    }

    public void setItemImageSize(int size) {
        itemImageSize = size;
    }
}
