package com.melnetix.module.common.widgets.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnetix.module.common.utils.AppUtils;

public class ToastUtils {

    private static Toast toast;

    /**
     * Shows the text briefly, replacing a toast of this class still on screen. May be called from
     * any thread; empty text shows nothing.
     */
    public static void show(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(AppUtils.getAppContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
