package com.melnetix.module.common.widgets.xpopup.util;

import android.widget.EditText;

public class EditTextHelper {

    /**
     * Readies a field for typing: focused, with the cursor after any text already in it.
     */
    public static void prepare(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText() == null ? 0 : editText.getText().length());
    }
}
