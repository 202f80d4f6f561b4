/*
 * Reacts to a wallet connection result for the export screen. On success it marks the view
 * selected, adds the wallet to the adapter's selected set, posts a done-icon background change to
 * the UI thread and notifies the adapter's listener. A failed connection changes nothing.
 */
package com.melnetix.module.main.ui.adpter;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatImageView;

import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import app.wallet.core.res.R;

class WalletSelectCallback implements ExportToM5Adapter.ResultCallback2 {
    final ExportToM5WalletDetailAdapter adapter;
    final AppCompatImageView view;
    final BaseWalletAbstract wallet;

    WalletSelectCallback(ExportToM5WalletDetailAdapter exportToM5WalletDetailAdapter, AppCompatImageView appCompatImageView, BaseWalletAbstract baseWalletAbstract) {
        this.adapter = exportToM5WalletDetailAdapter;
        this.view = appCompatImageView;
        this.wallet = baseWalletAbstract;
    }

    @Override
    public void onResult(boolean isConnect) {
        if (isConnect) {
            view.setSelected(true);
            this.adapter.selectedWallets.add(wallet);
            ((Activity) this.adapter.mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WalletSelectCallback.this.view.setBackgroundResource(R.drawable.ic_done_blue);
                }
            });
            // The view was set selected just above, so the listener always receives true from this
            // path.
            this.adapter.listener.onSelectionChanged(this.view.isSelected(), this.wallet);
        }
    }
}
