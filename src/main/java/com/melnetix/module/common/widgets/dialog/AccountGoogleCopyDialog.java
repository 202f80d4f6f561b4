/*
 * Shows a bottom popup where the user types or pastes a six-character code and confirms it to a
 * listener. Cancel dismisses the popup, paste copies the first clipboard item's trimmed text into
 * the field, and every text change strips spaces and enables confirm only at exactly six
 * characters. Confirm hands the same space-stripped text to the callback, so setCallback is
 * expected to run before the popup can be confirmed.
 */
package com.melnetix.module.common.widgets.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.melnetix.module.common.widgets.xpopup.core.BottomPopupView;

import java.util.concurrent.TimeUnit;

import app.module.res.R;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

public class AccountGoogleCopyDialog extends BottomPopupView {

    private AppCompatTextView cancelTv;
    private AppCompatEditText pasteEt;
    private AppCompatTextView pasteTv;
    private AppCompatButton confirmBt;

    public interface CodeConfirmListener {
        void onCodeConfirmed(String code);
    }

    /**
     * Read without a null check when confirm is tapped; it can be set directly or through
     * setCallback.
     */
    public AccountGoogleCopyDialog.CodeConfirmListener callback;

    public AccountGoogleCopyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.incloud_account_google_copy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The four ids must exist in the layout returned by getImplLayoutId; lookups happen only
        // after super.onCreate.
        cancelTv = findViewById(R.id.account_google_cancle_tv);
        pasteEt = findViewById(R.id.account_google_paste_et);
        pasteTv = findViewById(R.id.account_google_paste_tv);
        confirmBt = findViewById(R.id.account_google_confirm_bt);

        // throttleFirst keeps the first tap and drops any further taps for two seconds, so a
        // double tap dismisses only once.
        RxView.clicks(cancelTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    dismiss();
                });

        RxView.clicks(pasteTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        ClipData clipData = clipboard.getPrimaryClip();
                        if (clipData != null) {
                            // Only the first item of the primary clip is used; a non-text item
                            // gives null text and leaves the field untouched.
                            ClipData.Item item = clipData.getItemAt(0);
                            if (item != null) {
                                CharSequence paste = item.getText();
                                if (paste != null) {
                                    // trim removes only leading and trailing whitespace, so " 123
                                    // 456 " becomes "123 456", which the watcher below counts as
                                    // six characters.
                                    pasteEt.setText(paste.toString().trim());
                                }
                            }
                        }
                    }
                });

        // The confirm button is enabled only for a six-character code
        RxTextView.textChanges(pasteEt)
                .map(charSequence -> charSequence.toString().replace(" ", "").trim())
                .subscribe(code -> {
                    // Length is measured after all spaces are removed: "12 34 56" enables confirm,
                    // while "12345" or "1234567" disables it.
                    confirmBt.setEnabled(code.length() == 6);
                });

        RxView.clicks(confirmBt)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    // Sends the same space-stripped text the watcher checked; the popup is not
                    // dismissed here, and repeat taps within two seconds are ignored.
                    callback.onCodeConfirmed(pasteEt.getText().toString().replace(" ", "").trim());
                });
    }

    public void setCallback(AccountGoogleCopyDialog.CodeConfirmListener callback) {
        this.callback = callback;
    }
}
