/*
 * ButterKnife binding for OntTransferListActivity. It finds the activity's views by id, stores
 * them in its fields and routes clicks on five of them to onViewClicked. Each clickable view is
 * also kept in a field of its own so that unbind can remove its listener. Binding is marked for
 * the UI thread. unbind may run only once; a second call throws IllegalStateException.
 */
package com.melnetix.module.ont.ui.ontransferlist;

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

import app.wallet.core.ont.R;

public class OntTransferListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    private OntTransferListActivity target;

    /**
     * Kept only so unbind can clear this view's click listener; the four fields below serve the
     * same purpose.
     */
    private View view2131427577;
    private View view2131428369;
    private View view2131428373;
    private View view2131428370;
    private View view2131428194;

    @UiThread
    public OntTransferListActivity_ViewBinding(OntTransferListActivity target) {
        // With no source view given, the window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OntTransferListActivity_ViewBinding(final OntTransferListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is not in the layout, and castView fails when the
        // view has another type. The description string names the field and method in those
        // errors.
        view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
        target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
        view2131427577 = view;
        // DebouncingOnClickListener collapses taps that come in quick succession into one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
        target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
        view2131428369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
        target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
        view2131428373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and the title are bound without click handling, so no view field is kept for
        // them.
        target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
        target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
        view2131428370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
        target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
        view2131428194 = view;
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
        OntTransferListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any later unbind fails at once.
        this.target = null;

        // Dropping these references stops the activity's fields from pointing at the unbound
        // views.
        target.mClick2dismissIv = null;
        target.mTranferContactLl = null;
        target.mTranferWalletLl = null;
        target.mTranferRlv = null;
        target.mTranferQrLl = null;
        target.mTranferTitleTv = null;
        target.mSearchtokenLl = null;

        // Listeners are removed before the stored views are released.
        view2131427577.setOnClickListener(null);
        view2131427577 = null;
        view2131428369.setOnClickListener(null);
        view2131428369 = null;
        view2131428373.setOnClickListener(null);
        view2131428373 = null;
        view2131428370.setOnClickListener(null);
        view2131428370 = null;
        view2131428194.setOnClickListener(null);
        view2131428194 = null;
    }
}
