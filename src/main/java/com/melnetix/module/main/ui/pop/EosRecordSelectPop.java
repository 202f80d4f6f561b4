/*
 * Lists SelectItem entries under a header text, reports the tapped item and its position to a
 * listener, and then closes. Show and exit are 300 ms fades of the container. setItems and
 * setHeaderText use the adapter and header view made in onCreatePopupView, so they must be called
 * after it.
 */
package com.melnetix.module.main.ui.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.SelectItem;
import com.melnetix.module.common.widgets.pop.basepopup.BasePopupWindow;
import com.melnetix.module.main.ui.adpter.SelectItemAdapter;

import java.util.ArrayList;

import app.kit.core.main.R;

public class EosRecordSelectPop extends BasePopupWindow {

    private FrameLayout containerFl;
    private SelectItemAdapter adapter;
    private AppCompatTextView headerTv;
    private RecyclerView recyclerView;
    private ItemChooseListener listener;

    public EosRecordSelectPop(Context context) {
        super(context);
    }

    @Override
    protected Animation initShowAnimation() {
        // Fades from fully transparent to opaque over 300 ms; the exit animation reverses this.
        return createAlphaAnimation(0.0f, 1.0f, 300);
    }


    @Override
    protected Animation initExitAnimation() {
        return createAlphaAnimation(1.0f, 0.0f, 300);
    }

    @Override
    public View onCreatePopupView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_list, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.wallmenu_rlv);
        containerFl =  (FrameLayout) view.findViewById(R.id.wallmenu_fl);

        adapter = new SelectItemAdapter(R.layout.item_choosewallet, null);
        // The header is a separate view attached to the adapter, so its text is changed through
        // headerTv rather than through the item data.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_choosewallet_header, null, false);
        headerTv = (AppCompatTextView) headerView.findViewById(R.id.choose_wallet_header_tv);
        adapter.setHeaderView(headerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem is called on the popup's own adapter field, not on the callback
                // parameter that shares its name.
                notifyItemChosen(position, EosRecordSelectPop.this.adapter.getItem(position));
            }
        });
        return view;
    }

    @Override
    public View initAnimaView() {
        return containerFl;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView() ;
    }

    /**
     * With no listener the choice is dropped and the popup stays open; otherwise the listener runs
     * before dismiss().
     */
    private void notifyItemChosen(int position, SelectItem selectItem) {
        if(listener != null) {
            listener.chooseItem(position, selectItem);
            dismiss();
        }
    }

    /**
     * Replaces the whole list with selectItems.
     */
    public void setItems(ArrayList<SelectItem> selectItems) {
       adapter.setNewData(selectItems);
    }

    public void setHeaderText(String header) {
        headerTv.setText(header);
    }

    public void setListener(ItemChooseListener listener) {
        this.listener = listener;
    }

    public interface ItemChooseListener {
        void chooseItem(int position, SelectItem item);
    }

}
