/*
 * Shows wallets as rows of name and address, with a check mark on one selected row.
 */
package com.melnetix.module.common.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import java.util.List;

import app.core.resources.R;

public class CrossWalletAdapter extends BaseQuickAdapter<BaseWalletAbstract, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is checked until setSelectedPosition is called.
     */
    private int selectedPosition;

    public CrossWalletAdapter(int layoutResId, @Nullable List<BaseWalletAbstract> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseWalletAbstract item) {
        helper.setText(R.id.other_wallet_title_tv, item.getWalletName())
                .setText(R.id.other_wallet_address_tv, item.getAddress());
        int position = helper.getAdapterPosition();
        // setVisible is used for the check view, so unselected rows keep its space with the mark
        // hidden.
        helper.setVisible(R.id.other_wallet_check_iv, position == selectedPosition);
    }

    public void setSelectedPosition(int position) {
        // Only stores the index; rows already bound show the change only after the list is
        // refreshed.
        this.selectedPosition = position;
    }
}
