/*
 * Forwards a password entered in a wallet bottom-sheet dialog to the WebViewClientActivity for
 * signing. An empty or null password shows an error instead. Otherwise chainHandler signs if set,
 * else chainAdapter, and with neither set nothing happens.
 */
package com.melnetix.module.main.ui.activity;

import android.text.TextUtils;

import com.melnetix.module.common.dialog.WalletBottomSheetDialog;

import app.kit.core.main.R;

class PasswordInputListener implements WalletBottomSheetDialog.PasswordListener {

    final WebViewClientActivity activity;

    PasswordInputListener(WebViewClientActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConfirm(String encodePass) {
        if (TextUtils.isEmpty(encodePass)){
            activity.onError(R.string.password_cannot_be_empty);
        }else {
            if (activity.chainHandler != null){
                activity.chainHandler.onSign(encodePass);
            }else if (activity.chainAdapter != null){
                activity.chainAdapter.onSign(encodePass);
            }
        }
    }

    /**
     * Cancelling leaves the activity's state unchanged.
     */
    @Override
    public void onCancel2(String pwd) {

    }
}
