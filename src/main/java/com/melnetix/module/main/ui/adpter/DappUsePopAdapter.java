/*
 * Binds each row to an image loaded with Glide and a title text. A null item skips the image load
 * but still sets the title to an empty string.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.dapp.GetList;

import java.util.List;

import app.wallet.core.res.R;

public class DappUsePopAdapter extends BaseQuickAdapter<GetList.DappsBean, BaseViewHolder> {

    public DappUsePopAdapter(int layoutResId, @Nullable List<GetList.DappsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetList.DappsBean item) {
        AppCompatImageView imageView = helper.getView(R.id.item_dapp_user_img);
        if (item != null) {
            Glide.with(mContext)
                    .load(item.getImg())
                    .into(imageView);
        }
        // Setting the title even for a null item keeps a recycled row from showing the previous
        // item's name. The image view, by contrast, keeps its earlier content in that case.
        helper.setText(R.id.item_dapp_user_tv, item != null ? item.getTitle() : "");
    }
}
