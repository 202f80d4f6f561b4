/*
 * ButterKnife binding that assigns the activity's six layout fields (list, toolbar title, action
 * text, add icon, toolbar and refresh layout) by id, and clears them again in unbind. The views in
 * the list header are not handled here; the activity finds them itself after inflating that
 * header.
 */
package com.melnetix.module.main.ui.fragment.trx.trxmarket;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.wallet.module.main.R;

public class TrxMarketActivity_ViewBinding implements Unbinder {
    private TrxMarketActivity target;

    @UiThread
    public TrxMarketActivity_ViewBinding(TrxMarketActivity target) {
        // With no source view given, lookups run against the window's decor view, so the
        // activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrxMarketActivity_ViewBinding(TrxMarketActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.trx_market_rlv, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRamRecordSrl = Utils.findRequiredViewAsType(source, R.id.ram_record_srl, "field 'mRamRecordSrl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrxMarketActivity target = this.target;
        // A second unbind throws; target is cleared before the fields so the binding cannot be
        // used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mToolbarTitleTv = null;
        target.mToolbarActionTv = null;
        target.mToolbarAddIv = null;
        target.mToolbar = null;
        target.mRamRecordSrl = null;
    }
}
