/*
 * Binds each identity row by writing the identity's name into one text view. The row layout comes
 * from the constructor argument.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.identity.IdentityInfo;

import java.util.List;

import app.wallet.core.res.R;

public class IdentityManagerAdapter extends BaseQuickAdapter<IdentityInfo, BaseViewHolder> {

    public IdentityManagerAdapter(int layoutResId, @Nullable List<IdentityInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdentityInfo item) {
        helper.setText(R.id.identity_manage_tv, item.getName());
    }
}
