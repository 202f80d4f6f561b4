/*
 * Binds each address entry to a row: the address and its path go into two text views, and the
 * selection icon is visible only when the entry's selected flag is set.
 */
package com.melnetix.module.btc.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.btc.BtcAddressBean;

import java.util.List;

import wallet.module.res.btc.R;

public class BtcAddressAdapter extends BaseQuickAdapter<BtcAddressBean, BaseViewHolder> {

    public BtcAddressAdapter(int layoutResId, @Nullable List<BtcAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BtcAddressBean bean) {

        // A null holder or bean returns early, leaving the row untouched instead of failing.
        if (baseViewHolder == null || bean == null){
            return;
        }

        baseViewHolder.setText(R.id.btc_address_name_tv, bean.getAddress())
                .setText(R.id.btc_address_path_tv, bean.getPath());
        baseViewHolder.setVisible(R.id.btc_address_selected_iv, bean.isSelected());

    }
}
