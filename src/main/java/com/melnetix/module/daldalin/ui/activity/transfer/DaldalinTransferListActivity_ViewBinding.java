/*
 * Binds the transfer-list screen's seven views into the activity's fields and sends clicks on five
 * of them to onViewClicked, whose id checks choose the action. The two-argument constructor
 * resolves every id under the given root and throws if one is missing or has the wrong type. It
 * also keeps the clickable views so unbind can remove their listeners. unbind clears the target
 * first and throws if called again.
 */
package com.melnetix.module.daldalin.ui.activity.transfer;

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

import com.wallet.app.res.R;

public class DaldalinTransferListActivity_ViewBinding implements Unbinder {

    private DaldalinTransferListActivity target;

    /**
     * Clickable views, one per id with a listener, held only so unbind can remove those listeners.
     */
    private View view2131427577;
    private View view2131428380;
    private View view2131428384;
    private View view2131428381;
    private View view2131428205;

    @UiThread
    public DaldalinTransferListActivity_ViewBinding(DaldalinTransferListActivity target) {
        // The decor view spans the whole window, so the lookups find views anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DaldalinTransferListActivity_ViewBinding(final DaldalinTransferListActivity target, View source) {
        this.target = target;

        View view;
        // Fetched untyped so the view can be cast into the field and also given a listener; the
        // message names both uses for the failure text.
        view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
        target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
        view2131427577 = view;
        // The debouncing listener lets a burst of taps fire onViewClicked once, and passes the
        // tapped view so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
        target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
        view2131428380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
        target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
        view2131428384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and title are bound without listeners; the activity only fills and shows or
        // hides them.
        target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
        target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
        view2131428381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
        target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
        view2131428205 = view;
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
        DaldalinTransferListActivity target = this.target;
        // Stops a repeat unbind, which would otherwise dereference the null target below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClick2dismissIv = null;
        target.mTranferContactLl = null;
        target.mTranferWalletLl = null;
        target.mTranferRlv = null;
        target.mTranferQrLl = null;
        target.mTranferTitleTv = null;
        target.mSearchtokenLl = null;

        // Detaching listeners drops the anonymous classes that capture the activity, so these
        // views stop referencing it.
        view2131427577.setOnClickListener(null);
        view2131427577 = null;
        view2131428380.setOnClickListener(null);
        view2131428380 = null;
        view2131428384.setOnClickListener(null);
        view2131428384 = null;
        view2131428381.setOnClickListener(null);
        view2131428381 = null;
        view2131428205.setOnClickListener(null);
        view2131428205 = null;
    }
}
