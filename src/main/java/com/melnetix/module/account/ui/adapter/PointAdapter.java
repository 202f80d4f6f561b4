/*
 * Lists node entries, showing for each the blockchain name found in BlockChainRegistry by the
 * item's display type, next to the node URL.
 */
package com.melnetix.module.account.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.PointBean;

import java.util.List;

import blockchain.config.BlockChainRegistry;
import app.wallet.common.res.R;

public class PointAdapter extends BaseQuickAdapter<PointBean, BaseViewHolder> {

    /**
     * Fetched once in the constructor from the registry singleton.
     */
    BlockChainRegistry blockChainManager;

    public PointAdapter(int layoutResId, @Nullable List<PointBean> data) {
        super(layoutResId, data);
        blockChainManager = BlockChainRegistry.getInstance();
    }

    @Override
    protected void convert(BaseViewHolder helper, PointBean item) {

        if(blockChainManager != null) {
            // When no chain matches the display type, neither the title nor the URL is set, so the
            // row keeps the texts it already had.
            BlockChainBean blockChainBean = blockChainManager.findByChainType(item.getDisplayType());
            if (blockChainBean != null) {
                helper.setText(R.id.item_title_tv, blockChainBean.getBlockChainName())
                        .setText(R.id.item_point_url_tv, item.getUrl());
            }
        }

    }
}
