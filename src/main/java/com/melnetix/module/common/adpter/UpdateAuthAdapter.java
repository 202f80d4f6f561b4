/*
 * Binds EOS authority entries to rows that show a key, an actor@permission pair or a wait in
 * seconds, each with its weight.
 */
package com.melnetix.module.common.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.data.eos_sdk.rpc.account.EosRequiredAuthBean;

import java.util.List;

import app.core.resources.R;

public class UpdateAuthAdapter extends BaseQuickAdapter<EosRequiredAuthBean, BaseViewHolder> {

    public UpdateAuthAdapter(int layoutResId, @Nullable List<EosRequiredAuthBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EosRequiredAuthBean item) {
        // Checks run in the order keys, accounts, waits, so an item carrying more than one shows
        // only the first present. An item with none leaves both text views as last bound.
        if (item.getKeys() != null) {
            helper.setText(R.id.account_tv, item.getKeys().getKey())
                    .setText(R.id.weight_tv, String.format(mContext.getString(R.string.weight), item.getKeys().getWeight()));
        } else if (item.getAccounts() != null) {
            // For example, an actor "team" with permission "active" shows as team@active.
            helper.setText(R.id.account_tv, item.getAccounts().getPermission().getActor() + "@"
                    + item.getAccounts().getPermission().getPermission())
                    .setText(R.id.weight_tv, String.format(mContext.getString(R.string.weight), item.getAccounts().getWeight()));
        } else if (item.getWaits() != null) {
            helper.setText(R.id.account_tv, String.format("%d %s", item.getWaits().getWait_sec(), mContext.getString(R.string.pickerview_seconds)))
                    .setText(R.id.weight_tv, String.format(mContext.getString(R.string.weight), item.getWaits().getWeight()));
        }
        // Both click targets are registered on every row, whichever branch ran, and they fire the
        // adapter's child-click listener.
        helper.addOnClickListener(R.id.account_tv)
                .addOnClickListener(R.id.update_more_tv);
    }
}
