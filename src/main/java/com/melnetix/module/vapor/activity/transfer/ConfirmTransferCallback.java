package com.melnetix.module.vapor.activity.transfer;

import app.remote.api.PayPasswordManager;

/**
 * Forwards each password outcome to the confirm activity. With no password set, it calls
 * askPasswordAndTransfer, which asks for one before transferring.
 */
class ConfirmTransferCallback implements PayPasswordManager.PasswordCallback {
  final VaporConfirmTransferActivity activity;

  ConfirmTransferCallback(VaporConfirmTransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNoPassword() {
      this.activity.askPasswordAndTransfer();
  }

  @Override
  public void onPassword(String payPassword) {
      this.activity.transferWithPassword(payPassword);
  }

  @Override
  public void onError3(String error) {
      this.activity.onError(error);
  }
}
