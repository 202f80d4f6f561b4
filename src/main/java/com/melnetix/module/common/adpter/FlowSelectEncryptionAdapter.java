/*
 * Lists signature algorithms with a check mark on the selected one, starting at ECDSA_SECP256k1.
 * setSelectedAlgorithm stores the choice and redraws every row. getAlgorithmName labels an
 * algorithm by its toString, so the text shown comes from that type rather than from a string
 * resource.
 */
package com.melnetix.module.common.adpter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.utils.flow.SignatureAlgorithm;

import java.util.List;

import app.core.resources.R;

public class FlowSelectEncryptionAdapter extends BaseQuickAdapter<SignatureAlgorithm, BaseViewHolder> {

    private SignatureAlgorithm selectedAlgorithm = SignatureAlgorithm.ECDSA_SECP256k1;

    public FlowSelectEncryptionAdapter(int layoutResId, @Nullable List<SignatureAlgorithm> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, SignatureAlgorithm algorithm) {
        if (algorithm == null || viewHolder == null) {
            return;
        }

        // The row view's context replaces mContext before binding; getAlgorithmName ignores the
        // context it receives.
        mContext = viewHolder.getView(R.id.swft_coinList_coin_tv).getContext(); // 设置正确的Context

        viewHolder.setText(R.id.swft_coinList_coin_tv, getAlgorithmName(mContext, algorithm));
        viewHolder.setVisible(R.id.swft_coinList_choose_iv, selectedAlgorithm == algorithm);
        // The icon view is hidden on every bind; rows show only text and the check mark.
        viewHolder.getView(R.id.swft_coinList_coin_iv).setVisibility(View.GONE);
    }

    public void setSelectedAlgorithm(SignatureAlgorithm algorithm) {
        this.selectedAlgorithm = algorithm;
        notifyDataSetChanged();
    }

    public SignatureAlgorithm getSelectedAlgorithm() {
        return selectedAlgorithm;
    }

    public String getSelectedAlgorithmName(Context context) {
        return getAlgorithmName(context, selectedAlgorithm);
    }

    public String getAlgorithmName(Context context, SignatureAlgorithm algorithm) {
        return algorithm.toString();
    }
}
