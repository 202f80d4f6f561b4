/*
 * Binds each SelectItem to a row showing its content text, with the check icon visible only when
 * the item is selected and the header icon always hidden.
 */
package com.melnetix.module.eos.activity.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.SelectItem;

import java.util.List;

import app.wallet.core.eos.R;

public class SelectItemAdapter extends BaseQuickAdapter<SelectItem, BaseViewHolder> {

    public SelectItemAdapter(int layoutResId, @Nullable List<SelectItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectItem item) {
        // setVisible keeps the check icon's space when it is hidden, whereas setGone removes the
        // header icon from the layout.
        helper.setText(R.id.choosewallet_name_tv, item.getContent())
                .setVisible(R.id.choosewallet_check_iv, item.isSelect())
                .setGone(R.id.choosewallet_header_iv, false);
    }
}
