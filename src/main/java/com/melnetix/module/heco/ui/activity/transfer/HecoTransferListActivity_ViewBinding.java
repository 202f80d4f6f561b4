/*
 * Connects the views of the transfer list layout to HecoTransferListActivity fields through
 * ButterKnife's Utils lookups. It gives the dismiss icon, contact row, wallet row, QR row and
 * search bar debouncing listeners that all call the activity's onViewClicked. The recycler view
 * and title are bound without listeners. unbind nulls every field and detaches the five listeners,
 * and a second call throws.
 */
package com.melnetix.module.heco.ui.activity.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.elsazo.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HecoTransferListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the bindings as cleared.
     */
    private HecoTransferListActivity target;

    /**
     * Keeps the five clickable views apart from the activity's fields, so their listeners can
     * still be removed after those fields are nulled.
     */
    private View viewClick2dismissIv;
    private View viewTranferContactLl;
    private View viewTranferWalletLl;
    private View viewTranferQrLl;
    private View viewSearchtokenLl;

    @UiThread
    public HecoTransferListActivity_ViewBinding(HecoTransferListActivity target) {
        // Uses the decor view as the search root, so the content layout must be set first or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HecoTransferListActivity_ViewBinding(final HecoTransferListActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found as a plain View, cast into its field and kept here. One
        // lookup therefore serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
        target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
        viewClick2dismissIv = view;
        // The debouncing listener ignores repeat taps while one is being handled, so a double tap
        // does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
        target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
        viewTranferContactLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
        target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
        viewTranferWalletLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The recycler view and title carry no listener, so they are bound by type in one step.
        target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
        target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
        viewTranferQrLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
        target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
        viewSearchtokenLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HecoTransferListActivity target = this.target;
        // A second unbind throws IllegalStateException, because target is cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClick2dismissIv = null;
        target.mTranferContactLl = null;
        target.mTranferWalletLl = null;
        target.mTranferRlv = null;
        target.mTranferQrLl = null;
        target.mTranferTitleTv = null;
        target.mSearchtokenLl = null;

        // The listeners capture the activity, so they are removed before the saved view references
        // are dropped.
        viewClick2dismissIv.setOnClickListener(null);
        viewClick2dismissIv = null;
        viewTranferContactLl.setOnClickListener(null);
        viewTranferContactLl = null;
        viewTranferWalletLl.setOnClickListener(null);
        viewTranferWalletLl = null;
        viewTranferQrLl.setOnClickListener(null);
        viewTranferQrLl = null;
        viewSearchtokenLl.setOnClickListener(null);
        viewSearchtokenLl = null;
    }
}
