/*
 * Binds ranking rows: each item's title and image, plus, when ranking data exists, 24-hour user,
 * transaction and value figures and their percentage change against the previous 24 hours. Each
 * change is computed with BigDecimal. It is shown in green when zero or positive, in red when
 * negative, and as "-" in black when either period is empty. The symbol field only affects the
 * volume header label, and setSymbol does not rebind rows.
 */
package com.melnetix.module.main.ui.adpter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.dapp.GetRanking;
import com.melnetix.module.common.bean.dapp.RankingBean;
import com.melnetix.module.common.widgets.imageview.RoundedImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.wallet.core.res.R;

public class DappRankAdapter extends BaseQuickAdapter<GetRanking.DappsBean, BaseViewHolder> {
    /**
     * Unit shown in the volume header until setSymbol replaces it.
     */
    private String symbol = "EOS";

    public DappRankAdapter(int layoutResId, @Nullable List<GetRanking.DappsBean> data) {
        super(layoutResId, data);
    }

    /**
     * A null item or a null ranking returns without touching the views, so a recycled holder keeps
     * whatever the previous bind wrote into the fields it skips.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetRanking.DappsBean item) {
        if (item != null) {
            RankingBean rankingBean = item.getRanking();
            helper.setText(R.id.rank_title_tv, item.getTitle());
            Glide.with(mContext).load(item.getImg()).into((RoundedImageView) helper.getView(R.id.rank_img_iv));
            if (rankingBean != null) {
                // The header is the localized volume label followed by the symbol in full-width
                // parentheses, for example label（EOS） with the default symbol.
                String dapps_24h_volume =
                        String.format("%s（%s）", mContext.getString(R.string.dapps_24h_volume), symbol);
                helper.setText(R.id.dapps_24h_volume, dapps_24h_volume);

                // A change needs both periods; if either string is null or empty, the cell shows
                // "-" in black instead of a percentage.
                if (TextUtils.isEmpty(rankingBean.getUa_of_24hours()) || TextUtils.isEmpty(rankingBean.getUa_of_last_24hours())) {
                    helper.setTextColor(R.id.rank_people_trade_tv, ContextCompat.getColor(mContext, R.color.text_colors_black))
                            .setText(R.id.rank_people_trade_tv, "-");

                } else {
                    // Both strings must parse as decimals; text that does not parse makes the
                    // BigDecimal constructor throw NumberFormatException.
                    BigDecimal numa = new BigDecimal(rankingBean.getUa_of_24hours());
                    BigDecimal numb = new BigDecimal(rankingBean.getUa_of_last_24hours());
                    BigDecimal sub = numa.subtract(numb);
                    // A zero previous period would make the division below throw
                    // ArithmeticException, so it is shown as 0.0% in green. compareTo treats "0"
                    // and "0.00" alike.
                    if (new BigDecimal(rankingBean.getUa_of_last_24hours()).compareTo(new BigDecimal("0")) == 0) {
                        helper.setText(R.id.rank_people_trade_tv, "0.0%");
                        helper.setTextColor(R.id.rank_people_trade_tv, ContextCompat.getColor(mContext, R.color.primary_colors_green));
                    } else {
                        // The quotient is truncated to 4 places before scaling. For example,
                        // current 150 and previous 120 give 30 / 120 = 0.2500, times 100 =
                        // 25.0000, shown as 25.00%. Current 100 and previous 300 give -200 / 300 =
                        // -0.6666, since DOWN truncates toward zero, which is shown as -66.66%.
                        BigDecimal percentage = sub.divide(new BigDecimal(rankingBean.getUa_of_last_24hours()), 4, RoundingMode.DOWN)
                                .multiply(new BigDecimal("100"))
                                .setScale(2, RoundingMode.DOWN);

                        helper.setText(R.id.rank_people_trade_tv, percentage.toPlainString() + "%");
                        // compareTo != -1 means zero or above, so an unchanged count shows 0.00%
                        // in green.
                        if (percentage.compareTo(new BigDecimal("0")) != -1) {
                            helper.setTextColor(R.id.rank_people_trade_tv, ContextCompat.getColor(mContext, R.color.primary_colors_green));
                        } else {
                            helper.setTextColor(R.id.rank_people_trade_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
                        }
                    }
                }
                // The transaction change follows the same rules as the user change above.
                if (TextUtils.isEmpty(rankingBean.getTx_of_24hours()) || TextUtils.isEmpty(rankingBean.getTx_of_last_24hours())) {
                    helper.setTextColor(R.id.rank_trans_trade_tv, ContextCompat.getColor(mContext, R.color.text_colors_black))
                            .setText(R.id.rank_trans_trade_tv, "-");
                } else {
                    BigDecimal numa = new BigDecimal(rankingBean.getTx_of_24hours());
                    BigDecimal numb = new BigDecimal(rankingBean.getTx_of_last_24hours());
                    BigDecimal sub = numa.subtract(numb);
                    if (new BigDecimal(rankingBean.getTx_of_last_24hours()).compareTo(new BigDecimal("0")) == 0) {
                        helper.setText(R.id.rank_trans_trade_tv, "0.0%");
                        helper.setTextColor(R.id.rank_trans_trade_tv, ContextCompat.getColor(mContext, R.color.primary_colors_green));
                    } else {
                        BigDecimal percentage = sub.divide(new BigDecimal(rankingBean.getTx_of_last_24hours()), 4, RoundingMode.DOWN)
                                .multiply(new BigDecimal("100"))
                                .setScale(2, RoundingMode.DOWN);
                        helper.setText(R.id.rank_trans_trade_tv, percentage.toPlainString() + "%");
                        if (percentage.compareTo(new BigDecimal("0")) != -1) {
                            helper.setTextColor(R.id.rank_trans_trade_tv, ContextCompat.getColor(mContext, R.color.primary_colors_green));
                        } else {
                            helper.setTextColor(R.id.rank_trans_trade_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
                        }
                    }
                }
                if (TextUtils.isEmpty(rankingBean.getValue_of_24hours()) || TextUtils.isEmpty(rankingBean.getValue_of_last_24hours())) {
                    helper.setTextColor(R.id.rank_money_trade_tv, ContextCompat.getColor(mContext, R.color.text_colors_black))
                            .setText(R.id.rank_money_trade_tv, "-");
                } else {
                    BigDecimal numa = new BigDecimal(rankingBean.getValue_of_24hours());
                    BigDecimal numb = new BigDecimal(rankingBean.getValue_of_last_24hours());
                    BigDecimal sub = numa.subtract(numb);
                    if (new BigDecimal(rankingBean.getValue_of_last_24hours()).compareTo(new BigDecimal("0")) == 0) {
                        helper.setText(R.id.rank_money_trade_tv, "0.0%");
                        helper.setTextColor(R.id.rank_money_trade_tv, ContextCompat.getColor(mContext, R.color.primary_colors_green));

                    } else {
                        // setScale(2) without a rounding mode cannot lose digits here. The 4-place
                        // quotient times the scale-0 value 100 has scale 4 with its last two
                        // digits zero, so 0.2567 becomes 25.6700 and then 25.67.
                        BigDecimal percentage = sub.divide(new BigDecimal(rankingBean.getValue_of_last_24hours()), 4, RoundingMode.DOWN)
                                .multiply(new BigDecimal("100"))
                                .setScale(2);
                        helper.setText(R.id.rank_money_trade_tv, percentage.toPlainString() + "%");
                        if (percentage.compareTo(new BigDecimal("0")) != -1) {
                            helper.setTextColor(R.id.rank_money_trade_tv, ContextCompat.getColor(mContext, R.color.primary_colors_green));
                        } else {
                            helper.setTextColor(R.id.rank_money_trade_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
                        }
                    }
                }
                // The total value is truncated to 2 places, so 1234.5678 shows as 1234.56. A
                // single space fills the cell when the value is missing.
                if (!TextUtils.isEmpty(rankingBean.getValue_of_24hours())) {
                    helper.setText(R.id.rank_money_tv, new BigDecimal(rankingBean.getValue_of_24hours())
                            .setScale(2, RoundingMode.DOWN).toPlainString());
                } else {
                    helper.setText(R.id.rank_money_tv, " ");
                }

                // The user and transaction counts are shown as their raw strings, without parsing
                // or formatting.
                if (TextUtils.isEmpty(rankingBean.getUa_of_24hours())) {
                    helper.setText(R.id.rank_people_tv, " ");
                } else {
                    helper.setText(R.id.rank_people_tv, rankingBean.getUa_of_24hours());
                }
                if (TextUtils.isEmpty(rankingBean.getTx_of_24hours())) {
                    helper.setText(R.id.rank_trans_tv, " ");
                } else {
                    helper.setText(R.id.rank_trans_tv, rankingBean.getTx_of_24hours());
                }
            }
        }
    }


    /**
     * The new symbol only appears in rows bound after this call; the adapter is not notified here.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

}
