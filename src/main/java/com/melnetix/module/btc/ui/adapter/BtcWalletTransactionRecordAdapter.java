/*
 * Renders a stored transaction record as a list row: relative time, a sent or received label and
 * icon, the amount in whole coins with the record's alias, a counterpart address and a
 * confirmation status. The receive flag picks the branch. The sent side falls back to the first
 * address in a JSON output list when no destination is stored, and the received side falls back to
 * the receiver address. The Gson instance is kept in a field so every bind reuses it.
 */
package com.melnetix.module.btc.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.bean.btc.BtcTransactionBean;
import com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.utils.AppUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.math.BigDecimal;
import java.util.List;

import wallet.module.res.btc.R;

public class BtcWalletTransactionRecordAdapter extends BaseQuickAdapter<BtcTransactionRecord, BaseViewHolder> {

    private Gson gson = new Gson();
    private String address;

    public BtcWalletTransactionRecordAdapter(int layoutResId, @Nullable List<BtcTransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BtcTransactionRecord bean) {
        final AddressTextView addressTv = (AddressTextView) helper.getView(R.id.transaction_title_tv);
        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, bean.getTimestamp()));
        if (!bean.getReceive()) {
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
            CircleImageView headImgIv = (CircleImageView) helper.getView(R.id.transaction_headimg_iv);
            headImgIv.setImageResource(R.drawable.ic_sent_blue);
            // Dividing by 10^8 as BigDecimal is exact, because the double 1.0E8 converts to
            // exactly 100000000 and the quotient always terminates, e.g. 2500 gives 0.000025, so
            // divide needs no scale or rounding mode.
            helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.cost_money),
                    NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(bean.getValue()).divide(new BigDecimal(Math.pow(10, 8)))),
                    bean.getAlias()));
            //设置目标地址，当TO为空时，使用OutputList中的目标地址
            if (!TextUtils.isEmpty(bean.getTo())) {
                addressTv.setText(bean.getTo());
            } else {
                // Clearing first keeps a recycled row from showing a previous record's address
                // when the output list is empty, missing or has no addresses.
                addressTv.setText("");
                if (!TextUtils.isEmpty(bean.getOutputList())) {
                    // The stored output list is JSON for a list of output beans; only the first
                    // address of the first output is displayed.
                    List<BtcTransactionBean.TxsBean.OutputsBean> list = gson.fromJson(bean.getOutputList(), new TypeToken<List<BtcTransactionBean.TxsBean.OutputsBean>>(){}.getType());
                    if (list != null && list.size() > 0 && list.get(0).getAddresses() != null && !list.get(0).getAddresses().isEmpty()) {
                        addressTv.setAddressText(list.get(0).getAddresses().get(0));
                    }
                }
            }
        } else {
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
            CircleImageView headImgIv = (CircleImageView) helper.getView(R.id.transaction_headimg_iv);
            headImgIv.setImageResource(R.drawable.ic_received_green);
            // Uses the same exact division as the sent branch, but formats the result with the
            // ten-decimal helper.
            helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.collect_money),
                    NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(bean.getValue()).divide(new BigDecimal(Math.pow(10, 8)))),
                    bean.getAlias()));
            if (!TextUtils.isEmpty(bean.getFrom())) {
                addressTv.setText(bean.getFrom());
            } else {
                // With no sender stored, the record's receiver address is shown through
                // setAddressText rather than setText.
                addressTv.setAddressText(bean.getReceiverAddress());
            }
        }

        // Zero confirmations shows the waiting text; any other count shows the confirm label
        // followed directly by the number, e.g. the label then 3.
        if (bean.getConfirmNumber() == 0){
            showWaitConfirm(helper);
        }else{
            showConfirmations(helper, bean);
        }
    }


    /**
     * 显示交易等待确认状态
     * @param holder
     */
    private void showWaitConfirm(BaseViewHolder holder){
        holder.setText(R.id.transaction_status_tv, R.string.transfer_wait_confirm)
                .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
    }

    /**
     * 显示交易确认数
     * @param holder
     * @param bean
     */
    private void showConfirmations(BaseViewHolder holder, BtcTransactionRecord bean){
        holder.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue))
                .setText(R.id.transaction_status_tv, String.format("%s%d", AppUtils.getStringById(R.string.confirm), bean.getConfirmNumber()));
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
