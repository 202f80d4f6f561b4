/*
 * Binds the source-token rows of a swap list with name and Glide-loaded logo. It marks the row
 * whose source token id equals the adapter's selected id.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.cloud.SwapListBean;

import java.util.List;

import app.wallet.core.res.R;

public class SwftCloudCoinAdapter extends BaseQuickAdapter<SwapListBean, BaseViewHolder> {

    /**
     * Null means no row is marked.
     */
    private String selectedTokenId;

    public SwftCloudCoinAdapter(int layoutResId, @Nullable List<SwapListBean> data, String selectedTokenId) {
        super(layoutResId, data);
        this.selectedTokenId = selectedTokenId;

    }

    @Override
    protected void convert(BaseViewHolder helper, SwapListBean item) {
        if (item != null && helper != null){
            helper.setText(R.id.swft_coinList_coin_tv, item.getSourceTokenName());
            AppCompatImageView coinIv = (AppCompatImageView) helper.getView(R.id.swft_coinList_coin_iv);
            Glide.with(mContext).load(item.getSourceTokenLogo()).into(coinIv);
            // equals is called on the stored id, so a row with a null token id never matches.
            helper.setVisible(R.id.swft_coinList_choose_iv,selectedTokenId!= null && selectedTokenId.equals(item.getSourceTokenID()));
        }
    }

    /**
     * Replaces the list through setNewData, then stores the id that later binds compare against.
     */
    public void setDataAndSelect(@Nullable List<SwapListBean> data, String selectedId) {
        super.setNewData(data);
        setSelectedId(selectedId);
    }

    /**
     * Only stores the id; rows already on screen keep their marks until they are bound again.
     */
    public void setSelectedId(String selectedId) {
        this.selectedTokenId = selectedId;
    }
}
