/*
 * Renders a list that mixes section headers (item type 0) and exchange rows (item type 1), mapping
 * each type to its own layout in the constructor and filling it in convert. Exchange rows show a
 * name, an icon and a bind-status label whose color depends on the bean's status. A tap on that
 * label is passed to the registered OnBindClickListener with the row's current adapter position.
 */
package com.melnetix.module.position.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.position.BindExchangeBean;

import java.util.List;

import app.wallet.modules.position.R;

public class BindExchangeAdapter extends BaseMultiItemQuickAdapter<BindExchangeBean, BaseViewHolder> {

    /**
     * Public, so it can be set directly or through setOnBindClickListener; while it is null, taps
     * on the status label do nothing.
     */
    public OnBindClickListener bindClickListener;

    public BindExchangeAdapter(List<BindExchangeBean> data) {
        super(data);
        // These keys must match the values BindExchangeBean.getItemType returns, because convert
        // switches on the same 0 and 1.
        addItemType(0, R.layout.item_bindexchange_header);
        addItemType(1, R.layout.item_bindexchange);
    }

    public void setOnBindClickListener(OnBindClickListener onBindClickListener) {
        this.bindClickListener = onBindClickListener;
    }

    public interface OnBindClickListener {
        public void bindClick(int position);
    }

    @Override
    protected void convert(final BaseViewHolder holder, BindExchangeBean item) {

        switch (item.getItemType()) {
            case 0:
                holder.setText(R.id.bindexchange_header_tv, item.getName());
                break;
            case 1:
                holder.setText(R.id.exchange_name_tv, item.getName());
                holder.setImageResource(R.id.exchange_icon, item.getDrawable());
                // Status 0 colors the label blue; any other status, for example 1, turns it light
                // grey.
                holder.setText(R.id.exchange_bind_status_tv, item.getBindStatus())
                        .setTextColor(R.id.exchange_bind_status_tv, item.getStatus() == 0 ? mContext.getResources().getColor(R.color.primary_colors_blue) : mContext.getResources().getColor(R.color.text_colors_lightgrey));
                holder.getView(R.id.exchange_bind_status_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bindClickListener != null) {
                            // The position is read when the click happens rather than when the row
                            // is bound, so it stays correct after rows shift. Header rows are part
                            // of the data, so they count toward this index.
                            bindClickListener.bindClick(holder.getAdapterPosition());
                        }
                    }
                });
                break;
        }
    }
}
