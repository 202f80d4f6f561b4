/*
 * Shows a three-column grid of dapps under a category title and reports the tapped dapp to a
 * listener. setDappList writes to the title and adapter created in onCreatePopupView, so it works
 * only after the popup view exists. A tap calls the listener at once and closes the popup 300 ms
 * later. With no listener set, taps do nothing and the popup stays open.
 */
package com.melnetix.module.main.ui.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.dapp.GetList;
import com.melnetix.module.common.widgets.pop.basepopup.BasePopupWindow;
import com.melnetix.module.main.ui.adpter.DappUsePopAdapter;

import java.util.List;

import app.kit.core.main.R;

public class DappUsePop extends BasePopupWindow {

    private FrameLayout containerFl;
    private DappUsePopAdapter adapter;
    private RecyclerView recyclerView;
    private AppCompatTextView titleTv;
    private AppCompatImageView backgroundIv;
    /**
     * Receives the chosen dapp; while it is null, item taps are ignored.
     */
    private DappUsePop.DappSelectListener listener;

    public DappUsePop(Context context) {
        super(context);
    }


    public DappSelectListener getListener() {
        return listener;
    }

    @Override
    public View onCreatePopupView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rlv_dapp, null);
        titleTv = (AppCompatTextView) view.findViewById(R.id.rlv_dapp_title);
        containerFl =  (FrameLayout) view.findViewById(R.id.rlv_dapp_fl);
        recyclerView = (RecyclerView) view.findViewById(R.id.rlv_dapp_rlv);
        backgroundIv = (AppCompatImageView) view.findViewById(R.id.rlv_dapp_bg);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter starts with no data until setDappList supplies it.
        adapter = new DappUsePopAdapter(R.layout.item_rlv_dapp_use, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the data list directly, with no header offset.
                GetList.DappsBean bean = (GetList.DappsBean) adapter.getData().get(position);
                if (listener != null) {
                    listener.onDappSelected(bean);
                    // Dismissal is posted 300 ms later through titleTv, so it happens after the
                    // listener has returned.
                    titleTv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DappUsePop.this.dismiss();
                        }
                    }, 300);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // Touches outside the popup and the back key both close it.
        setDismissWhenTouchOutside(true);
        setBackPressEnable(true);
        return view;
    }

    @Override
    public View initAnimaView() {
        // The grid, not the whole layout, is returned as the view to animate.
        return recyclerView;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView() ;
    }

    @Override
    protected Animation initExitAnimation() {
        // No exit animation is supplied.
        return null;
    }

    /**
     * Replaces both the grid contents and the title; category is shown exactly as given.
     */
    public void setDappList(List<GetList.DappsBean> dappList, String category) {
        titleTv.setText(category);
        adapter.setNewData(dappList);
    }

    public void setListener(DappSelectListener listener) {
        this.listener = listener;
    }

    public interface DappSelectListener {
        void onDappSelected(GetList.DappsBean dappBean);
    }
}
