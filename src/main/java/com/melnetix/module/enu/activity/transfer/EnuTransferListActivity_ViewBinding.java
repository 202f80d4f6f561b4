/*
 * Connects EnuTransferListActivity's eight view fields to its layout and sends clicks on five of
 * them to onViewClicked. All lookups run once in the constructor against a root view. Clickable
 * views are also held privately so unbind can strip their listeners after it nulls every target
 * field. The recycler view, the title and the address text are bound without listeners.
 */
package com.melnetix.module.enu.activity.transfer;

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

public class EnuTransferListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which treats a null target as already cleared and throws.
     */
    private EnuTransferListActivity target;

    /**
     * One reference per clickable id, used only by unbind to remove that view's listener.
     */
    private View viewClick2dismissIv;
    private View viewTranferContactLl;
    private View viewTranferWalletLl;
    private View viewTranferQrLl;
    private View viewSearchtokenLl;

    @UiThread
    public EnuTransferListActivity_ViewBinding(EnuTransferListActivity target) {
        // Binds against the whole window decor, so ids in both the content and the decor are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnuTransferListActivity_ViewBinding(final EnuTransferListActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is first looked up as a plain View, then castView checks its
        // concrete class before storing it in the field. A missing id or a wrong class throws
        // IllegalStateException naming the field.
        view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
        target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
        viewClick2dismissIv = view;
        // The listener forwards the clicked view, and onViewClicked picks the action from its id.
        // The debouncing base class drops a repeat click while one is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
        target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
        viewTranferContactLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
        target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
        viewTranferWalletLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The recycler and text views need no listener, so they take a single typed lookup.
        target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
        target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
        viewTranferQrLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
        target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
        viewSearchtokenLl = view;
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
        // The target is taken into a local and cleared first, so the check above catches any later
        // unbind call.
        EnuTransferListActivity target = this.target;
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

        // Removing each listener breaks the link from the view back to the activity that the
        // anonymous listener captured.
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
