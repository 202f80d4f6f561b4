/*
 * Binds node entries in a node picker: URL, title, block height, a check mark for the chosen node
 * and a delay reading taken from the peers field. The delay picks a coloured dot and decides
 * whether the time and block rows are shown.
 */
package com.melnetix.module.account.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.widgets.imageview.CircleImageView;

import java.util.List;

import app.wallet.common.res.R;

public class SetPointAdapter extends BaseQuickAdapter<PointBean, BaseViewHolder> {
    public SetPointAdapter(int layoutResId, @Nullable List<PointBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointBean item) {
        // Type 7 rows show URL and main port joined by a colon, e.g. "host" and 8090 give
        // "host:8090"; other types go through trimUrl.
        if (item.getType() == 7) {
            helper.setText(R.id.setpoint_url_tv, String.format("%s:%s", item.getUrl(), item.getMainPort()));
        } else {
            helper.setText(R.id.setpoint_url_tv, trimUrl(item.getUrl()));
        }
        helper.setText(R.id.setpoint_title_tv, item.getSolidityUrl());
        if (!"0".equals(item.getBlockCount())) {
            helper.setText(R.id.setpoint_block_tv,
                    mContext.getString(R.string.point_block_height_title) + item.getBlockCount())
                    .setGone(R.id.setpoint_block_tv, true);
        } else {
            helper.setGone(R.id.setpoint_block_tv, false);
        }

        helper.setVisible(R.id.setpoint_check_iv, item.isCheck());

        CircleImageView ivTime = helper.getView(R.id.setpoint_time_iv);

        ivTime.setVisibility(View.VISIBLE);
        // Stays 0 when peers does not parse, so that row falls into the no-reading branch below,
        // which hides the time views.
        Integer delay = 0;
        try {
            delay = Integer.valueOf(item.getPeers());
            helper.setText(R.id.setpoint_time_tv, item.getPeers() + " ms").setGone(R.id.setpoint_time_tv, true);
        } catch (Exception e) {
        }
        // Ranges: negative shows the error text with a red dot; 0 hides the time and block views;
        // 1 to 500 is green, 501 to 2000 yellow, above 2000 red. For example peers "750" shows
        // "750 ms" with a yellow dot.
        if (delay < 0) {
            ivTime.setImageResource(R.color.primary_colors_red);
            helper.setText(R.id.setpoint_time_tv, mContext.getString(R.string.point_error_show)).setGone(R.id.setpoint_block_tv, false);
        } else if (delay == 0) {
            helper.setGone(R.id.setpoint_time_tv, false);
            ivTime.setVisibility(View.GONE);
            helper.setGone(R.id.setpoint_block_tv, false);
        } else if (delay <= 500) {
            ivTime.setImageResource(R.color.primary_colors_green);
            // Re-applies the block rule from above: the block row is shown only when the count is
            // not "0".
            helper.setGone(R.id.setpoint_block_tv, !"0".equals(item.getBlockCount()));
        } else if (delay <= 2000) {
            ivTime.setImageResource(R.color.primary_colors_yellow);
            helper.setGone(R.id.setpoint_block_tv, !"0".equals(item.getBlockCount()));
        } else {
            ivTime.setImageResource(R.color.primary_colors_red);
            helper.setGone(R.id.setpoint_block_tv, !"0".equals(item.getBlockCount()));
        }
    }

    // 只保留 dalritor 地址中前两段 "@" 分隔的内容
    private String trimUrl(String url) {
        // Only URLs containing the dalritor host are trimmed; "x@y" has fewer than three parts and
        // comes back unchanged, while "x@y@z" becomes "x@y".
        if (url.contains("https://dalritor.infura.io")) {
            String[] res = url.split("@");
            if (res.length > 2) {
                return res[0] + "@" + res[1];
            }
        }
        return url;
    }
}
