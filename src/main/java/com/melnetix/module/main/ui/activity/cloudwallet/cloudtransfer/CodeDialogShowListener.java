/*
 * When the image-code dialog appears, asks for the soft keyboard on its code field and replaces
 * the handler of the positive button with CodeConfirmClickListener. It keeps the activity and the
 * field for that listener.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

class CodeDialogShowListener implements DialogInterface.OnShowListener {

    final CloudTransferActivity activity;
    final EditText              editText;

    CodeDialogShowListener(CloudTransferActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        // getButton returns the button only after the dialog is shown, which is why this runs in
        // onShow; showGeneratePhoto assigns generateCodeDialog before calling show.
        Button button = activity.generateCodeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(new CodeConfirmClickListener(this));
    }
}
