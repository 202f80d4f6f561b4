/*
 * Lists Solana token accounts under a header text, with the amounts' unit supplied separately.
 * When an account is tapped, the popup reports it and its position to a listener and then closes.
 * Show and exit are 300 ms fades. setAccounts and setHeaderText use the adapter and header view
 * built in onCreatePopupView, so they must be called after it.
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
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.widgets.pop.basepopup.BasePopupWindow;
import com.melnetix.module.main.ui.adpter.SolanaSelectAccountAdapter;

import java.util.List;

import app.kit.core.main.R;

public class SolanaChooseAccountPop extends BasePopupWindow {

    private FrameLayout containerFl;
    private SolanaSelectAccountAdapter adapter;
    private AppCompatTextView headerTv;
    private RecyclerView recyclerView;
    private AccountChooseListener listener;

    public SolanaChooseAccountPop(Context context) {
        super(context);
    }

    @Override
    protected Animation initShowAnimation() {
        // Fades the container in over 300 ms; initExitAnimation fades it out over the same time.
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

        // The adapter starts empty; setAccounts supplies the rows and the unit text.
        adapter = new SolanaSelectAccountAdapter(R.layout.item_choose_solana_account, null);
        // The header is a separate view attached to the adapter, and its text is later set through
        // headerTv.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_choosewallet_header, null, false);
        headerTv = (AppCompatTextView) headerView.findViewById(R.id.choose_wallet_header_tv);
        adapter.setHeaderView(headerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is forwarded unchanged from the click callback.
                notifyAccountChosen(position, SolanaChooseAccountPop.this.adapter.getItem(position));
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
    private void notifyAccountChosen(int position, SolanaTokenAccounts.TokenAccounts account) {
        if(listener != null) {
            listener.onAccountChosen(position, account);
            dismiss();
        }
    }

    /**
     * Replaces the account list and hands the unit to the adapter in the same call.
     */
    public void setAccounts(List<SolanaTokenAccounts.TokenAccounts> accounts, String unit) {
       adapter.setNewData(accounts);
       adapter.setUnit(unit);
    }

    public void setHeaderText(String header) {
        headerTv.setText(header);
    }

    public void setListener(AccountChooseListener listener) {
        this.listener = listener;
    }

    public interface AccountChooseListener {
        void onAccountChosen(int position, SolanaTokenAccounts.TokenAccounts account);
    }

}
