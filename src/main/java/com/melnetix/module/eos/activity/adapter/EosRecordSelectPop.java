/*
 * Popup that lists SelectItem choices under a fixed filter header and reports the tapped one to a
 * listener, then closes. onCreatePopupView builds the list, its adapter and the click handling.
 * Because the adapter exists only after that method has run, setItems depends on the popup view
 * having been created. The popup fades in and out on the filter layout.
 */
package com.melnetix.module.eos.activity.adapter;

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

import java.util.ArrayList;

import app.wallet.core.eos.R;

public class EosRecordSelectPop extends BasePopupWindow {

    /**
     * This field and the two below are assigned in onCreatePopupView and stay null before it runs.
     */
    private RecyclerView recyclerView;
    private FrameLayout  filterLayout;
    private SelectItemAdapter adapter;

    /**
     * Optional. With no listener set, taps are ignored and the popup stays open.
     */
    private ItemChooseListener listener;

    public EosRecordSelectPop(Context context) {
        super(context);
    }

    //初始化pop内容视图
    @Override
    public View onCreatePopupView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_list, null);
        recyclerView = view.findViewById(R.id.wallmenu_rlv);
        filterLayout = view.findViewById(R.id.wallmenu_fl);

        // Starts with no data; items arrive later through setItems.
        adapter = new SelectItemAdapter(R.layout.item_choosewallet, null);
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_choosewallet_header, null, false);

        AppCompatTextView headerviewTv = headerView.findViewById(R.id.choose_wallet_header_tv);
        headerviewTv.setText(R.string.mds_exchange_trade_record_filter);
        adapter.setHeaderView(headerView);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter
                .OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped item in this popup's own adapter field, using the position
                // the click reports.
                notifyItemChosen(position, EosRecordSelectPop.this.adapter
                        .getItem(position));
            }
        });
        return view;
    }

    @Override
    public View initAnimaView() {
        // The filter layout is the view that the show and exit animations act on.
        return filterLayout;
    }

    @Override
    public View getClickToDismissView() {
        // Returns the whole popup view as the view that dismisses the popup when tapped.
        return getPopupWindowView();
    }

    @Override
    protected Animation initShowAnimation() {
        // Fades from alpha 0 to 1 on show, and the exit animation runs the reverse with the same
        // 300 value.
        return createAlphaAnimation(0.0F, 1.0F, 300);
    }

    @Override
    protected Animation initExitAnimation() {
        return createAlphaAnimation(1.0F, 0.0F, 300);
    }

    /**
     * 通知回调选中item
     *
     * @param position 位置
     * @param item     item
     */
    private void notifyItemChosen(int position, SelectItem item) {
        // Closing happens only inside this check, so with no listener a tap neither reports nor
        // dismisses.
        if (listener != null) {
            listener.chooseItem(position, item);
            dismiss();
        }
    }

    public void setItems(ArrayList<SelectItem> items) {
        // Replaces the whole list. adapter is null until onCreatePopupView has run, so the popup
        // view must exist first.
        adapter.setNewData(items);
    }

    /**
     * 设置监听
     */
    public void setOnChooseListener(ItemChooseListener listener) {
        this.listener = listener;
    }

    /**
     * 回调
     */
    public interface ItemChooseListener {
        void chooseItem(int position, SelectItem item);
    }


}
