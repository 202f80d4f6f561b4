/*
 * List adapter that binds each CrossChainBean to a row with its title, its image and a count line.
 * The count is the size of the bean's wallet list, inserted into the wallets_can_be_imported
 * format string. For example, a bean holding three wallets puts 3 into that string.
 */
package com.melnetix.module.common.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.CrossChainBean;

import java.util.List;

import app.core.resources.R;

public class CrossChainAdapter extends BaseQuickAdapter<CrossChainBean, BaseViewHolder> {
    public CrossChainAdapter(int layoutResId, @Nullable List<CrossChainBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CrossChainBean item) {
        helper.setText(R.id.cross_title_tv, item.getTitle())
                .setText(R.id.cross_content_tv, String.format(mContext.getString(R.string.wallets_can_be_imported), item.getWallets().size()))
                .setImageResource(R.id.cross_image_iv, item.getImage());
    }
}
