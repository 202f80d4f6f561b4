/*
 * Binds collection rows with a name, an optional item count and a circular image. The count goes
 * through a string resource only when it is non-empty and numeric. onBindViewHolder reapplies
 * AutoSizeUtils density conversion to the context's resources before every bind.
 */
package com.melnetix.module.main.ui.adpter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.wallet.core.res.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.bsc.BscCollectionsBean;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.widgets.autosize.AutoSizeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;

import java.util.List;

public class BscCollectionsAdapter extends BaseQuickAdapter<BscCollectionsBean.DataBean, BaseViewHolder> {
    public BscCollectionsAdapter(int layoutResId, @Nullable List<BscCollectionsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BscCollectionsBean.DataBean item) {
        helper.setText(R.id.item_title_tv, item.getName());
        // The count is shown only when it is non-empty and numeric. Otherwise the description view
        // is cleared.
        if (!TextUtils.isEmpty(item.getCount()) && StringUtils.isNumeric(item.getCount())) {
            // The count is parsed to an int and passed as the format argument of the
            // eth_collections_number string.
            helper.setText(R.id.item_desc_tv, String.format(mContext.getString(R.string.eth_collections_number), Integer.parseInt(item.getCount())));
        } else {
            helper.setText(R.id.item_desc_tv, "");
        }

        // The layout's image view must be a CircleImageView, or the cast throws
        // ClassCastException.
        Glide.with(mContext)
                .load(item.getImage())
                .dontAnimate()
                .into((CircleImageView) helper.getView(R.id.item_collection_img));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The conversion runs before super.onBindViewHolder, which calls convert, so it is already
        // applied while each row is bound.
        AutoSizeUtils.autoConvertDensity(mContext.getResources());
        super.onBindViewHolder(holder, position);
    }
}
