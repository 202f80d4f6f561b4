/*
 * Binds NFT item rows. Each row shows the name, the token id prefixed with "# ", and a square
 * image. Glide loads the image, with the default NFT drawable as placeholder, error and fallback.
 * setImageSize should be called before binding, because the size starts at 0.
 */
package com.melnetix.module.heco.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.bsc.BscCollectionsItemBean;

import java.util.List;

import app.module.core.resources.R;

public class CollectionsListAdapter extends BaseQuickAdapter<BscCollectionsItemBean.DataBean.ItemsBean, BaseViewHolder> {

    /**
     * Side length applied to both width and height of the image view, which keeps it square. It is
     * 0 until setImageSize is called.
     */
    private int imageSize;

    public CollectionsListAdapter(int layoutResId, @Nullable List<BscCollectionsItemBean.DataBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BscCollectionsItemBean.DataBean.ItemsBean item) {
        // An empty or null name or id shows as empty text. The id always gets the "# " prefix, for
        // example "# 42".
        helper
                .setText(R.id.item_assets_name_tv, TextUtils.isEmpty(item.getName()) ? "" : item.getName())
                .setText(R.id.item_assets_id_tv, "# " + (TextUtils.isEmpty(item.getToken_id()) ? "" : item.getToken_id()));
        ImageView nftIv = (AppCompatImageView) helper.getView(R.id.item_assets_img_iv);
        ViewGroup.LayoutParams layoutParams = nftIv.getLayoutParams();
        layoutParams.height = layoutParams.width = imageSize;
        nftIv.setLayoutParams(layoutParams);
        // An empty image URL starts no load; the view shows the default picture.
        if (!TextUtils.isEmpty(item.getImage())) {
            // DiskCacheStrategy.DATA stores the downloaded source data on disk rather than resized
            // copies. dontAnimate stops crossfades when recycled rows rebind.
            Glide.with(mContext).load(item.getImage())
                    .placeholder(R.drawable.nft_default)
                    .error(R.drawable.nft_default)
                    .fallback(R.drawable.nft_default)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(nftIv);
        } else {
            // Clearing cancels any load still pending on this recycled view, so a late image from
            // an earlier row cannot replace the default picture.
            Glide.with(mContext).clear(nftIv);
            nftIv.setImageResource(R.drawable.nft_default);
        }
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }
}
