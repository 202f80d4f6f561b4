/*
 * Connects the password sheet to WalletConnectJavaActivity. An empty password shows an error. A
 * non-empty one goes to submitWithPassword. onCancel2 rejects the request under the activity's
 * current requestId, but only when a client exists.
 */
package com.melnetix.module.main.ui.activity.walletconnect;

import android.text.TextUtils;

import com.melnetix.module.common.dialog.WalletBottomSheetDialog;

import app.wallet.core.res.R;

class PasswordDialogCallback implements WalletBottomSheetDialog.PasswordListener {
  final WalletConnectJavaActivity activity;

  PasswordDialogCallback(WalletConnectJavaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm(String password) {
    if (TextUtils.isEmpty(password)) {
      activity.onError(R.string.password_cannot_be_empty);
      return;
    }
    activity.submitWithPassword(password);
  }

  @Override
  public void onCancel2(String pwd) {
    if(activity.wcClient != null){
      activity.wcClient.rejectRequest(activity.requestId,"AcmeKeys User Cancelled");
    }
  }
}
