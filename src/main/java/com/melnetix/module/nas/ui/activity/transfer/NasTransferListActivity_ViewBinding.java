/*
 * Binds NasTransferListActivity's views to its fields and routes five of them to onViewClicked.
 * The constructor looks each view up under a root and keeps the five clickable ones so that unbind
 * can remove their listeners. After unbind, the activity's view fields are null, and a second
 * unbind throws.
 */
package com.melnetix.module.nas.ui.activity.transfer;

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

public class NasTransferListActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private NasTransferListActivity target;

    /**
     * Kept only for removing listeners in unbind.
     */
    private View click2dismissIvView;
    private View searchtokenLlView;
    private View tranferContactLlView;
    private View tranferWalletLlView;
    private View tranferQrLlView;

    @UiThread
    public NasTransferListActivity_ViewBinding(NasTransferListActivity target) {
        // Searches from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NasTransferListActivity_ViewBinding(final NasTransferListActivity target, View source) {
        this.target = target;

        View view;
        // Fetched untyped so the same View can be cast into mClick2dismissIv and kept in
        // click2dismissIvView. A missing id throws an exception with this description.
        view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
        target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
        click2dismissIvView = view;
        // Debounced so a quick double tap reaches onViewClicked only once; the handler tells the
        // five views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mSearchEditText'", AppCompatTextView.class);
        // The search row is typed RelativeLayout here to match the field, so a layout with another
        // view type at this id fails the cast.
        view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
        target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
        searchtokenLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
        target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
        tranferContactLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The address label is looked up but, unlike the views around it, is not wired to
        // onViewClicked.
        target.mTransferAddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_address_tv, "field 'mTransferAddressTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
        target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
        tranferWalletLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
        target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
        tranferQrLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Title and list are plain lookups; initViews later sets the title's visibility and the
        // list's adapter.
        target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
        target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target before clearing it so the fields can still be nulled. A null target
        // means unbind already ran, so the call throws.
        NasTransferListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference leaves the activity's bound fields null after unbinding.
        target.mClick2dismissIv = null;
        target.mSearchEditText = null;
        target.mSearchtokenLl = null;
        target.mTranferContactLl = null;
        target.mTransferAddressTv = null;
        target.mTranferWalletLl = null;
        target.mTranferQrLl = null;
        target.mTranferTitleTv = null;
        target.mTranferRlv = null;

        // Each stored view loses its listener before being released, because the listener captures
        // the activity.
        click2dismissIvView.setOnClickListener(null);
        click2dismissIvView = null;
        searchtokenLlView.setOnClickListener(null);
        searchtokenLlView = null;
        tranferContactLlView.setOnClickListener(null);
        tranferContactLlView = null;
        tranferWalletLlView.setOnClickListener(null);
        tranferWalletLlView = null;
        tranferQrLlView.setOnClickListener(null);
        tranferQrLlView = null;
    }
}
