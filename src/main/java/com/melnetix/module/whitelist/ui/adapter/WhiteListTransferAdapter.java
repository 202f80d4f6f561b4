/*
 * Binds each whitelist entry to a row that shows both its name and its address, in
 * whitelist_item_name and whitelist_item_address. The row layout passed to the constructor
 * therefore needs both views, where WhiteListAdapter needs only the name view.
 */
package com.melnetix.module.whitelist.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.whitelist.WhiteListBean;

import java.util.List;

import app.wallet.modules.whitelist.R;

public class WhiteListTransferAdapter extends BaseQuickAdapter<WhiteListBean.ParentBean, BaseViewHolder> {
    public WhiteListTransferAdapter(int layoutResId, @Nullable List<WhiteListBean.ParentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WhiteListBean.ParentBean item) {
        helper.setText(R.id.whitelist_item_name,item.getName());
        helper.setText(R.id.whitelist_item_address,item.getAddress());
    }
}
