/*
 * Asks for a wallet password in a bottom sheet and reports how the sheet was closed through
 * PasswordListener. Confirm passes the trimmed password to onConfirm. The cancel button reports
 * "cancel" to onCancel2. Back or an outside-touch cancel reports "failed" to onCancel2. A
 * no-secret-pay row opens a routed settings screen, but only after setWalletInfo has given both an
 * activity and a wallet. The layout variant is chosen from the orientation at construction.
 */
package com.melnetix.module.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import com.alibaba.android.arouter.launcher.ARouter;
import app.module.common.R;

public class WalletBottomSheetDialog extends BottomSheetDialog {

    /**
     * View handles from the inflated layout. passwordLayout is looked up but used nowhere else
     * here.
     */
    private LinearLayout passwordLayout;

    private AppCompatTextView cancelView;
    private AppCompatEditText passwordEdit;
    private AppCompatButton confirmButton;
    private LinearLayout noSecretPayLayout;

    /**
     * While this is null, the confirm and cancel buttons do nothing and cancels report nothing.
     */
    private PasswordListener listener;
    /**
     * Both this field and the next are set only by setWalletInfo. Both are needed by the
     * no-secret-pay row.
     */
    private BaseWalletAbstract baseWalletAbstract;
    private Activity activity;

    public WalletBottomSheetDialog(@NonNull Context context) {
        this(context, R.style.BottomSheetEdit);
    }

    public WalletBottomSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        View view;
        // Orientation is read once at construction, so a sheet built in portrait keeps the
        // portrait layout if the device is rotated.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
             view = LayoutInflater.from(getContext()).inflate(R.layout.pop_walletpassword_land, null);
        }else {
             view = LayoutInflater.from(getContext()).inflate(R.layout.pop_walletpassword, null);
        }
        passwordLayout = view.findViewById(R.id.bottom_password_ll);
        cancelView = view.findViewById(R.id.bottom_wallet_cancle_tv);
        passwordEdit = view.findViewById(R.id.bottom_wallet_password_edit);
        confirmButton = view.findViewById(R.id.bottom_wallet_confirm_btn);
        noSecretPayLayout = view.findViewById(R.id.pop_no_secert_pay_ll);

        // The password field is made focusable and focused up front, so typing goes to it as soon
        // as the sheet shows.
        passwordEdit.setFocusableInTouchMode(true);
        passwordEdit.setFocusable(true);
        passwordEdit.requestFocus();

        // dismiss() does not fire the cancel listener, so this path reports only "cancel". With no
        // listener, the sheet still closes.
        cancelView.setOnClickListener(view1 -> {
            dismiss();
            if (listener != null) {
                hideKeyboard(passwordEdit);
                listener.onCancel2("cancel");
            }
        });
        confirmButton.setOnClickListener(view1 -> {
            // The password is read and trimmed before the sheet closes. For example, " abc "
            // becomes "abc", and input of only spaces becomes an empty string.
            String password = passwordEdit.getText().toString().trim();
            if (listener != null) {
                // Without a listener the button does nothing and the sheet stays open. With one,
                // the keyboard is hidden before dismissal.
                hideKeyboard(passwordEdit);
                dismiss();
                listener.onConfirm(password);
            }
        });
        noSecretPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If either value is missing, the tap is ignored and the sheet stays open.
                if (baseWalletAbstract != null && activity != null) {
                    // The wallet is sent under the key "WALLETINFO". Navigating with the activity
                    // and request code 1050 lets that activity receive the result.
                    ARouter.getInstance().build("/main/settingNoSecretPay")
                            .withParcelable("WALLETINFO", baseWalletAbstract)
                            .navigation(activity, 1050);
                    // Closed with dismiss, not cancel, so no "failed" is reported when leaving for
                    // the settings screen.
                    WalletBottomSheetDialog.this.dismiss();
                }
            }
        });

        // Covers outside-touch cancels (back is reported by onBackPressed), as "failed", unlike the
        // cancel button's "cancel".
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel2("failed");
                }
            }
        });

        setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Replaces any earlier listener. All three close paths read the current value when they fire.
     */
    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    /**
     * The activity becomes the navigation source for the no-secret-pay route and has to outlive
     * the sheet.
     */
    public void setWalletInfo(Activity activity,  BaseWalletAbstract baseWalletAbstract) {
        this.activity = activity;
        this.baseWalletAbstract = baseWalletAbstract;
    }

    /**
     * The sheet is dismissed and "failed" reported once. The default back handling is not run,
     * because its cancel would report "failed" again through the cancel listener.
     */
    @Override
    public void onBackPressed() {
        this.dismiss();
        if (listener != null) {
            listener.onCancel2("failed");
        }
    }

    public interface PasswordListener {
        void onCancel2(String msg);

        void onConfirm(String password);
    }

    /**
     * A null view is ignored. The keyboard is hidden using the view's window token, with flags 0.
     */
    public void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
