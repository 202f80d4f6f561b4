/*
 * Draws a ranking list of RankDataBean.ListBean entries. Each row shows a rank taken from its
 * position, a nickname, a signed percent change on a red or green badge, and a money amount
 * formatted by the current monetary unit. One row is highlighted when its parsed ID equals
 * selectedId. setSelectedId only stores the value, so callers must refresh the list before the
 * highlight shows.
 */
package com.melnetix.module.position.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.position.RankDataBean;
import com.melnetix.module.common.utils.NumberFormatUtils;

import java.math.BigDecimal;
import java.util.List;

import app.wallet.AppDataManager;
import app.wallet.modules.position.R;

public class RankListAdapter extends BaseQuickAdapter<RankDataBean.ListBean, BaseViewHolder> {

    /**
     * -1 highlights nothing unless some entry's ID parses to -1.
     */
    private int selectedId = -1;

    public RankListAdapter(int layoutResId, @Nullable List<RankDataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankDataBean.ListBean item) {

        // The ID arrives as a string and is parsed with Integer.parseInt on every bind; text that
        // is not an integer throws NumberFormatException.
        if (selectedId == Integer.parseInt(item.getID())) {

            helper.setBackgroundColor(R.id.ranklist_item_ll, mContext.getResources().getColor(R.color.background_colors_alert));
        } else {

            helper.setBackgroundColor(R.id.ranklist_item_ll, Color.TRANSPARENT);
        }

        // The rank is the adapter position plus one, so the first row shows #1.
        helper.setText(R.id.item_ranklist_rank, "#" + (helper.getAdapterPosition() + 1))
                .setText(R.id.item_ranklist_name, item.getNickName())
                .setText(R.id.item_ranklist_percentchange, new BigDecimal(item.getPercentChange()).compareTo(BigDecimal.ZERO) == -1 ?
                        String.format(mContext.getString(R.string._2f_percent), new BigDecimal(item.getPercentChange())) :
                        "+" + String.format(mContext.getString(R.string._2f_percent), new BigDecimal(item.getPercentChange())))
                .setBackgroundRes(R.id.item_ranklist_percentchange,
                        new BigDecimal(item.getPercentChange()).compareTo(BigDecimal.ZERO) == -1 ?
                                R.drawable.shape_red_cn6_btn_bg : R.drawable.shape_green_cn6_btn_bg);

        MonetaryUnitBean monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        // Unit type 0 places the unit before the amount; every other type fills the show_unit
        // string with the unit after the number.
        if (monetaryUnit.getType() == 0) {

            // A negative amount under type 0 is passed to cost_money as its absolute value. For
            // example, -12.5 is formatted as 12.5 with the unit's scale.
            if (new BigDecimal(item.getMoney()).compareTo(BigDecimal.ZERO) == -1) {
                helper.setText(R.id.item_ranklist_assets, String.format(mContext.getString(R.string.cost_money), monetaryUnit.getUnit(),
                        NumberFormatUtils.formatWithScale(new BigDecimal(item.getMoney()).abs(), monetaryUnit.getPoint())));
            } else {
                helper.setText(R.id.item_ranklist_assets, monetaryUnit.getUnit() + " " + NumberFormatUtils.formatWithScale(new BigDecimal(item.getMoney()), monetaryUnit.getPoint()));
            }

        } else {
            // The unit gets a leading space before it goes into show_unit.
            helper.setText(R.id.item_ranklist_assets, String.format(mContext.getString(R.string.show_unit), NumberFormatUtils.formatWithScale(new BigDecimal(item.getMoney()), monetaryUnit.getPoint()), String.format(" %s", monetaryUnit.getUnit())));
        }
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

}
