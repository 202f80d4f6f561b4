/*
 * Multi-type list adapter for currency units: items of type 0 render as section headers showing a
 * name, and type 1 items render as selectable unit rows with a title, unit text and check mark.
 */
package com.melnetix.module.account.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.MonetaryUnit;

import java.util.List;

import app.wallet.common.res.R;

public class MonetaryUnitAdapter extends BaseMultiItemQuickAdapter<MonetaryUnit, BaseViewHolder> {
    public MonetaryUnitAdapter(List<MonetaryUnit> data) {
        super(data);
        addItemType(0, R.layout.item_monetaryunit_header);
        addItemType(1, R.layout.item_monetaryunit);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonetaryUnit item) {
        int viewType = item.getItemType();
        switch (viewType) {
            case 0:
                helper.setText(R.id.monetrayunit_header_tv, item.getName());
                break;
            case 1:
                // For unitType 0 the title joins name and alias with a space, e.g. "USD" and
                // "Dollar" give "USD Dollar"; any other unitType shows the alias alone.
                String title = item.getUnitType() == 0
                        ? String.format("%s %s", item.getName(), item.getAlias())
                        : item.getAlias();
                helper.setVisible(R.id.check_unit_iv, item.isCheck())
                        .setText(R.id.unittitle_tv, title)
                        .setText(R.id.unit_tv, item.getUnit());
                break;
        }
    }
}
