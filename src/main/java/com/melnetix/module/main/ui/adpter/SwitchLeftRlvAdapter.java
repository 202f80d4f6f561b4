/*
 * Binds a column of chain icons. The row whose chain name equals the selected chain gets the
 * highlighted icon, and every other row gets the grey icon.
 */
package com.melnetix.module.main.ui.adpter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.configs.BlockChainBean;

import java.util.List;

import app.wallet.core.res.R;

public class SwitchLeftRlvAdapter extends BaseQuickAdapter<BlockChainBean, BaseViewHolder> {
    /**
     * Updated only when the matching row is bound, so it holds the last bound match, or 0 before
     * any match.
     */
    private int selectedPosition;
    /**
     * Compared with TextUtils.equals, so null matches a row whose chain name is also null.
     */
    private String selectedChain;

    public SwitchLeftRlvAdapter(int layoutResId, @Nullable List<BlockChainBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlockChainBean item){
        AppCompatImageView wallet = helper.getView(R.id.item_switch_left_iv);
        if (TextUtils.equals(item.getBlockChain(), selectedChain)){
            selectedPosition = helper.getAdapterPosition();
            wallet.setImageResource(item.getBlcckChainIconHighlight());
        } else {
            wallet.setImageResource(item.getBlockChainIconGrey());
        }

    }

    /**
     * Writes the same field as setSelectedChain. Neither setter redraws rows; they keep their
     * icons until they are bound again.
     */
    public void setSelectedChainName(String chainName){
        this.selectedChain = chainName;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public String getSelectedChain() {
        return selectedChain;
    }

    public void setSelectedChain(String selectedChain) {
        this.selectedChain = selectedChain;
    }
}
