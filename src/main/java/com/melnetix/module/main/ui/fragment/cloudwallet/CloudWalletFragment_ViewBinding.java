/*
 * Wires CloudWalletFragment's bound fields and its one click handler to views found in an inflated
 * layout, and undoes that in unbind. The constructor looks up each id in source, casts typed
 * fields, and keeps the six clickable views so unbind can remove their listeners. Every click goes
 * to OnViewClick, which tells the views apart by id. unbind may run only once; afterwards every
 * bound field on the fragment is null.
 */
package com.melnetix.module.main.ui.fragment.cloudwallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.wallet.core.main.R;

public class CloudWalletFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CloudWalletFragment target;

    private View toolbarAddView;

    private View chargeView;

    private View withdrawView;

    private View transactionView;

    private View vposView;

    private View invisibleView;

    @UiThread
    public CloudWalletFragment_ViewBinding(final CloudWalletFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, naming the field and method in its
        // message, so the layout must contain every bound id. This view serves both as mMenuIv and
        // as a click source.
        view = Utils.findRequiredView(source, R.id.wallet_toolbar_add_iv, "field 'mMenuIv' and method 'OnViewClick'");
        target.mMenuIv = Utils.castView(view, R.id.wallet_toolbar_add_iv, "field 'mMenuIv'", AppCompatImageView.class);
        toolbarAddView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to OnViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        // These views are only assigned to fields and get no listener.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cloud_wallet_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLl = Utils.findRequiredViewAsType(source, R.id.cloud_wallet_srl, "field 'mRefreshLl'", SmartRefreshLayout.class);
        target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.wallet_total_tv, "field 'mTotalTv'", AppCompatTextView.class);
        target.mAssetsTitleTv = Utils.findRequiredViewAsType(source, R.id.wallet_total_unit_tv, "field 'mAssetsTitleTv'", AppCompatTextView.class);
        target.mInvisiableIv = Utils.findRequiredViewAsType(source, R.id.wallet_total_eye_iv, "field 'mInvisiableIv'", AppCompatImageView.class);

        // The clickable rows have no field on the fragment; they are kept here only so unbind can
        // detach their listeners.
        view = Utils.findRequiredView(source, R.id.wallet_menu_charge_ll, "method 'OnViewClick'");
        chargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.wallet_menu_withdraw_ll, "method 'OnViewClick'");
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.wallet_menu_transaction_ll, "method 'OnViewClick'");
        transactionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.wallet_total_invisiable_ll, "method 'OnViewClick'");
        invisibleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.wallet_menu_vpos_ll, "method 'OnViewClick'");
        vposView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudWalletFragment target = this.target;
        // Guards against a second unbind, which would otherwise hit the nulled click-view fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeat call fails at the guard.
        this.target = null;

        target.mMenuIv = null;
        target.mRecyclerView = null;
        target.mRefreshLl = null;
        target.mTotalTv = null;
        target.mAssetsTitleTv = null;
        target.mInvisiableIv = null;

        // Each anonymous listener captures the fragment, so removing them drops the views'
        // references to it.
        toolbarAddView.setOnClickListener(null);
        toolbarAddView = null;
        chargeView.setOnClickListener(null);
        chargeView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        transactionView.setOnClickListener(null);
        transactionView = null;
        invisibleView.setOnClickListener(null);
        invisibleView = null;
        vposView.setOnClickListener(null);
        vposView = null;
    }
}
