/*
 * Binds each ONT transaction record to a recent-transfer row. The row shows the recipient address,
 * the recipient name in full-width parentheses when one exists, and a relative time from the
 * record's timestamp in seconds. Glide loads the recipient's contact image and falls back to a
 * grey wallet icon if the load fails.
 */
package com.melnetix.module.ont.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.data.db.model.ont.OntTransactionRecord;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.util.List;

import app.kit.core.ont.R;

public class OntTransferListAdapter extends BaseQuickAdapter<OntTransactionRecord,BaseViewHolder> {

    public OntTransferListAdapter(int layoutResId, @Nullable List<OntTransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OntTransactionRecord entity) {
        AddressTextView toTex=helper.getView(R.id.transferrecent_title_tv);

        // With an empty or null name the extra text is an empty string, so only the address
        // appears.
        toTex.setAddressTextExtra(entity.getTo(),
                !TextUtils.isEmpty(entity.getToName())? String.format("（%s）", entity.getToName()):"");
        helper.setText(R.id.transferrecent_time_tv,TimeUtils.getRelativeTimeFromSeconds(mContext,entity.getTimestamp()));
        Glide.with(mContext)
                .load(entity.getToContactImg())
                .error(R.drawable.ic_transactions_wallet_grey)
                .into((CircleImageView)helper.getView(R.id.transferrecent_headimg_tv));
    }
}
