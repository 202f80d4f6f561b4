/*
 * Lists blockchains by name and checks the one whose name equals selectedChainName; the header
 * image is hidden on every row.
 */
package com.melnetix.module.common.adpter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.configs.BlockChainBean;

import java.util.List;

import app.core.resources.R;

public class NormalBottomAdapter extends BaseQuickAdapter<BlockChainBean, BaseViewHolder> {
    private String selectedChainName;

    public NormalBottomAdapter(int layoutResId, @Nullable List<BlockChainBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlockChainBean item) {
        // A null or empty selection checks no row; otherwise the comparison is exact and
        // case-sensitive.
        helper.setText(R.id.choosewallet_name_tv, item.getBlockChainName())
                .setVisible(R.id.choosewallet_check_iv, !TextUtils.isEmpty(selectedChainName) && selectedChainName.equals(item.getBlockChainName()))
                .setGone(R.id.choosewallet_header_iv, false);
    }

    public void setSelectedChainName(String selectedChainName) {
        // Rows bound earlier keep their check state until the list is refreshed.
        this.selectedChainName = selectedChainName;
    }
}
