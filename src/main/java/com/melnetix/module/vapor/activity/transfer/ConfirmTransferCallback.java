package com.melnetix.module.vapor.activity.transfer;

import app.wallet.core.base.password.PasswordManager;

/**
 * Forwards each password outcome to the confirm activity. With no password set, it calls
 * setupToolbar instead of transferring.
 */
class ConfirmTransferCallback implements PasswordManager.PasswordCallback {
  final VaporConfirmTransferActivity activity;

  ConfirmTransferCallback(VaporConfirmTransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNoPassword() {
      this.activity.setupToolbar();
  }

  @Override
  public void onPassword(String payPassword) {
      this.activity.transferWithPassword(payPassword);
  }

  @Override
  public void onError(String error) {
      this.activity.onError(error);
  }
}
