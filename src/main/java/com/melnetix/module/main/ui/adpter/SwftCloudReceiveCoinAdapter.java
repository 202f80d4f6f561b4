/*
 * Binds the target tokens of one swap pair with name and Glide-loaded logo. It marks the row whose
 * target token id equals the selected id.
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

public class SwftCloudReceiveCoinAdapter extends BaseQuickAdapter<SwapListBean.TargetBean, BaseViewHolder> {

    /**
     * Null leaves every row unmarked.
     */
    private String selectedTokenId;

    public SwftCloudReceiveCoinAdapter(int layoutResId, @Nullable List<SwapListBean.TargetBean> data, String selectedId) {
        super(layoutResId, data);
        // Goes through the same setter that callers use to change the selection later.
        setSelectedId(selectedId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SwapListBean.TargetBean item) {
        if (item != null && helper != null){
            helper.setText(R.id.swft_coinList_coin_tv, item.getTargetTokenName());
            AppCompatImageView coinIv = (AppCompatImageView) helper.getView(R.id.swft_coinList_coin_iv);
            Glide.with(mContext).load(item.getTargetTokenLogo()).into(coinIv);
            // The stored id is the receiver of equals, so a row with a null target token id never
            // matches.
            helper.setVisible(R.id.swft_coinList_choose_iv,selectedTokenId!= null && selectedTokenId.equals(item.getTargetTokenID()));
        }
    }

    public void setDataAndSelect(@Nullable List<SwapListBean.TargetBean> data, String selectedId) {
        super.setNewData(data);
        setSelectedId(selectedId);
    }

    /**
     * Only stores the id; rows on screen keep their marks until they are bound again.
     */
    public void setSelectedId(String selectedId) {
        this.selectedTokenId = selectedId;
    }

}
