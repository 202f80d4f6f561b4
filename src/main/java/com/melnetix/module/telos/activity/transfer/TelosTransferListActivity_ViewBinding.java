/*
 * Binds the views of TelosTransferListActivity's layout to its fields with ButterKnife and sends
 * clicks on five of them to onViewClicked. The constructor finds each view under the given root,
 * casts it to its field type, and keeps the clickable ones in private fields. unbind nulls the
 * activity's fields and then clears those listeners. The five click IDs bound here are the same
 * ones listed in the activity's OnClick annotation, so each click reaches one branch there.
 */
package com.melnetix.module.telos.activity.transfer;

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

import app.wallet.modules.telos.R;

public class TelosTransferListActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value means the bindings are already gone.
     */
    private TelosTransferListActivity target;

    @UiThread
    public TelosTransferListActivity_ViewBinding(TelosTransferListActivity target) {
        // Searches the whole window from its decor view, so the layout must contain every ID
        // below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TelosTransferListActivity_ViewBinding(final TelosTransferListActivity target, View source) {
        this.target = target;

        View view;
        // Finding and casting are separate steps so the raw View can take a click listener and be
        // kept for unbind. A missing ID throws with the quoted field and method names.
        view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
        target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
        closeView = view;
        // Debounced so several quick taps on the close image do not call finish more than once
        // through onViewClicked.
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
        // The list has no click binding here. Taps on its rows are handled by the adapter's item
        // listener set in the activity.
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
        searchTokenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A plain text view; the activity only sets its text.
        target.mTransferAddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_address_tv, "field 'mTransferAddressTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TelosTransferListActivity target = this.target;
        // A second unbind throws instead of clearing fields and listeners that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClick2dismissIv = null;
        target.mTranferContactLl = null;
        target.mTranferWalletLl = null;
        target.mTranferRlv = null;
        target.mTranferQrLl = null;
        target.mTranferTitleTv = null;
        target.mSearchtokenLl = null;
        target.mTransferAddressTv = null;

        // The listeners hold the activity, so removing them lets it be released even if the views
        // outlive it.
        closeView.setOnClickListener(null);
        closeView = null;
        contactView.setOnClickListener(null);
        contactView = null;
        walletView.setOnClickListener(null);
        walletView = null;
        qrView.setOnClickListener(null);
        qrView = null;
        searchTokenView.setOnClickListener(null);
        searchTokenView = null;
    }

    /**
     * Reference kept only so unbind can detach the close image's listener.
     */
    private View closeView;

    private View contactView;

    private View walletView;

    private View qrView;

    private View searchTokenView;
}
