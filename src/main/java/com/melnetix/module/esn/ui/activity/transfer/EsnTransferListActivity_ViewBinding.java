/*
 * ButterKnife binding for EsnTransferListActivity that looks up the dismiss, contact, wallet, QR
 * and search views plus the list and its title. It writes them into the activity's fields and
 * routes clicks on the five clickable views to onViewClicked. unbind clears those fields and
 * listeners, and it can be called once per binding.
 */
package com.melnetix.module.esn.ui.activity.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.core.res.R;

public class EsnTransferListActivity_ViewBinding implements Unbinder {

    private EsnTransferListActivity activity;

    /**
     * Handles to the five clickable views, kept only so unbind can detach their listeners.
     */
    private View dismissView;
    private View contactView;
    private View walletView;
    private View qrView;
    private View searchView;

    /**
     * Searches the activity's whole window, via its decor view, for every id.
     */
    @UiThread
    public EsnTransferListActivity_ViewBinding(EsnTransferListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Runs the lookups in declaration order; a failure part way through leaves the earlier fields
     * already set on the activity.
     */
    @UiThread
    public EsnTransferListActivity_ViewBinding(final EsnTransferListActivity activity, View source) {
        this.activity = activity;
        View view;
        // findRequiredView throws if the id is missing, and castView throws if the view is not the
        // field's class; the quoted string names the field in that error.
        view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
        activity.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
        dismissView = view;
        // Debounced listener: clicks arriving before its posted reset are ignored, so a double tap
        // reaches onViewClicked once, where the view id picks the action.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            activity.onViewClicked(clickedView);
          }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
        activity.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
        contactView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            activity.onViewClicked(clickedView);
          }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
        activity.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
        walletView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            activity.onViewClicked(clickedView);
          }
        });
        // The list and its title have no click handler, so no view handle is kept for them.
        activity.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
        activity.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
        qrView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            activity.onViewClicked(clickedView);
          }
        });
        activity.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
        // The search row is bound as RelativeLayout, unlike the LinearLayout entry rows above.
        view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
        activity.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
        searchView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            activity.onViewClicked(clickedView);
          }
        });
    }

    /**
     * Releases the views held by the activity; calling it a second time throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        EsnTransferListActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so it marks the binding as released.
        activity = null;

        target.mClick2dismissIv = null;
        target.mTranferContactLl = null;
        target.mTranferWalletLl = null;
        target.mTranferRlv = null;
        target.mTranferQrLl = null;
        target.mTranferTitleTv = null;
        target.mSearchtokenLl = null;

        // Removing the listeners drops the anonymous classes that capture the activity.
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
