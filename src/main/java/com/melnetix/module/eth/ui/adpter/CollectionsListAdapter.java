/*
 * Binds collection asset rows: the name, the token ID prefixed with "# ", and an image loaded into
 * a square view. The square's side comes from itemImageSize, which the owner sets through
 * setItemImageSize before items bind. If it is never set, the size stays 0.
 */
package com.melnetix.module.eth.ui.adpter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.eth.collections.EthCollectionAsset;
import com.melnetix.module.common.utils.image.ImageLoader;

import java.util.List;

import app.wallet.core.res.R;

public class CollectionsListAdapter extends BaseQuickAdapter<EthCollectionAsset, BaseViewHolder> {

    private int itemImageSize;

    public CollectionsListAdapter(int layoutResId, @Nullable List<EthCollectionAsset> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EthCollectionAsset item) {
        helper.setText(R.id.item_assets_name_tv, item.getName());
        helper.setText(R.id.item_assets_id_tv, "# " + item.getTokenID());

        AppCompatImageView ivAssetIcon = helper.getView(R.id.item_assets_img_iv);

        ViewGroup.LayoutParams params = ivAssetIcon.getLayoutParams();
        // Width and height both take itemImageSize, overriding the layout's own size on every
        // bind.
        params.width = itemImageSize;
        params.height = itemImageSize;
        ivAssetIcon.setLayoutParams(params);
        // The image loads after the size is applied, so it goes into the resized view.
        ImageLoader.loadImage(mContext, item.getImage(), ivAssetIcon);
    }

    public void setItemImageSize(int itemImageSize) {
        this.itemImageSize = itemImageSize;
    }
}
