/*
 * Adapter fixed to the item_transactionrecord layout whose convert binds nothing, so each String
 * entry shows only the layout's static content.
 */
package com.melnetix.module.common.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.core.resources.R;

public class EmptyTransationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EmptyTransationAdapter(@Nullable List<String> data) {
        super(R.layout.item_transactionrecord, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
