/*
 * Binds the seven views of the recent-transfer list screen to the activity's fields and sends
 * clicks on five of them to the activity's onViewClicked, which picks the action by view id. The
 * RecyclerView and the title text are only looked up. unbind nulls all seven fields and detaches
 * the five listeners, and throws if called a second time.
 */
package com.melnetix.module.ckb.ui.activity.transfer;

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

public class CkbTransferListActivity_ViewBinding implements Unbinder {

    /**
     * Cleared at the start of unbind; a null value means the binding is already released.
     */
    private CkbTransferListActivity target;

    /**
     * Each of these five holds one clickable view so its listener can be removed in unbind after
     * the activity's fields are nulled.
     */
    private View view2131427583;
    private View view2131428371;
    private View view2131428375;
    private View view2131428372;
    private View view2131428196;

    @UiThread
    public CkbTransferListActivity_ViewBinding(CkbTransferListActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CkbTransferListActivity_ViewBinding(final CkbTransferListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout, with the quoted text naming the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
        target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
        view2131427583 = view;
        // Clicks go through a debouncing listener that drops taps arriving before its posted reset
        // runs, then forward the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
        target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
        view2131428371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
        target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
        view2131428375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up with a type check but given no listener, since only the five annotated ids are
        // clickable.
        target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
        target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
        view2131428372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
        target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
        view2131428196 = view;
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
        CkbTransferListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind call hits the exception above.
        this.target = null;

        target.mClick2dismissIv = null;
        target.mTranferContactLl = null;
        target.mTranferWalletLl = null;
        target.mTranferRlv = null;
        target.mTranferQrLl = null;
        target.mTranferTitleTv = null;
        target.mSearchtokenLl = null;

        // Detaching each listener releases the anonymous object that holds the activity.
        view2131427583.setOnClickListener(null);
        view2131427583 = null;
        view2131428371.setOnClickListener(null);
        view2131428371 = null;
        view2131428375.setOnClickListener(null);
        view2131428375 = null;
        view2131428372.setOnClickListener(null);
        view2131428372 = null;
        view2131428196.setOnClickListener(null);
        view2131428196 = null;
    }
}
