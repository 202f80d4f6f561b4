/*
 * Binds the transfer-list screen's views to EvmTransferListActivity fields, looking each one up by
 * id under a root view and casting it to the field's type. Five views (dismiss icon, contact row,
 * wallet row, QR row, search bar) each get a debounced listener that calls the activity's
 * onViewClicked. Their plain View references are kept so unbind can null every field and remove
 * those listeners. unbind may run only once.
 */
package com.melnetix.module.evm.ui.activity.transfer;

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

import app.wallet.core.res.R;

public class EvmTransferListActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value is how a second unbind is detected.
     */
    private EvmTransferListActivity target;

    /**
     * Untyped copies of the five clickable views, still available to unbind after the activity's
     * typed fields have been cleared.
     */
    private View viewClick2dismissIv;
    private View viewTranferContactLl;
    private View viewTranferQrLl;
    private View viewTranferWalletLl;
    private View viewSearchtokenLl;

    @UiThread
    public EvmTransferListActivity_ViewBinding(final EvmTransferListActivity target) {
        // The decor view serves as the root, so the activity's layout must be in place before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvmTransferListActivity_ViewBinding(final EvmTransferListActivity target, View source) {
        this.target = target;
        // A missing id or a view of a different class throws an IllegalStateException that names
        // the quoted field, so the layout must keep these ids and types.
        View dismissView = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
        target.mClick2dismissIv = Utils.castView(dismissView, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
        viewClick2dismissIv = dismissView;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap on dismiss
        // cannot call finish twice.
        dismissView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View contactView = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
        target.mTranferContactLl = Utils.castView(contactView, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
        viewTranferContactLl = contactView;
        contactView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View walletView = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
        target.mTranferWalletLl = Utils.castView(walletView, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
        viewTranferWalletLl = walletView;
        walletView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The list view gets no click listener here; its rows are handled by the adapter's item
        // listener set in initViews.
        target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);

        View qrView = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
        target.mTranferQrLl = Utils.castView(qrView, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
        viewTranferQrLl = qrView;
        qrView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The title is only looked up here; initViews hides or shows it depending on whether
        // recent transfers exist.
        target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);

        View searchView = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
        target.mSearchtokenLl = Utils.castView(searchView, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
        viewSearchtokenLl = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EvmTransferListActivity target = this.target;
        // A repeated unbind throws instead of calling setOnClickListener on view fields that are
        // already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Marks the binding as cleared before any fields are reset; the local copy is used for
            // the rest.
            this.target = null;
            target.mClick2dismissIv = null;
            target.mTranferContactLl = null;
            target.mTranferWalletLl = null;
            target.mTranferRlv = null;
            target.mTranferQrLl = null;
            target.mTranferTitleTv = null;
            target.mSearchtokenLl = null;
            // Each listener is an anonymous class holding the activity, so each one is removed
            // before its view field is nulled to release that hold.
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
}
