/*
 * Lists one chain's wallets with a check mark each and keeps the chosen ones in selectedWallets,
 * which the parent export adapter reads through getSelectedWallets. Tapping a selected row
 * deselects it at once and reports the change. Tapping an unselected row asks the listener, which
 * settles the selection through a callback. With a null listener, taps do nothing.
 */
package com.melnetix.module.main.ui.adpter;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import java.util.ArrayList;
import java.util.List;

import app.wallet.core.res.R;

public class ExportToM5WalletDetailAdapter extends BaseQuickAdapter<BaseWalletAbstract, BaseViewHolder> {

    /**
     * contains and remove match wallets by equals. Each bind rebuilds the check mark from this
     * list.
     */
    final List<BaseWalletAbstract> selectedWallets = new ArrayList<>();

    final ExportToM5Adapter.WalletSelectListener listener;

    public ExportToM5WalletDetailAdapter(@Nullable List<? extends BaseWalletAbstract> data, ExportToM5Adapter.WalletSelectListener listener) {
        // The wildcard list is cast unchecked and handed to the base class as it is.
        super(R.layout.item_export_wallet_detail, (List<BaseWalletAbstract>) data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseWalletAbstract bwa) {
        helper.setText(R.id.wallet_name_tv, bwa.getWalletName());
        helper.setText(R.id.wallet_address_tv, bwa.getAddress());
        AppCompatImageView checkBtn = helper.getView(R.id.check_btn);
        // The mark is derived from selectedWallets on each bind, so a recycled view shows this
        // wallet's state rather than the previous one's.
        checkBtn.setSelected(selectedWallets.contains(bwa));
        checkBtn.setBackgroundResource(checkBtn.isSelected() ? R.drawable.ic_done_blue : R.drawable.shape_cirlce_uncheck_blue);
        // The click handler captures this bind's checkBtn and wallet, and is replaced on each
        // rebind.
        helper.itemView.setOnClickListener(view -> {
            if (listener != null) {
                if (checkBtn.isSelected()) {
                    selectedWallets.remove(bwa);
                    checkBtn.setSelected(false);
                    ((Activity)mContext).runOnUiThread(new UncheckBackgroundTask(this,checkBtn));
                    // Reports false because the selection was cleared just above.
                    listener.onSelectionChanged(checkBtn.isSelected(), bwa);
                } else {
                    // Selection is confirmed asynchronously through the callback
                    listener.onSelectRequested(this, bwa, new WalletSelectCallback(this, checkBtn, bwa));
                }
            }
        });
    }

    /**
     * Returns the live list itself, so later taps change what a caller holds.
     */
    public List<BaseWalletAbstract> getSelectedWallets() {
        return selectedWallets;
    }
}
