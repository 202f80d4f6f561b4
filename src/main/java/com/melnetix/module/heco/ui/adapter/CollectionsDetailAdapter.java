/*
 * Binds collection event rows. Each row shows a relative time. A transfer event also shows the
 * counterpart address, labelled receive or deposit depending on whether the current address is the
 * sender. Until setCurrentAddress is called, the comparison with null fails, so every transfer is
 * shown as receive.
 */
package com.melnetix.module.heco.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.eth.collections.EthCollectionEvent;
import com.melnetix.module.common.bean.eth.collections.EthCollectionTransaction;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.util.List;

import app.module.core.resources.R;

public class CollectionsDetailAdapter extends BaseQuickAdapter<EthCollectionEvent, BaseViewHolder> {


    private String currentAddress;

    public CollectionsDetailAdapter(int layoutResId, @Nullable List<EthCollectionEvent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EthCollectionEvent item) {
        AddressTextView contentTv = helper.getView(R.id.transferrecent_title_tv);
        try {
            // A timestamp that fails to format clears the time text instead of failing the row.
            helper.setText(R.id.transferrecent_time_tv, TimeUtils.getRelativeTimeFromIso(mContext, item.getTimestamp()));
        } catch (Exception e) {
            helper.setText(R.id.transferrecent_time_tv, "");
        }
        EthCollectionTransaction transaction = item.getTransaction();
        // A row without a transaction only gets its time text.
        if (transaction != null) {
            if ("transfer".equals(item.getType())) {
                // Comparison ignores letter case. If the sender is someone else, the sender is
                // shown with the receive label. Otherwise the recipient is shown with the deposit
                // label.
                if (!transaction.getFrom().equalsIgnoreCase(currentAddress)) {
                    contentTv.setExtraAddressText(transaction.getFrom(), mContext.getString(R.string.receive) + "-");
                } else {
                    contentTv.setExtraAddressText(transaction.getTo(), mContext.getString(R.string.deposit) + "-");
                }
            } else {
                // Events that are not transfers show their raw type string as the title.
                contentTv.setText(item.getType());
            }
        }
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

}
