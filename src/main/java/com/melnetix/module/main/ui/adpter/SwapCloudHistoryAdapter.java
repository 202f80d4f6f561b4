/*
 * Binds swap order history rows. Raw integer amounts are scaled by each token's decimals and shown
 * with two to ten fraction digits, beside titles built from the token names, the creation date and
 * the status text. While binding, it records the order number of each unfinished order under its
 * adapter position. Callers read these through getOrderNos and reset them with clearOrderNos.
 */
package com.melnetix.module.main.ui.adpter;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.CloudOrderHistoryBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import app.wallet.core.res.R;

public class SwapCloudHistoryAdapter extends BaseQuickAdapter<CloudOrderHistoryBean, BaseViewHolder> {

    /**
     * Needs at least one integer digit and two to ten fraction digits, e.g. 1.5 -> "1.50" and,
     * when truncating, 0.123456789012 -> "0.1234567890".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("#0.00########");

    // 未完成订单的订单号，按列表位置保存
    private SparseArray<String> orderNos = new SparseArray<>();

    public SwapCloudHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SwapCloudHistoryAdapter(int layoutResId, @Nullable List<CloudOrderHistoryBean> data) {
        super(layoutResId, data);
        // Only this constructor sets truncation; the other two keep DecimalFormat's default
        // HALF_EVEN rounding.
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
    }

    public SwapCloudHistoryAdapter(@Nullable List<CloudOrderHistoryBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudOrderHistoryBean item) {
        if (item != null && helper != null) {
            boolean finished = item.isFinished();
            if (!finished) {
                // SparseArray.append falls back to put when the key is not above the last key, so
                // binding the same position again replaces its order number.
                orderNos.append(helper.getAdapterPosition(), item.getOrderNo());
            }

            BigDecimal sourceBigDecimal = new BigDecimal(item.getSourceAmount());
            BigDecimal targetBigDecimal = new BigDecimal(item.getTargetAmount());

            // 按代币精度换算金额
            BigDecimal sourceDivide = sourceBigDecimal.movePointLeft(Double.valueOf(item.getSourceTokenDecimals()).intValue());
            BigDecimal targetDivide = targetBigDecimal.movePointLeft(Double.valueOf(item.getTargetTokenDecimals()).intValue());
            // DecimalFormat uses the default locale, so a comma decimal separator is turned back
            // into a dot.
            helper.setText(R.id.swft_record_input_tv, decimalFormat.format(sourceDivide).replace(",", "."))
                    .setText(R.id.swft_record_title_tv, String.format(mContext.getString(R.string.exchange_title), item.getSourceTokenName(), item.getTargetTokenName()))
                    .setText(R.id.swft_record_input_coin_tv, String.format(mContext.getString(R.string.swft_deposit), item.getSourceTokenName()))
                    .setText(R.id.swft_record_receive_coin_tv, String.format(mContext.getString(R.string.swft_receive), item.getTargetTokenName()))
                    .setText(R.id.swft_record_receive_tv, decimalFormat.format(targetDivide).replace(",", "."))
                    .setText(R.id.swft_record_time_tv, item.getCreateDate())
                    .setText(R.id.swft_status_tv, item.getStatus());
        }

    }

    public void clearOrderNos() {
        // Swaps in a new map, so an array taken earlier from getOrderNos keeps its old entries.
        this.orderNos = new SparseArray<>();
    }

    public SparseArray<String> getOrderNos() {
        return orderNos;
    }
}
