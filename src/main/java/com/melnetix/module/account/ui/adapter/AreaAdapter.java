/*
 * List adapter for area entries that shows each row as a label followed by its area code, and
 * marks the row whose code equals the chosen area. setShowCountry and setCheckedArea switch the
 * label source and the chosen area for later binds.
 */
package com.melnetix.module.account.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.AreaBean;

import java.util.List;

import app.wallet.common.res.R;

public class AreaAdapter extends BaseQuickAdapter<AreaBean, BaseViewHolder> {
    private boolean showCountry;
    private AreaBean checkedArea;

    public AreaAdapter(int layoutResId, @Nullable List<AreaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean item) {
        // With showCountry false, name "Foo" and area "44" produce "Foo（+44）"; the parentheses are
        // full-width characters.
        final String itemName =  String.format("%s（+%s）", showCountry ? item.getCountry() : item.getName(), item.getArea());
        helper.setText(R.id.area_name_tv, itemName);

        if (checkedArea != null) {
            helper.setVisible(R.id.area_check_iv,
                    item.getArea().equals(checkedArea.getArea()));
        }
    }

    public void setShowCountry(boolean showCountry) {
        this.showCountry = showCountry;
    }

    public void setCheckedArea(boolean showCountry, AreaBean checkedArea) {
        this.showCountry = showCountry;
        this.checkedArea = checkedArea;
    }
}
