/*
 * Lists wallets, with the adapter given the current address, plus a footer row, and reports the
 * chosen entry to a listener before closing. ButterKnife binds the recycler and its height-limited
 * container in onCreatePopupView. A list row reports its wallet bean and the footer reports null,
 * so listeners must handle null. The container is padded by the status bar height when the
 * animated view is requested.
 */
package com.melnetix.module.main.ui.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.utils.StatusBarUtils;
import com.melnetix.module.common.widgets.pop.basepopup.BasePopupWindow;
import com.melnetix.module.common.widgets.view.MaxHeightView;
import com.melnetix.module.main.ui.adpter.WalletMenuAdapter;

import java.util.List;

import app.kit.core.main.R;

/**
 * {钱包管理}
 */

public class WalletMenuPop extends BasePopupWindow {

    private WalletMenuAdapter adapter;
    private WalletMenuPop.WalletChooseListener listener;
    /**
     * Both fields are assigned by ButterKnife.bind in onCreatePopupView through
     * WalletMenuPop_ViewBinding.
     */
    @BindView(R.id.wallmenu_rlv)
    RecyclerView mWallmenuRlv;
    @BindView(R.id.wallmenu_maxhv)
    MaxHeightView mWallmenuMaxhv;


    public WalletMenuPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_walletmenu, null);
        ButterKnife.bind(this, view);

        adapter = new WalletMenuAdapter(R.layout.item_walletmenu, null);
        // Although it is named headerView, it is inflated from the footer layout and added as a
        // footer, and its click reports a null wallet.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_walletmenu_footer, null, false);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyWalletChosen((EthWalletInfoBean) null);
            }
        });
        adapter.addFooterView(headerView);
        mWallmenuRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        mWallmenuRlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                notifyWalletChosen(WalletMenuPop.this.adapter.getItem(position));
            }
        });
        return view;
    }

    @Override
    public View initAnimaView() {
        // Pads the top by the status bar height so the list starts below it; setPadding replaces
        // the padding, so repeated calls do not add up.
        mWallmenuMaxhv.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        return mWallmenuMaxhv;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView() ;
    }

    /**
     * With no listener the choice is dropped and the popup stays open; otherwise the listener runs
     * before dismiss().
     */
    private void notifyWalletChosen(EthWalletInfoBean walletInfoBean) {
        if (listener != null) {
            listener.onWalletChosen(walletInfoBean);
            dismiss();
        }
    }

    /**
     * The address is set before the data, so the rows drawn from the new list already see it.
     */
    public void setWallets(List<EthWalletInfoBean> wallets,String walletAdrress) {
        adapter.setAddress(walletAdrress);
        adapter.setNewData(wallets);
    }

    public void setListener(WalletMenuPop.WalletChooseListener listener) {
        this.listener = listener;
    }

    public interface WalletChooseListener {
        void onWalletChosen(EthWalletInfoBean wallet);
    }
}
