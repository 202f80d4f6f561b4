/*
 * Lists whitelist entries by name only, filling whitelist_item_name in each row. Taps are handled
 * by the owner, such as the position screen, which reads the tapped entry back from the adapter's
 * data.
 */
package com.melnetix.module.whitelist.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.whitelist.WhiteListBean;

import java.util.List;

import app.wallet.modules.whitelist.R;

public class WhiteListAdapter extends BaseQuickAdapter<WhiteListBean.ParentBean, BaseViewHolder> {
    public WhiteListAdapter(int layoutResId, @Nullable List<WhiteListBean.ParentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WhiteListBean.ParentBean item) {
        helper.setText(R.id.whitelist_item_name,item.getName());
    }
}
