/*
 * Wires the six annotated toolbar and list views of EosRamMarketActivity to their layout views,
 * and clears them again when unbind is called. The one-argument constructor searches the window's
 * decor view; the two-argument one searches a given root. The header widgets are not handled here,
 * because the activity looks them up itself.
 */
package com.melnetix.module.eos.activity.resources;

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

import com.wallet.module.eos.R;

public class EosRamMarketActivity_ViewBinding implements Unbinder {
    private EosRamMarketActivity target;

    @UiThread
    public EosRamMarketActivity_ViewBinding(EosRamMarketActivity target) {
        // The activity's whole window is the root that is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EosRamMarketActivity_ViewBinding(EosRamMarketActivity target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type throws here, naming the field in the message.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mMarketRecordRlv = Utils.findRequiredViewAsType(source, R.id.market_record_rlv, "field 'mMarketRecordRlv'", RecyclerView.class);
        target.mRamRecordSrl = Utils.findRequiredViewAsType(source, R.id.ram_record_srl, "field 'mRamRecordSrl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EosRamMarketActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are nulled, so any later call finds the binding
        // already released.
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbarActionTv = null;
        target.mToolbarAddIv = null;
        target.mToolbar = null;
        target.mMarketRecordRlv = null;
        target.mRamRecordSrl = null;
    }
}
