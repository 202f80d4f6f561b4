/*
 * Adapts a list of plain strings to rows built from the layout passed in; convert leaves each
 * row's views exactly as the layout inflated them.
 */
package com.melnetix.module.ckb.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CkbAddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CkbAddressAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {

    }
}
