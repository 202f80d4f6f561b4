/*
 * Binds rows of child addresses: each row shows the address and the path (getMnPath) of the
 * wrapped keypair, plus a status icon. The icon is hidden for addresses already created; otherwise
 * it shows a tick when the item is selected and an empty ring when it is not.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.SonAddressKeypairBean;

import java.util.List;

import app.wallet.core.res.R;

public class SonAddressAdapter extends BaseQuickAdapter<SonAddressKeypairBean, BaseViewHolder> {
    public SonAddressAdapter(int layoutResId, @Nullable List<SonAddressKeypairBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SonAddressKeypairBean item) {
        helper.setText(R.id.son_address_tv, item.getKeypairsBean().getAddress())
              .setText(R.id.son_address_path_tv, item.getKeypairsBean().getMnPath());
        // setGone(id, false) makes the view GONE, so a row for an already created address shows no
        // selection icon and takes no space for it.
        if (item.isAlreadCreate()) {
            helper.setGone(R.id.son_address_iv,false);
        } else {
            helper.setGone(R.id.son_address_iv,true);
            if (item.getSelect()) {
                helper.setImageResource(R.id.son_address_iv, R.drawable.ic_done_blue);
            } else {
                helper.setImageResource(R.id.son_address_iv, R.drawable.shape_blue_ring);
            }
        }

    }
}
