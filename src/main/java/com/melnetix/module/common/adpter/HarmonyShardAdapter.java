/*
 * Lists shard routes by shard ID, with a check mark on the selected shard. The selection can come
 * from the constructor or from setSelectedShardId. setNewData moves it to the first route's shard,
 * while setNewDataAndSelect keeps the given ID.
 */
package com.melnetix.module.common.adpter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.harmony.ShardingStructure;

import java.util.List;

import app.core.resources.R;

public class HarmonyShardAdapter extends BaseQuickAdapter<ShardingStructure.RPCRoutes, BaseViewHolder> {

    private int selectedShardId;

    public HarmonyShardAdapter(int layoutResId, @Nullable List<ShardingStructure.RPCRoutes> data, int selectedShardId) {
        super(layoutResId, data);
        this.selectedShardId = selectedShardId;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ShardingStructure.RPCRoutes item) {
        if (item == null || viewHolder == null) {
            return;
        }

        viewHolder.setText(R.id.swft_coinList_coin_tv, String.valueOf(item.getShardID()));
        AppCompatImageView coinIcon = viewHolder.getView(R.id.swft_coinList_coin_iv);
        coinIcon.setVisibility(View.GONE);

        // Matching is by shard ID, so routes sharing one ID are all checked together.
        viewHolder.setVisible(R.id.swft_coinList_choose_iv, selectedShardId == item.getShardID());
    }

    public void setSelectedShardId(int selectedShardId) {
        // Only stores the ID; rows already bound change on the next refresh.
        this.selectedShardId = selectedShardId;
    }



    @Override
    public void setNewData(@Nullable List<ShardingStructure.RPCRoutes> data) {
        super.setNewData(data);
        // For example, routes with shard IDs 2 and 0 select shard 2; an empty or null list keeps
        // the previous selection.
        if (data != null && data.size() > 0 ) {
            setSelectedShardId(data.get(0).getShardID());
        }
    }

    public void setNewDataAndSelect(@Nullable List<ShardingStructure.RPCRoutes> data, int selectedShardId) {
        super.setNewData(data);
        // With null data the given ID is dropped and the old selection stays.
        if (data != null) {
            setSelectedShardId(selectedShardId);
        }
    }
}
