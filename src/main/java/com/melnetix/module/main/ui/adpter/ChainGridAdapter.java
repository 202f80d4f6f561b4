/*
 * Shows one page of up to six blockchain entries in a grid and reports a tapped chain's identifier
 * to a listener. The constructor copies only that page's slice of the full chain list. getView
 * builds each cell from that slice, reusing inflated cells through a holder stored in the view
 * tag. A listener set at any time is used, because each click handler reads the field only when
 * the click happens.
 */
package com.melnetix.module.main.ui.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.melnetix.module.common.bean.configs.BlockChainBean;

import java.util.ArrayList;
import java.util.List;

import app.wallet.core.res.R;

public class ChainGridAdapter extends BaseAdapter {

    private OnChainClickListener listener;
    private List<BlockChainBean> chains = new ArrayList<>();

    /**
     * Caches the three child views of a cell so a recycled cell skips the findViewById lookups.
     */
    private class ChainViewHolder {
        private LinearLayout layout;
        private AppCompatImageView icon;
        private AppCompatTextView nameView;
    }

    // each page shows at most six chains
    public ChainGridAdapter(List<BlockChainBean> data, int page) {
        // 2 * 3 is the six-cell page size. For page 1 with ten chains, first is 6 and last is 12,
        // and the loop's size bound stops at index 9, giving four chains. A page past the end of
        // the data yields an empty adapter.
        int first = 2 * 3 * page;
        int last = 2 * 3 * (page+1);
        for (int i = first; i < data.size() && i< last; i++) {
            chains.add(data.get(i));
        }
    }

    public void setOnChainClickListener(OnChainClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return chains.size();
    }


    @Override
    public Object getItem(int position) {
        return chains.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChainViewHolder holder;
        // A null convertView means the grid has no recycled cell to give, so a new cell is
        // inflated and its holder is stored as the tag. Otherwise the holder is read back from the
        // tag.
        if (convertView == null) {
            holder = new ChainViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_no_wallet, parent, false);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.item_gird_no_wallet_ll);
            holder.icon = (AppCompatImageView) convertView.findViewById(R.id.item_gird_no_wallet_iv);
            holder.nameView = (AppCompatTextView) convertView.findViewById(R.id.item_gird_no_wallet_tv);
            convertView.setTag(holder);
        } else {
            holder = (ChainViewHolder) convertView.getTag();
        }
        final BlockChainBean bean = chains.get(position);
        if (bean != null) {
            holder.icon.setImageResource(bean.getBlockChainIconLogo());
            holder.nameView.setText(bean.getBlockChainName());

            // The lambda captures this position's bean. A recycled cell therefore gets a new
            // handler on every bind, and a tap reports the chain shown now, not the one bound
            // earlier.
            holder.layout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(bean.getBlockChain());
                }
            });
        }

        return convertView;
    }

    public interface OnChainClickListener {
        void onClick(String blockChain);
    }
}
