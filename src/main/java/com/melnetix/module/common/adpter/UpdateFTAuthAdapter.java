/*
 * Fills one list row per authority entry with its owner and a weight line formatted from a string
 * resource, and reports taps on the account and "more" views through the adapter's child-click
 * callback.
 */
package com.melnetix.module.common.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.ft.FtAccountInfoBean;

import java.util.List;

import app.common.resources.R;

public class UpdateFTAuthAdapter extends BaseQuickAdapter<FtAccountInfoBean.Authors, BaseViewHolder> {

    public UpdateFTAuthAdapter(int layoutResId, @Nullable List<FtAccountInfoBean.Authors> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FtAccountInfoBean.Authors item) {
        if (item != null) {
            baseViewHolder.setText(R.id.account_tv, item.getOwner())
                    .setText(R.id.weight_tv, String.format(mContext.getString(R.string.weight), item.getWeight()));
        }
        // Listeners are attached even when the item is null, so every row stays clickable.
        baseViewHolder.addOnClickListener(R.id.account_tv)
        .addOnClickListener(R.id.update_more_tv);
    }
}
