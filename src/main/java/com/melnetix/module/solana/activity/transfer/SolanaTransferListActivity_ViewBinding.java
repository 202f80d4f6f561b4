/*
 * Butter Knife view binding for the recipient list screen. It finds each of seven views under a
 * source view and casts it into the activity's matching field. Five of them get debounced click
 * listeners that all call the activity's single onViewClicked, which tells them apart by id, while
 * the recycler view and title label are bound without listeners. unbind clears every field and
 * removes the five listeners, and a second call throws.
 */
package com.melnetix.module.solana.activity.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.wallet.core.resources.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 收款人列表页.
 * <p>
 */
public class SolanaTransferListActivity_ViewBinding implements Unbinder {

    /**
     * Non-null until unbind; its null state is what makes a repeat unbind fail.
     */
    private SolanaTransferListActivity target;

    /**
     * Raw views that received listeners, kept so unbind can detach them after the typed fields are
     * cleared.
     */
    private View dismissView;
    private View contactView;
    private View walletView;
    private View qrView;
    private View searchView;

    @UiThread
    public SolanaTransferListActivity_ViewBinding(SolanaTransferListActivity target) {
        // Binds against the decor view, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SolanaTransferListActivity_ViewBinding(final SolanaTransferListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description names both the field
        // and the method in that error.
        view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
        target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
        dismissView = view;
        // The debouncing listener drops a click arriving before the previous one is released on
        // the main thread, so a double tap on dismiss calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
        target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
        target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
        walletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list gets no listener here because its row clicks go through the adapter the
        // activity installs.
        target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
        target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
        qrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
        target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SolanaTransferListActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first means any later unbind call stops at the guard above.
        this.target = null;

        target.mClick2dismissIv = null;
        target.mTranferContactLl = null;
        target.mTranferWalletLl = null;
        target.mTranferRlv = null;
        target.mTranferQrLl = null;
        target.mTranferTitleTv = null;
        target.mSearchtokenLl = null;

        // All five saved views are non-null here because the constructor assigns each one
        // unconditionally.
        dismissView.setOnClickListener(null);
        dismissView = null;
        contactView.setOnClickListener(null);
        contactView = null;
        walletView.setOnClickListener(null);
        walletView = null;
        qrView.setOnClickListener(null);
        qrView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
