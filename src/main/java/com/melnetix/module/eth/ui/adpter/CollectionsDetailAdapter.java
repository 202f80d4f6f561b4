/*
 * Binds collection event rows. Each row shows a relative time from the event's seconds timestamp
 * and a title chosen by event type and transfer direction. currentAddress must be set through
 * setCurrentAddress before binding so transfer rows can tell which side the wallet is on.
 */
package com.melnetix.module.eth.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.eth.collections.EthCollectionEvent;
import com.melnetix.module.common.bean.eth.collections.EthCollectionTransaction;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.util.List;

import app.wallet.core.res.R;

public class CollectionsDetailAdapter extends BaseQuickAdapter<EthCollectionEvent, BaseViewHolder> {

    /**
     * Compared against the sender with case ignored; while null, equalsIgnoreCase returns false,
     * so every transfer binds as received.
     */
    private String currentAddress;

    public CollectionsDetailAdapter(int layoutResId, @Nullable List<EthCollectionEvent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EthCollectionEvent item) {
        AddressTextView tvTitle = helper.getView(R.id.transferrecent_title_tv);
        try {
            helper.setText(R.id.transferrecent_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));
        } catch (Exception e) {
            // the time stays empty when the timestamp can't be formatted
            helper.setText(R.id.transferrecent_time_tv, "");
        }

        EthCollectionTransaction ethCollectionTransaction = item.getTransaction();
        // Without a transaction the title is not set during this bind.
        if (ethCollectionTransaction != null) {
            if ("transfer".equals(item.getType())) {
                // A sender other than currentAddress labels the row with the receive text and the
                // sender's address; otherwise the row shows the recipient's address with the
                // deposit label.
                if (!ethCollectionTransaction.getFrom().equalsIgnoreCase(currentAddress)) {
                    tvTitle.setExtraAddressText(ethCollectionTransaction.getFrom(), mContext.getString(R.string.receive) + "-");
                } else {
                    tvTitle.setExtraAddressText(ethCollectionTransaction.getTo(), mContext.getString(R.string.deposit) + "-");
                }
            } else {
                // Non-transfer events show their raw type string as the title.
                tvTitle.setText(item.getType());
            }
        }
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }
}
