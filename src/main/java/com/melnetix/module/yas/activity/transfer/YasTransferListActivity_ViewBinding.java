/*
 * Connects the transfer list screen's views to its fields by resource id and sends clicks on five
 * of them to onViewClicked through debounced listeners. The recycler view and the two text views
 * are bound without listeners. The five clickable views are also kept in private fields, because
 * unbind must reach them to remove the listeners after the activity's fields are nulled. After
 * unbind the target is null, and a further unbind throws.
 */
package com.melnetix.module.yas.activity.transfer;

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

public class YasTransferListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; setting it to null is what makes a second unbind
     * fail.
     */
    private YasTransferListActivity target;

    @UiThread
    public YasTransferListActivity_ViewBinding(YasTransferListActivity yasTransferListActivity) {
        // Uses the decor view as the search root, so setContentView must already have run; a
        // missing id throws from the required lookups.
        this(yasTransferListActivity, yasTransferListActivity.getWindow().getDecorView());
    }

    @UiThread
    public YasTransferListActivity_ViewBinding(final YasTransferListActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found once as a View, cast into the typed activity field, saved
        // for unbind, then given a listener.
        view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
        target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
        clickDismissView = view;
        // The anonymous listener captures the activity, which is why unbind detaches it.
        // Debouncing normally keeps a quick double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
        target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
        contactLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
        target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
        walletLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener; item clicks are handled by the adapter that the activity
        // installs in initViews.
        target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
        target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
        qrLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener; initViews sets this view's visibility and the address text
        // view's text.
        target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
        target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
        searchTokenLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTransferAddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_address_tv, "field 'mTransferAddressTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable after the field is cleared.
        YasTransferListActivity target = this.target;
        // A second unbind throws here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its eight bound views.
        target.mClick2dismissIv = null;
        target.mTranferContactLl = null;
        target.mTranferWalletLl = null;
        target.mTranferRlv = null;
        target.mTranferQrLl = null;
        target.mTranferTitleTv = null;
        target.mSearchtokenLl = null;
        target.mTransferAddressTv = null;

        // Each listener is detached before its stored view is dropped, since nulling the field
        // first would lose the only handle to that view.
        clickDismissView.setOnClickListener(null);
        clickDismissView = null;
        contactLlView.setOnClickListener(null);
        contactLlView = null;
        walletLlView.setOnClickListener(null);
        walletLlView = null;
        qrLlView.setOnClickListener(null);
        qrLlView = null;
        searchTokenLlView.setOnClickListener(null);
        searchTokenLlView = null;
    }

    /**
     * Stored only so unbind can remove the click listeners; the constructor sets them and unbind
     * nulls them.
     */
    private View clickDismissView;
    private View contactLlView;
    private View walletLlView;
    private View qrLlView;
    private View searchTokenLlView;
}
