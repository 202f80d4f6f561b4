/*
 * Shows a one-choice bottom sheet for the no-wallet case. It reports the result through
 * ResultListener. The succeeded flag is shared by the description's click handler and the dismiss
 * handler. It is set by the tap and cleared on every dismiss, so a reused instance starts each
 * showing as not succeeded. setTexts and setListener can be called at any time, because every view
 * is bound in the constructor.
 */
package com.melnetix.module.common.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.module.common.R;

/**
 * Bottom sheet that asks the caller to confirm a no-wallet case: tapping the description reports
 * success, and any dismissal without that tap reports failure.
 */
public class ChooseNoWalletBottomDialog extends BottomSheetDialog {

    /**
     * View handles taken from the inflated pop_nowallet layout in initView. noWalletLayout is only
     * looked up and gets no behaviour here.
     */
    LinearLayout noWalletLayout;

    AppCompatTextView titleView;
    AppCompatTextView descView;
    /**
     * Null until setListener is called. While it is null, a tap does nothing and a dismiss reports
     * nothing.
     */
    private ResultListener listener;
    /**
     * Set only by a tap that reached a listener. It is read and then cleared by the dismiss
     * handler.
     */
    private boolean succeeded;

    public interface ResultListener {
        void onSuccess(String msg);

        void onFailed(String msg);
    }

    public ChooseNoWalletBottomDialog(@NonNull Context context) {
        // The one-argument constructor applies the BottomSheetEdit theme.
        this(context, R.style.BottomSheetEdit);
    }

    public ChooseNoWalletBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_nowallet, null);

        noWalletLayout = view.findViewById(R.id.no_wallet_ll);
        titleView = view.findViewById(R.id.no_wallet_title_tv);
        descView = view.findViewById(R.id.no_wallet_dec_tv);

        // The tap does not dismiss the sheet. A listener that got onSuccess will not get
        // onFailed when the sheet is dismissed later.
        descView.setOnClickListener(view1 -> {
            if (listener != null) {
                succeeded = true;
                listener.onSuccess("success");
            }
        });

        // A dialog holds one dismiss listener, so a caller that sets its own replaces this one and
        // never gets onFailed.
        setOnDismissListener(dialogInterface -> {
            if (!succeeded && listener != null) {
                listener.onFailed("failed");
            }
            // Cleared after every dismiss, so a later showing of the same instance does not count
            // an earlier tap.
            succeeded = false;
        });

        setContentView(view);
    }

    /**
     * The second argument becomes the text of the tappable description view.
     */
    public void setTexts(String title, String type){
        titleView.setText(title);
        descView.setText(type);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent once the window exists, which happens in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
