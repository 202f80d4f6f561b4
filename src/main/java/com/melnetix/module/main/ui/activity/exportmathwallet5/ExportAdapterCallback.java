/*
 * Bridges adapter events to the activity. A selection request goes to the activity's password
 * check, and each selection change refreshes the confirm button and drops the export result of an
 * unchecked wallet.
 */
package com.melnetix.module.main.ui.activity.exportmathwallet5;

import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.main.ui.adpter.ExportToM5Adapter;
import com.melnetix.module.main.ui.adpter.ExportToM5WalletDetailAdapter;

class ExportAdapterCallback implements ExportToM5Adapter.WalletSelectListener {
    final ExportToM5ListActivity activity;
    final String confirmFormat;

    ExportAdapterCallback(ExportToM5ListActivity activity, String confirmFormat) {
        this.activity = activity;
        this.confirmFormat = confirmFormat;
    }

    @Override
    public void onSelectRequested(ExportToM5WalletDetailAdapter adapter,
                                  BaseWalletAbstract wallet, ExportToM5Adapter.ResultCallback2 resultCallback) {
        // The adapter argument is unused. resultCallback is later told whether the wallet's export
        // data could be built.
        activity.verifyWallet(wallet, resultCallback);
    }

    @Override
    public void onSelectionChanged(boolean checked, BaseWalletAbstract wallet) {
        activity.runOnUiThread(new ConfirmButtonUpdater(this));
        // Checking a wallet adds nothing here, because exportResults only gains entries once
        // verification succeeds.
        if (!checked) {
            if (activity.exportResults.containsKey(wallet)) {
                activity.exportResults.remove(wallet);
            }
        }
    }
}
