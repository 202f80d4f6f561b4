/*
 * Shows a bottom-sheet confirmation built from a fixed layout. The object is a single shared
 * instance holding a static dialog. getInstance rebuilds both whenever the dialog has been
 * cleared, which happens on any dismissal through the listener or through dismiss(). show relies
 * on the dialog being non-null, so call it on the object just returned by getInstance.
 */
package com.melnetix.module.common.widgets.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import lib.res.common.R;

public class HardwareConfirmDialog {

    private static HardwareConfirmDialog instance;

    /**
     * Null after each dismissal, which tells getInstance to build a new dialog.
     */
    public static BottomSheetDialog dialog;

    private HardwareConfirmDialog(Context context) {

        Log.d("showbottomdialog", " new HardwareDialog: " );
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.dialog_bottom_hardware_confirm);

        dialog.setCancelable(true);
        // Captures this particular dialog, so the dismissal of an older dialog does not clear a
        // newer one already stored in the field.
        final BottomSheetDialog created = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == created) {
                    dialog = null;
                }
            }
        });

    }

    public static HardwareConfirmDialog getInstance(Context context) {
        // Rebuilds with the caller's current context whenever the previous dialog was dismissed.
        if (instance == null||dialog==null) {
            instance = new HardwareConfirmDialog(context);
        }
        return instance;
    }

    public void show() {
        Log.d("showbottomdialog", "showBottomDialog: ------" );
        dialog.show();
    }

    public void dismiss() {
        Dialog current = dialog;
        // Does nothing if no dialog exists or it is not showing, so repeated calls are harmless.
        if (current != null && current.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
