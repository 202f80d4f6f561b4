/*
 * Binds each row to one image view by loading the item's image with Glide; a null item skips the
 * load.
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

public class DappUseAdapter extends BaseQuickAdapter<GetList.DappsBean, BaseViewHolder> {

    public DappUseAdapter(int layoutResId, @Nullable List<GetList.DappsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetList.DappsBean item) {
        // The view is looked up before the null check, so the layout must contain dapp_use_iv for
        // every row. On a null item the image keeps any earlier content.
        AppCompatImageView dappUseIv = helper.getView(R.id.dapp_use_iv);
        if(item != null){
            Glide.with(mContext).load(item.getImg()).into(dappUseIv);
        }
    }

}
