/*
 * Shows a single-choice list of SignMethod values, each as its value text with a check mark on the
 * row equal to the stored selection. setSelectedItem replaces the selection and redraws every row.
 * setNewData also resets the selection to the first element of a non-empty list, while
 * setDataWithSelected applies a choice the caller gives.
 */
package com.melnetix.module.position.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.wallet.base.R;
import exchange.signing.SignMethod;

public class LBankAlgorithmAdapter extends BaseQuickAdapter<SignMethod, BaseViewHolder> {


    /**
     * convert compares rows against this with equals, so it has to be set before any row is bound.
     */
    private SignMethod selectedItem;

    public LBankAlgorithmAdapter(int layoutResId, @Nullable List<SignMethod> data, SignMethod selectedItem) {
        super(layoutResId, data);
        this.selectedItem = selectedItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignMethod item) {
        if (null == item || null == helper) return;
        helper.setText(R.id.swft_coinList_coin_tv, String.valueOf(item.getValue()));
        AppCompatImageView view = helper.getView(R.id.swft_coinList_coin_iv);
        // The layout's icon slot is hidden; only the text and the check mark are used.
        view.setVisibility(View.GONE);
        helper.setVisible(R.id.swft_coinList_choose_iv, selectedItem.equals(item));
    }

    @Override
    public void setNewData(@Nullable List<SignMethod> data) {
        super.setNewData(data);
        if (data != null) {
            int size = data.size();
            if (size > 0) {
                // A null or empty list keeps the previous selection.
                this.setSelectedItem(data.get(0));
            }
        }

    }

    public void setDataWithSelected(@Nullable List<SignMethod> data, SignMethod selectedItem) {
        // Calls the superclass method directly so the override's reset-to-first step is skipped
        // and the given selection wins.
        super.setNewData(data);
        if (data != null) {
            int size = data.size();
            this.setSelectedItem(selectedItem);
        }

    }

    public void setSelectedItem(SignMethod selectedItem) {
        this.selectedItem = selectedItem;
        // Refreshes the whole list because the previously checked row and the new one can be
        // anywhere in it.
        notifyDataSetChanged();
    }
}
