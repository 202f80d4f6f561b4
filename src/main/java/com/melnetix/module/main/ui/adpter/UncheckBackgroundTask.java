package com.melnetix.module.main.ui.adpter;

import androidx.appcompat.widget.AppCompatImageView;

import app.wallet.core.res.R;

/**
 * Resets an image view's background to the unchecked circle drawable. It is written as a Runnable
 * so the view change can be posted to the UI thread.
 */
class UncheckBackgroundTask implements Runnable {
    final ExportToM5WalletDetailAdapter adapter;
    final AppCompatImageView view;

    UncheckBackgroundTask(ExportToM5WalletDetailAdapter exportToM5WalletDetailAdapter, AppCompatImageView appCompatImageView) {
        this.adapter = exportToM5WalletDetailAdapter;
        this.view = appCompatImageView;
    }

    @Override
    public void run() {
        view.setBackgroundResource(R.drawable.shape_cirlce_uncheck_blue);
    }
}
