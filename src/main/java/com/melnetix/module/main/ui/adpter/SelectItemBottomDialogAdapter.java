/*
 * Binds SelectableItem entries into a fixed coin-choice layout, with an optional Glide-loaded logo
 * and a check mark on the item whose id equals selectedId. setItemsAndSelected replaces the list
 * and the selection together. setShowLogo changes only later binds because it does not notify the
 * list.
 */
package com.melnetix.module.main.ui.adpter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.mvp.SelectableItem;
import app.wallet.core.res.R;

public class SelectItemBottomDialogAdapter extends BaseQuickAdapter<SelectableItem, BaseViewHolder> {

    /**
     * Compared against each item's id; null leaves every row unchecked.
     */
    private String selectedId;
    private boolean showLogo = true;

    public SelectItemBottomDialogAdapter(@Nullable List<SelectableItem> data, String selectedString) {
        super(R.layout.item_swft_choose_coin, data);
        this.selectedId = selectedString;
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectableItem item) {
        if (null == item || null == holder) {
            return;
        }
        holder.setText(R.id.swft_coinList_coin_tv, item.getItemName());
        AppCompatImageView chooseImageView = holder.getView(R.id.swft_coinList_coin_iv);
        if (showLogo) {
            chooseImageView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getItemLogo()).into(chooseImageView);
        } else {
            chooseImageView.setVisibility(View.GONE);
        }
        // The check uses string equality on the item id, so duplicate ids would check several
        // rows.
        holder.setVisible(R.id.swft_coinList_choose_iv, null != this.selectedId && this.selectedId.equals(item.getItemId()));
    }

    public void setItemsAndSelected(@Nullable List<? extends SelectableItem> data, String selectedId) {
        // Copying into a new ArrayList lets a list of any SelectableItem subtype be stored as
        // List<SelectableItem>. A null list becomes an empty one instead of being passed on.
        super.setNewData(data == null ? new ArrayList<SelectableItem>() : new ArrayList<SelectableItem>(data));
        // This triggers a second full refresh after setNewData, so the check marks reflect the new
        // id.
        setSelectedId(selectedId);
    }

    public void setSelectedId(@Nullable String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public void setShowLogo(boolean show) {
        // No refresh is issued; rows already on screen keep their logo state until they are
        // rebound or the caller notifies.
        this.showLogo = show;
    }
}
