/*
 * Fills one list row per access key with its public key and that key's permission, reusing the
 * account and weight views, and reports taps on the account and "more" views through the adapter's
 * child-click callback.
 */
package com.melnetix.module.common.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.near.NearAccountAccessKeyListInfo;

import java.util.List;

import app.common.resources.R;

public class UpdateNearAuthAdapter extends BaseQuickAdapter<NearAccountAccessKeyListInfo.Key, BaseViewHolder> {

    public UpdateNearAuthAdapter(int layoutResId, @Nullable List<NearAccountAccessKeyListInfo.Key> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NearAccountAccessKeyListInfo.Key item) {
        // The item itself must be non-null; only a missing access key skips both texts.
        if (item.getAccess_key() != null) {
            baseViewHolder.setText(R.id.account_tv, item.getPublic_key())
                    .setText(R.id.weight_tv, item.getAccess_key().getPermission());
        }
        baseViewHolder.addOnClickListener(R.id.account_tv)
                .addOnClickListener(R.id.update_more_tv);
    }
}
