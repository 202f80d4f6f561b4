/*
 * Lists signature types with a check mark on the selected one. selectedAlgorithm starts at
 * secp256k1, and setSelectedAlgorithm stores a new choice and redraws every row. getAlgorithmName
 * turns a type into a localized label; it is used both when binding rows and by
 * getSelectedAlgorithmName.
 */
package com.melnetix.module.common.adpter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.utils.signature.SignatureType;

import java.util.List;

import app.core.resources.R;

public class FilSelectEncryptionAdapter extends BaseQuickAdapter<SignatureType, BaseViewHolder> {

    private SignatureType selectedAlgorithm = SignatureType.SigTypeSecp256k1;

    public FilSelectEncryptionAdapter(int layoutResId, @Nullable List<SignatureType> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, SignatureType algorithm) {
        // Null entries return early and leave the recycled row as last bound.
        if (algorithm == null || viewHolder == null) {
            return;
        }

        // mContext is replaced with the row view's context before any label is read, so labels
        // resolve against that view's resources.
        mContext = viewHolder.getView(R.id.swft_coinList_coin_tv).getContext(); // 设置正确的Context

        viewHolder.setText(R.id.swft_coinList_coin_tv, getAlgorithmName(mContext, algorithm));
        viewHolder.setVisible(R.id.swft_coinList_choose_iv, selectedAlgorithm == algorithm);
        // The icon view in this layout is hidden on every bind, so rows show only text and the
        // check mark.
        viewHolder.getView(R.id.swft_coinList_coin_iv).setVisibility(View.GONE);
    }

    public void setSelectedAlgorithm(SignatureType algorithm) {
        this.selectedAlgorithm = algorithm;
        notifyDataSetChanged();
    }

    public SignatureType getSelectedAlgorithm() {
        return selectedAlgorithm;
    }

    public String getSelectedAlgorithmName(Context context) {
        return getAlgorithmName(context, selectedAlgorithm);
    }

    public String getAlgorithmName(Context context, SignatureType algorithm) {
        // 使用传入的 Context 参数，而不是成员变量 mContext
        if (algorithm == SignatureType.SigTypeSecp256k1) {
            return context.getResources().getString(R.string.dalritor_secp256k1);
        } else if (algorithm == SignatureType.SigTypeBLS) {
            return context.getResources().getString(R.string.dalritor_bls);
        }
        // Any type other than the two listed, including null, is labelled secp256k1.
        return context.getResources().getString(R.string.dalritor_secp256k1);
    }
}
