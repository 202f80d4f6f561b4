/*
 * Wraps a BottomSheetDialog and does not extend it. The sheet lets the user pick a Filecoin-style
 * signature type from a fixed two-entry list. The adapter holds the selection, and getSelectedType
 * and getSelectedName read it back. The caller's item click listener is forwarded to that adapter.
 * show, dismiss and isShowing delegate to the wrapped dialog, which is created in the constructor.
 */
package com.melnetix.module.common.dialog;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melnetix.module.common.adpter.FilSelectEncryptionAdapter;
import com.melnetix.module.common.utils.signature.SignatureType;

import java.util.ArrayList;
import java.util.List;

import app.module.common.R;

public class FilSelectEncryptionDialog {
    /**
     * Created in initView and never replaced. Every public method delegates to this dialog or to
     * views inside it.
     */
    private BottomSheetDialog dialog;
    private AppCompatTextView titleView;
    private FilSelectEncryptionAdapter adapter;
    /**
     * Kept so that a listener given through setItemClickListener is the one installed on the
     * adapter.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener;

    public FilSelectEncryptionDialog(Context context) {
        initView(context);
    }

    private void initView(Context context) {
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.pop_coinlist);
        // Views are looked up on the dialog after setContentView, because that call creates them.
        RecyclerView rv = dialog.findViewById(R.id.swft_coinList_rlv);
        rv.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        titleView = dialog.findViewById(R.id.select_title_tv);
        // Default title, which setTitle can overwrite.
        titleView.setText(context.getText(R.string.wallet_import_mnemonic_phrase_crypto_type_title));
        List<SignatureType> encryptionType = new ArrayList<>();
        // List order fixes row positions: position 0 is Secp256k1 and position 1 is BLS.
        encryptionType.add(SignatureType.SigTypeSecp256k1);
        encryptionType.add(SignatureType.SigTypeBLS);
        adapter = new FilSelectEncryptionAdapter(R.layout.item_swft_choose_coin, encryptionType);
        rv.setAdapter(adapter);
        if (itemClickListener != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * Returns the shown title text, or an empty string if the title view was not found in the
     * layout.
     */
    public String getTitle() {
        if (titleView != null) {
            return titleView.getText().toString();
        }
        return "";
    }

    public SignatureType getSelectedType() {
        return adapter.getSelectedAlgorithm();
    }

    public String getSelectedName() {
        // The dialog's context is passed so the adapter can resolve the name from resources.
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
     * A null argument clears the stored field but leaves any listener already on the adapter in
     * place.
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
