/*
 * Shows a bottom sheet for a network's name, chain ID, RPC and symbol, for the user to confirm.
 * bindNetwork fills the four texts. Confirm calls onConfirm, the cancel text or a back press calls
 * onFailed("failed"), and switch changes go to onNoFingerChanged. The click handlers call the
 * listener with no null check, so setListener must come before the sheet is shown.
 */
package com.melnetix.module.common.pop;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kyleduo.switchbutton.SwitchButton;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import app.module.resources.R;

public class EvmBottomDialog extends BottomSheetDialog {

    private AppCompatTextView networkNameText, cancelText, chainIdText, rpcText, symbolText;
    private NetworkActionListener listener;
    private SwitchButton noFingerSwitch;
    private AppCompatButton confirmButton;


    public EvmBottomDialog(@NonNull Context context) {
        this(context, R.style.BottomSheetEdit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent-status flag lets the sheet draw under the status bar and exists only
        // from API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public EvmBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_evm_bottom_network, null);
        networkNameText = (AppCompatTextView) view.findViewById(R.id.bottom_evm_network_name_tv);
        chainIdText = (AppCompatTextView) view.findViewById(R.id.bottom_evm_network_chainid_tv);
        cancelText = (AppCompatTextView) view.findViewById(R.id.bottom_evm_network_cancle_tv);
        rpcText = (AppCompatTextView) view.findViewById(R.id.bottom_evm_network_rpc_tv);
        symbolText = (AppCompatTextView) view.findViewById(R.id.bottom_evm_network_symbol_tv);
        noFingerSwitch = (SwitchButton) view.findViewById(R.id.bottom_evm_network_nofinger_sb);

        // dismiss() does not fire the OnCancelListener, so a tap on cancel reports onFailed once.
        cancelText.setOnClickListener(v -> {
            listener.onFailed("failed");
            dismiss();
        });

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onFailed("failed");
            }
        });

        // The switch starts on; it is set before the Rx subscription so the listener only hears
        // the user's changes.
        noFingerSwitch.setChecked(true);

        // The null check is needed because this subscribes in the constructor, before setListener
        // can run.
        RxCompoundButton.checkedChanges(noFingerSwitch).subscribe(b -> {
            if (listener != null) {
                listener.onNoFingerChanged(b);
            }
        });

        confirmButton = (AppCompatButton) view.findViewById(R.id.bottom_evm_network_btn);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
        setContentView(view);
    }

    /**
     * Values are shown as given, with no parsing or validation.
     */
    public void bindNetwork(String networkName, String chainId, String rpc, String symbol) {
        networkNameText.setText(networkName);
        chainIdText.setText(chainId);
        rpcText.setText(rpc);
        symbolText.setText(symbol);
    }

    public void setListener(NetworkActionListener listener) {
        this.listener = listener;
    }

    public interface NetworkActionListener {
        void onConfirm();

        void onNoFingerChanged(boolean on);

        void onFailed(String msg);
    }
}
