/*
 * Presents wallets in a bottom sheet and reports the tapped one. setWallets hands a header text
 * and the wallet list to ChooseWalletAdapter. A row tap goes through onWalletSelected to
 * WalletSelectListener, and the sheet is then dismissed. Views and the adapter are built once in
 * the constructor, so setWallets and setListener may be called before show.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.widgets.pop.ChooseWalletAdapter;
import com.melnetix.module.common.widgets.view.MaxHeightView;

import java.util.List;

import app.module.common.R;

public class ChooseWalletBottomDialog extends BottomSheetDialog {

    /**
     * Bound from pop_walletlist. maxHeightView is looked up but not used here.
     */
    RecyclerView walletList;
    MaxHeightView maxHeightView;
    private AppCompatTextView headerView;

    private ChooseWalletAdapter adapter;

    /**
     * While this is null, row taps are ignored and the sheet stays open.
     */
    private WalletSelectListener listener;

    public interface WalletSelectListener {
        void chooseWallet(BaseWalletAbstract baseWalletAbstract);
    }

    public ChooseWalletBottomDialog(@NonNull Context context) {
        this(context, R.style.BottomSheetEdit);
    }

    public ChooseWalletBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_walletlist, null);

        walletList = view.findViewById(R.id.wallmenu_rlv);
        maxHeightView = view.findViewById(R.id.wallmenu_maxhv);
        headerView = view.findViewById(R.id.choose_wallet_header_tv);

        // The sheet's own header is fixed to select_wallet and is not changed by setWallets.
        headerView.setText(R.string.select_wallet);

        // The adapter starts empty and gets its rows only from setWallets.
        adapter = new ChooseWalletAdapter(R.layout.item_choosewallet, null);
        walletList.setLayoutManager(new LinearLayoutManager(getContext()));
        walletList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the dialog's adapter field, not from the callback's raw
                // adapter parameter.
                onWalletSelected(ChooseWalletBottomDialog.this.adapter.getItem(position));
            }
        });

        setContentView(view);
    }

    /**
     * The listener runs before dismiss, so it sees the sheet still showing.
     */
    private void onWalletSelected(BaseWalletAbstract baseWalletAbstract) {
        if (listener != null) {
            listener.chooseWallet(baseWalletAbstract);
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
     * headerText goes to the adapter, not to headerView, so the dialog's header line keeps
     * select_wallet.
     */
    public void setWallets(List<? extends BaseWalletAbstract> wallets, String headerText) {
        adapter.setHeaderText(headerText);
        // setNewData replaces any rows from an earlier call.
        adapter.setNewData((List<BaseWalletAbstract>) wallets);
    }

    public void setListener(WalletSelectListener listener) {
        this.listener = listener;
    }
}
