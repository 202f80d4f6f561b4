/*
 * Binds TRX transaction records to list rows. Each row is shaped by comparing the record's sender
 * with the address given through setAddress. A match is shown as outgoing, with the sent icon, an
 * action label chosen from the contract type and the to-address. Any other record is shown as
 * incoming, with the from-address. While the address is null or empty, only the time text is
 * filled in, so it must be set before rows are bound.
 */
package com.melnetix.module.trx.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.trx.TrxTransactionRecord;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.math.BigDecimal;
import java.util.List;

import app.wallet.core.trx.R;

public class TrxWalletTransactionRecordAdapter extends BaseQuickAdapter<TrxTransactionRecord, BaseViewHolder> {

    /**
     * Compared with item.getFrom() using equals, so the match is exact and case-sensitive.
     */
    private String address;

    public TrxWalletTransactionRecordAdapter(int layoutResId, @Nullable List<TrxTransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrxTransactionRecord item) {
        CircleImageView imageView = helper.getView(R.id.transaction_headimg_iv);
        // Picks the outgoing amount format: cost_money when true, double_params otherwise.
        boolean isShowMoney = false;
        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));
        if (!TextUtils.isEmpty(address)) {
            AddressTextView addressTextView = helper.getView(R.id.transaction_title_tv);
            if (address.equals(item.getFrom())) {
                imageView.setImageResource(R.drawable.ic_sent_blue);
                // Types 11, 44 and 4 get their own labels with the non-cost format; 31 and every
                // other type use the cost format, so for example type 1 falls to the transfer
                // label with isShowMoney true.
                if (item.getContractType() == 11) {
                    helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.freeze));
                }else if(item.getContractType()==31){
                    helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.exchange_transfer));
                    isShowMoney = true;

                }else if(item.getContractType()==44){
                    helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.exchange));

                }else if(item.getContractType()==4){
                    helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.vote));

                }else {
                    helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
                    isShowMoney = true;
                }
                // Visibility is set explicitly because a recycled row may have been hidden earlier
                // by the incoming type 12 case.
                helper.setVisible(R.id.transaction_money_tv, true);

                // item.getValue() must be a numeric string, or the BigDecimal constructor throws;
                // the alias is passed as is, even if empty.
                helper.setText(R.id.transaction_money_tv, String.format(isShowMoney ? mContext.getString(R.string.cost_money) : mContext.getString(R.string.double_params),
                        NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(item.getValue())), item.getAlias()));
                addressTextView.setAddressText(item.getTo());
            } else {
                imageView.setImageResource(R.drawable.ic_received_green);
                // Incoming type 12 hides the amount; every other incoming type shows it with the
                // collect_money format.
                if (item.getContractType() == 12) {
                    helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.unfreeze));
                    helper.setVisible(R.id.transaction_money_tv, false);
                } else {
                    helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
                    helper.setVisible(R.id.transaction_money_tv, true);
                    // A null or empty alias falls back to "TRX" here only.
                    String tempAlias = TextUtils.isEmpty(item.getAlias()) ? "TRX" : item.getAlias();
                    helper.setText(R.id.transaction_money_tv,
                            String.format(mContext.getString(R.string.collect_money), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(item.getValue())), tempAlias));
                }
                addressTextView.setAddressText(item.getFrom());
            }
        }
    }

    /**
     * Each status helper sets both the text and the colour of transaction_status_tv, so a recycled
     * row cannot keep the other state's colour.
     */
    private void showSuccessStatus(BaseViewHolder helper) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue))
                .setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    private void showFailStatus(BaseViewHolder helper) {
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_fail)
                .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
    }

    /**
     * Existing rows are not rebound by this call; only rows bound afterwards use the new value.
     */
    public void setAddress(String address) {
        this.address = address;
    }
}
