/*
 * Offers the two Flow signature algorithms in a bottom sheet built around a wrapped
 * BottomSheetDialog. initView fills FlowSelectEncryptionAdapter with ECDSA_SECP256k1 and
 * ECDSA_P256. The adapter keeps the user's choice, and getSignatureAlgorithm and getSelectedName
 * read it back. Row clicks go to whatever listener setItemClickListener installed. Visibility is
 * controlled by show and dismiss on the wrapped dialog.
 */
package com.melnetix.module.common.dialog;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melnetix.module.common.adpter.FlowSelectEncryptionAdapter;
import com.melnetix.module.common.utils.flow.SignatureAlgorithm;

import java.util.ArrayList;
import java.util.List;

import app.module.common.R;

public class FlowEncryptionDialog {
    /**
     * The wrapped sheet, built once in initView. All view access and visibility calls go through
     * it.
     */
    private BottomSheetDialog dialog;
    private AppCompatTextView titleView;
    private FlowSelectEncryptionAdapter adapter;
    /**
     * Stores the listener given to setItemClickListener, which also installs it on the adapter.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener;

    public FlowEncryptionDialog(Context context) {
        initView(context);
    }

    private void initView(Context context) {
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.pop_coinlist);
        // findViewById works on the dialog only after setContentView has inflated pop_coinlist.
        RecyclerView rv = dialog.findViewById(R.id.swft_coinList_rlv);
        rv.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        titleView = dialog.findViewById(R.id.select_title_tv);
        // Initial title, which setTitle can replace.
        titleView.setText(context.getText(R.string.wallet_import_mnemonic_phrase_crypto_type_title));
        List<SignatureAlgorithm> encryptionType = new ArrayList<>();
        // Insertion order sets the rows: ECDSA_SECP256k1 at position 0 and ECDSA_P256 at position
        // 1.
        encryptionType.add(SignatureAlgorithm.ECDSA_SECP256k1);
        encryptionType.add(SignatureAlgorithm.ECDSA_P256);
        adapter = new FlowSelectEncryptionAdapter(R.layout.item_swft_choose_coin, encryptionType);
        rv.setAdapter(adapter);
        if (itemClickListener != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * Returns the current title text, or an empty string when the layout has no title view.
     */
    public String getTitle() {
        if (titleView != null) {
            return titleView.getText().toString();
        }
        return "";
    }

    public SignatureAlgorithm getSignatureAlgorithm() {
        return adapter.getSelectedAlgorithm();
    }

    public String getSelectedName() {
        // The selected algorithm's display name is resolved by the adapter using the dialog's
        // context.
        return adapter.getSelectedAlgorithmName(dialog.getContext());
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Passing null updates the field only. The adapter keeps whatever listener it had before.
     */
    public void setItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
        if (itemClickListener != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
