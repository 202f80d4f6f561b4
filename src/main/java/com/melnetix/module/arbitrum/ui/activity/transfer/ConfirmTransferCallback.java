/*
 * Relays the outcome of a pay-password prompt to an ArbitrumConfirmTransferActivity. With no
 * password set it runs confirmTransfer, an error goes to onError, and an entered password starts
 * doTransfer with the activity's transactionExtra and isRepeatTransfer.
 */
package com.melnetix.module.arbitrum.ui.activity.transfer;

import app.remote.api.PayPasswordManager;

class ConfirmTransferCallback implements PayPasswordManager.PasswordCallback {

	final ArbitrumConfirmTransferActivity activity;

	ConfirmTransferCallback(ArbitrumConfirmTransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNoPassword() {
		activity.confirmTransfer();
	}

	@Override
	public void onError3(String errorInfo) {
		activity.onError(errorInfo);
	}

	@Override
	public void onPassword(String password) {
		// Reads transactionExtra and isRepeatTransfer when the callback fires, so any change made
		// between the prompt and the reply is used.
		activity.confirmPresenter.doTransfer(activity.transactionExtra, password, activity.isRepeatTransfer);
	}
}
