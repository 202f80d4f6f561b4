/*
 * Handles the confirm button of the image-code dialog. An empty code shows an error and the dialog
 * stays open. Otherwise it converts the amount to base units and asks the presenter for a withdraw
 * code, with the typed code as the first argument. It reaches the activity through the show
 * listener that created it.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer;

import android.text.TextUtils;
import android.view.View;

import com.app.core.main.R;

import java.math.BigDecimal;

class CodeConfirmClickListener implements View.OnClickListener {

    final CodeDialogShowListener listener;

    CodeConfirmClickListener(CodeDialogShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(listener.editText.getText().toString().trim())) {
            listener.activity.onError(listener.activity.getString(R.string.code_cannot_be_empty));
        } else {
            if (listener.activity.tokenBean != null){

                // Uses the same conversion as the confirm sheet: 0.25 with decimal 8 becomes
                // 25000000 base units.
                BigDecimal count = new BigDecimal(listener.activity.mAmountEt.getText().toString().trim().replace(",","."))
                        .multiply(new BigDecimal(Math.pow(10, Double.parseDouble(listener.activity.tokenBean.getDecimal()))));
                listener.activity.presenter.generateWithdrawCode(listener.editText.getText().toString().trim(),null,null,listener.activity.tokenBean.getTokenID(),listener.activity.mAddressEt.getText().toString().trim(),listener.activity.mCloudTransferAddMemoEdit.getText().toString().trim(),count.setScale(0, BigDecimal.ROUND_DOWN).toPlainString());
            }
        }
    }
}
