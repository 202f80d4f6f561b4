/*
 * Routes the pay-password prompt's outcome back to DalriTorConfirmTransferActivity. No password
 * leads to confirmTransfer and an error goes to onError. An entered password is sent through
 * transferPresenter with the activity's totalBalance, transactionExtra, gasFee and repeatTransfer,
 * read at call time.
 */
package com.melnetix.module.dalritor.ui.activity.transfer;

import app.remote.api.PayPasswordManager.PasswordCallback;

class DalriTorConfirmTransferCallback implements PasswordCallback {

  final DalriTorConfirmTransferActivity activity;

  DalriTorConfirmTransferCallback(DalriTorConfirmTransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNoPassword() {
    activity.confirmTransfer();
  }

  @Override
  public void onError3(String s) {
    activity.onError(s);
  }

  @Override
  public void onPassword(String s) {
    activity.transferPresenter.sendTransaction(activity.totalBalance,
        activity.transactionExtra, s, activity.gasFee, activity.repeatTransfer);
  }
}
