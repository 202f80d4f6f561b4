/*
 * Shows block chains in a bottom sheet and reports the tapped one through BlockChainCallback.
 * setBlockChains supplies the callback, the name to mark as selected and the rows together. A tap
 * is handed to the callback, and the sheet is then dismissed. The header text comes only from
 * setHeaderText.
 */
package com.melnetix.module.common.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melnetix.module.common.adpter.NormalBottomAdapter;
import com.melnetix.module.common.bean.configs.BlockChainBean;

import java.util.List;

import app.module.common.R;
import app.callback.BlockChainCallback;

public class NormalBottomDialog extends BottomSheetDialog {

    /**
     * Bound from the shared pop_walletlist layout in initView.
     */
    private RecyclerView recyclerView;
    private AppCompatTextView headerView;
    private NormalBottomAdapter adapter;
    /**
     * Installed by setBlockChains. Until then, row taps do nothing.
     */
    private BlockChainCallback callback;

    public NormalBottomDialog(@NonNull Context context) {
        this(context, R.style.BottomSheetEdit);
    }

    public NormalBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_walletlist, null);

        recyclerView = view.findViewById(R.id.wallmenu_rlv);
        headerView = view.findViewById(R.id.choose_wallet_header_tv);

        adapter = new NormalBottomAdapter(R.layout.item_choosewallet, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, so this.adapter is used to read the
        // tapped item.
        adapter.setOnItemClickListener((adapter, view1, position) -> onBlockChainSelected(this.adapter.getItem(position)));

        setContentView(view);
    }

    /**
     * Dismissal follows the callback, and only when a callback is set.
     */
    private void onBlockChainSelected(BlockChainBean bean) {
        if (callback != null) {
            callback.showBlockChain(bean);
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * The callback and the selected name are stored before setNewData, so rows bound from the new
     * data already see the selected name. Passing a null callback disables tap handling.
     */
    public void setBlockChains(List<BlockChainBean> blockChains, String selectedName, BlockChainCallback callback) {
        this.callback = callback;
        adapter.setSelectedChainName(selectedName);
        adapter.setNewData(blockChains);
    }

    /**
     * Sets the header view directly. The adapter is not involved.
     */
    public void setHeaderText(String text) {
        headerView.setText(text);
    }

}
