/*
 * Renders a CKB transaction as a list row: relative time, a sent or received label and icon, an
 * amount in CKB, a counterpart address and a status line. The bean is passed through
 * Observable.just with no scheduler, so onNext runs synchronously on the binding thread before
 * subscribe returns. The sign of the income picks sent or received. The number of outputs then
 * picks which input or output supplies the amount and the address, and the first output's status
 * picks the status text.
 */
package com.melnetix.module.ckb.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.ckb.CkbTransactionsBean;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.utils.AppUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import wallet.module.res.ckb.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WalletTransactionRecordAdapter extends BaseQuickAdapter<CkbTransactionsBean.DataBean, BaseViewHolder> {
    public WalletTransactionRecordAdapter(int layoutResId, @Nullable List<CkbTransactionsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CkbTransactionsBean.DataBean bean) {
        Observable.just(bean)
                .subscribe(new Observer<CkbTransactionsBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CkbTransactionsBean.DataBean bean) {

                        TextView addressTv = (AddressTextView) holder.getView(R.id.transaction_title_tv);
                        // The block timestamp string is parsed as a long, so a non-numeric value
                        // throws NumberFormatException.
                        holder.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTime(mContext, Long.parseLong(bean.getAttributes().getBlock_timestamp())));
                        // A negative income, e.g. "-100", is treated as sent; zero or positive is
                        // treated as received.
                        if (new BigDecimal(bean.getAttributes().getIncome()).compareTo(BigDecimal.ZERO) < 0) {
                            holder.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
                            CircleImageView headImgIv = (CircleImageView) holder.getView(R.id.transaction_headimg_iv);
                            headImgIv.setImageResource(R.drawable.ic_sent_blue);

                            // With more than one output, both the amount and the address come from
                            // output 0.
                            if (bean.getAttributes().getDisplay_outputs().size() > 1) {
                                holder.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.cost_money),
                                        NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(bean.getAttributes().getDisplay_outputs().get(0).getCapacity())
                                                .divide(new BigDecimal(10).pow(8), 8, RoundingMode.DOWN)),
                                        "CKB"));
                                addressTv.setText(bean.getAttributes().getDisplay_outputs().get(0).getAddress_hash());
                            } else {
                                // With one output, the amount comes from input 0 and the address
                                // from output 0; with no inputs or no outputs, the amount and
                                // address views are not set during this bind.
                                if (bean.getAttributes().getDisplay_inputs().size() > 0 && bean.getAttributes().getDisplay_outputs().size() > 0) {
                                    holder.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.cost_money), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(bean.getAttributes().getDisplay_inputs().get(0).getCapacity())
                                                    .divide(new BigDecimal(10).pow(8), 8, RoundingMode.DOWN)),
                                            "CKB"));
                                    addressTv.setText(bean.getAttributes().getDisplay_outputs().get(0).getAddress_hash());
                                }
                            }

                        } else {
                            holder.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
                            CircleImageView headImgIv = (CircleImageView) holder.getView(R.id.transaction_headimg_iv);
                            headImgIv.setImageResource(R.drawable.ic_received_green);
                            if (bean.getAttributes().getDisplay_outputs().size() > 1) {
                                // Capacity is divided by 10^8 to eight places rounding down, e.g.
                                // "250000000" gives 2.50000000, then formatted with the
                                // ten-decimal helper, whereas the sent side uses the eight-decimal
                                // one.
                                holder.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.collect_money),
                                        NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(bean.getAttributes().getDisplay_outputs().get(0).getCapacity())
                                                .divide(new BigDecimal(10).pow(8), 8, RoundingMode.DOWN)),
                                        "CKB"));
                                // Here the amount comes from output 0 but the address comes from
                                // output 1.
                                addressTv.setText(bean.getAttributes().getDisplay_outputs().get(1).getAddress_hash());
                            } else {
                                // With one output and at least one input, both the amount and the
                                // address come from output 0.
                                if (bean.getAttributes().getDisplay_outputs().size() > 0 && bean.getAttributes().getDisplay_inputs().size() > 0) {
                                    holder.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.collect_money), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(bean.getAttributes().getDisplay_outputs().get(0).getCapacity())
                                                    .divide(new BigDecimal(10).pow(8), 8, RoundingMode.DOWN)),
                                            "CKB"));
                                    addressTv.setText(bean.getAttributes().getDisplay_outputs().get(0).getAddress_hash());
                                }
                            }
                        }

                        // Counts as confirmed only when an output exists and the first one's
                        // status is exactly "live" or "dead"; no outputs, or any other status,
                        // shows the waiting text.
                        if (bean.getAttributes().getDisplay_outputs().size() > 0 && (bean.getAttributes().getDisplay_outputs().get(0).getStatus().equals("live") || bean.getAttributes().getDisplay_outputs().get(0).getStatus().equals("dead"))) {
                            showConfirmations(holder, bean);
                        } else {
                            showWaitConfirm(holder);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 显示交易确认成功的状态
     *
     * @param holder
     */
    private void showConfirmations(BaseViewHolder holder, CkbTransactionsBean.DataBean bean) {
        // The text is the confirm label followed directly by the bean's id string, with no
        // separator between them.
        holder.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue))
                .setText(R.id.transaction_status_tv, String.format("%s%s", AppUtils.getStringById(R.string.confirm), bean.getId()));

    }

    /**
     * 显示交易等待确认状态
     *
     * @param holder
     */
    private void showWaitConfirm(BaseViewHolder holder) {
        // Uses the same teal-blue color as the confirmed state, so only the text tells the two
        // states apart.
        holder.setText(R.id.transaction_status_tv, R.string.transfer_wait_confirm)
                .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
    }

}
