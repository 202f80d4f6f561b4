/*
 * Syncs the confirm button with the adapter's selection count each time it runs on the UI thread.
 * A count of zero or less gives the plain confirm label and a disabled button.
 */
package com.melnetix.module.main.ui.activity.exportmathwallet5;

import app.kit.modules.main.R;

class ConfirmButtonUpdater implements Runnable {
    final ExportAdapterCallback callback;

    ConfirmButtonUpdater(ExportAdapterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity.walletAdapter.collectSelected().getLeft() <= 0) {
            callback.activity.mConfirmBtn.setText(callback.activity.getString(R.string.confirm));
            callback.activity.mConfirmBtn.setEnabled(false);
        } else {
            callback.activity.mConfirmBtn.setEnabled(true);
            // With 3 selected, confirmFormat yields the confirm label followed by "(3)".
            String text = String.format(callback.confirmFormat,
                    callback.activity.walletAdapter.collectSelected().getLeft());
            callback.activity.mConfirmBtn.setText(text);
        }
    }
}
