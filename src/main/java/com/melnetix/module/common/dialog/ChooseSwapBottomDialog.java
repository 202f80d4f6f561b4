/*
 * Lists swap or bridge providers in a bottom sheet. showDexList picks the header and empty-state
 * text by type and fills the adapter. A row tap is forwarded to SwapSelectListener, and then the
 * sheet closes. The adapter is created once in the constructor and reused, so each showDexList
 * call with a non-empty list replaces its rows.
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
import com.melnetix.module.common.bean.dapp.TokenSwapDexInfo;
import com.melnetix.module.common.widgets.pop.ChooseSwapAdapter;
import com.melnetix.module.common.widgets.view.MaxHeightView;

import java.util.List;

import app.module.common.R;

public class ChooseSwapBottomDialog extends BottomSheetDialog {

    public interface SwapSelectListener {
        void onSwapChosen(TokenSwapDexInfo swapDexInfo);
    }

    /**
     * Bound from pop_swaplist in initView. maxHeightView is only looked up here.
     */
    RecyclerView swapList;
    MaxHeightView maxHeightView;
    private AppCompatTextView headerView;

    /**
     * Shown in place of the list when showDexList receives a null or empty list.
     */
    private AppCompatTextView emptyView;

    private ChooseSwapAdapter adapter;

    /**
     * While this is null, tapping a row neither reports nor closes the sheet.
     */
    private SwapSelectListener listener;

    public ChooseSwapBottomDialog(@NonNull Context context) {
        this(context, R.style.BottomSheetEdit);
    }

    public ChooseSwapBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_swaplist, null);

        swapList = view.findViewById(R.id.wallmenu_rlv);
        maxHeightView = view.findViewById(R.id.wallmenu_maxhv);
        headerView = view.findViewById(R.id.choose_wallet_header_tv);
        emptyView = view.findViewById(R.id.no_swap_title_tv);

        // Default header until showDexList sets one by type.
        headerView.setText(R.string.swft_change);

        // The adapter starts with no data, so the list is blank until showDexList provides rows.
        adapter = new ChooseSwapAdapter(R.layout.item_swap, null);
        swapList.setLayoutManager(new LinearLayoutManager(getContext()));
        swapList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's adapter parameter is ignored in favour of the field, so the item
                // always comes from ChooseSwapAdapter.
                onSwapSelected(ChooseSwapBottomDialog.this.adapter.getItem(position));
            }
        });

        setContentView(view);
    }

    /**
     * The sheet is dismissed only after the listener has been called. With no listener it stays
     * open.
     */
    private void onSwapSelected(TokenSwapDexInfo swapDexInfo) {
        if (listener != null) {
            listener.onSwapChosen(swapDexInfo);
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
     * A type of 0 selects the swap strings and any other value selects the bridge strings. For
     * example, showDexList(emptyList, 1) sets the header to cross_bridge, hides the list and shows
     * no_bridge_at_the_moment.
     */
    public void showDexList(List<TokenSwapDexInfo> list, int type) {

        if (type == 0) {
            headerView.setText(R.string.swft_change);
        } else {
            headerView.setText(R.string.cross_bridge);
        }

        // The empty branch does not clear the adapter, so earlier rows remain behind the hidden
        // list until a non-empty call replaces them.
        if (list == null || list.isEmpty()) {
            swapList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            if (type == 0) {
                emptyView.setText(R.string.no_swap_protocol_yet);
            } else {
                emptyView.setText(R.string.no_bridge_at_the_moment);
            }
        } else {
            adapter.setNewData(list);
            swapList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    public void setListener(SwapSelectListener listener) {
        this.listener = listener;
    }
}
