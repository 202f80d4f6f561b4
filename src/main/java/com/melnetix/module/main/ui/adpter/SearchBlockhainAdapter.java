/*
 * Shows each block chain in a search list as its name beside its grey icon.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.configs.BlockChainBean;

import java.util.List;

import app.wallet.core.res.R;

public class SearchBlockhainAdapter extends BaseQuickAdapter<BlockChainBean, BaseViewHolder> {

    public SearchBlockhainAdapter(int layoutResId, @Nullable List<BlockChainBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlockChainBean item) {
        // The grey icon is a drawable resource id held by the bean, so it is set directly rather
        // than loaded through Glide.
        helper.setText(R.id.item_search_name_tv, item.getBlockChainName())
                .setImageResource(R.id.item_search_blockchain_iv, item.getBlockChainIconGrey());
    }
}
