/*
 * Binds collection events into rows with a relative time and a title. Transfer events are labelled
 * from the user's side: a sender other than userAddress is shown with the receive prefix,
 * otherwise the recipient is shown with the deposit prefix. Other event types show their raw type
 * string, and events without a transaction leave the title as it was.
 */
package com.melnetix.module.bsc.ui.adapter;

import androidx.annotation.Nullable;

import app.wallet.core.res.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.eth.collections.EthCollectionEvent;
import com.melnetix.module.common.bean.eth.collections.EthCollectionTransaction;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.util.List;

public class CollectionsDetailAdapter extends BaseQuickAdapter<EthCollectionEvent, BaseViewHolder> {

    private String userAddress;


    public CollectionsDetailAdapter(int layoutResId, @Nullable List<EthCollectionEvent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EthCollectionEvent item) {

        AddressTextView titleTv = holder.getView(R.id.transferrecent_title_tv);

        // If the timestamp cannot be formatted, the time text is cleared.
        try {
            holder.setText(R.id.transferrecent_time_tv, TimeUtils.getRelativeTimeFromIso(mContext, item.getTimestamp()));
        } catch (Exception e) {
            holder.setText(R.id.transferrecent_time_tv, "");
        }
        EthCollectionTransaction transaction = item.getTransaction();
        if (transaction != null) {
            if ("transfer".equals(item.getType())) {
                // equalsIgnoreCase is called on the sender, so the sender must be non-null, while
                // a null userAddress makes every transfer count as received.
                if (!transaction.getFrom().equalsIgnoreCase(userAddress)) {
                    titleTv.setExtraAddressText(transaction.getFrom(), mContext.getString(R.string.receive) + "-");
                } else {
                    titleTv.setExtraAddressText(transaction.getTo(), mContext.getString(R.string.deposit) + "-");
                }

            } else {
                titleTv.setText(item.getType());
            }
        }

    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }
}
