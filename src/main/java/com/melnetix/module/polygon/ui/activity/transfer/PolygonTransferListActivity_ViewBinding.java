/*
 * Binds seven views of the transfer list screen to the activity's fields by id, and routes clicks
 * on five of them, every one except the list and the title, to onViewClicked. Each clickable view
 * is also stored here so unbind can remove its listener, and unbind clears every field and may run
 * only once.
 */
package com.melnetix.module.polygon.ui.activity.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.core.polygon.R;

public class PolygonTransferListActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks this binding as already cleared.
     */
    private PolygonTransferListActivity target;

    /**
     * These five fields keep the clickable views in untyped form for listener removal and are read
     * nowhere else in this class.
     */
    private View click2dismissIvView;
    private View tranferContactLlView;
    private View tranferWalletLlView;
    private View tranferQrLlView;
    private View searchtokenLlView;

    @UiThread
    public PolygonTransferListActivity_ViewBinding(PolygonTransferListActivity target) {
        // Searches from the decor view, so every bound id must be in the window's hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PolygonTransferListActivity_ViewBinding(final PolygonTransferListActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found untyped first, then cast; both steps throw with the field
        // name in the message when the id is missing or the type differs.
        view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
        target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
        click2dismissIvView = view;
        // Debouncing suppresses repeat taps, which matters here because the handlers start
        // navigation or a permission request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
        target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
        tranferContactLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
        target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
        tranferWalletLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The list and the title have no click handler, so each is bound in a single typed lookup.
        target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
        target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
        tranferQrLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
        target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
        searchtokenLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PolygonTransferListActivity target = this.target;
        // Throws on a second call, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's view fields are cleared; its presenter field is left untouched.
        target.mClick2dismissIv = null;
        target.mTranferContactLl = null;
        target.mTranferWalletLl = null;
        target.mTranferRlv = null;
        target.mTranferQrLl = null;
        target.mTranferTitleTv = null;
        target.mSearchtokenLl = null;

        // The listeners capture target, so detaching them releases the activity from the views.
        click2dismissIvView.setOnClickListener(null);
        click2dismissIvView = null;
        tranferContactLlView.setOnClickListener(null);
        tranferContactLlView = null;
        tranferWalletLlView.setOnClickListener(null);
        tranferWalletLlView = null;
        tranferQrLlView.setOnClickListener(null);
        tranferQrLlView = null;
        searchtokenLlView.setOnClickListener(null);
        searchtokenLlView = null;
    }
}
