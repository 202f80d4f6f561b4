/*
 * Binds NeoTransactionRecord rows for a recent-transfers list. Each row shows the recipient
 * address with an optional name, a relative time and the contact image. Only the to side of the
 * record is shown, and the from side is never read.
 */
package com.melnetix.module.neo.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.util.List;

import app.wallet.core.neo.R;

public class TransferListAdapter extends BaseQuickAdapter<NeoTransactionRecord, BaseViewHolder> {

    public TransferListAdapter(int layoutResId, @Nullable List<NeoTransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NeoTransactionRecord item) {
        AddressTextView transactionTitleTv = helper.getView(R.id.transferrecent_title_tv);
        // A non-empty toName is wrapped in full-width parentheses, so "Savings" becomes
        // "（Savings）"; otherwise an empty extra is passed along with the address.
        transactionTitleTv.setAddressTextExtra(item.getTo()
                , !TextUtils.isEmpty(item.getToName()) ? String.format("（%s）", item.getToName()) : "");
        // The timestamp is read as seconds, just as in the wallet transaction adapter.
        helper.setText(R.id.transferrecent_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));
        // Glide loads the contact image asynchronously into the circular view, and the grey wallet
        // mipmap is shown if that load fails.
        Glide.with(mContext).load(item.getToContactImg()).error(R.mipmap.ic_transactions_wallet_grey).into((CircleImageView) helper.getView(R.id.transferrecent_headimg_tv));
    }
}
