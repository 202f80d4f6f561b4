/*
 * Binds the six views of the transaction list screen into the activity's fields by id and clears
 * them again in unbind. Each lookup throws IllegalStateException naming the quoted field if the id
 * is missing under the root or the view has the wrong class. No click listeners are set here, so
 * unbind only has field references to drop.
 */
package com.melnetix.module.main.ui.activity.crossswap;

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
import com.melnetix.module.main.R;

public class CrossSwapTransactionListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings were already cleared.
     */
    private CrossSwapTransactionListActivity target;

    @UiThread
    public CrossSwapTransactionListActivity_ViewBinding(CrossSwapTransactionListActivity target) {
        // The root is the window decor view, so all six ids must exist in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CrossSwapTransactionListActivity_ViewBinding(CrossSwapTransactionListActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mCrossSwapTransactionRv = Utils.findRequiredViewAsType(source, R.id.cross_swap_transaction_rv, "field 'mCrossSwapTransactionRv'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be nulled first while the activity's fields stay
        // reachable.
        CrossSwapTransactionListActivity target = this.target;
        // Throws on a second call because the first call left the field null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the constructor set; nothing else needs releasing since no
        // listeners were added.
        target.mToolbarTitleTv = null;
        target.mToolbarActionTv = null;
        target.mToolbarAddIv = null;
        target.toolbar = null;
        target.mCrossSwapTransactionRv = null;
        target.mSmartRefreshLayout = null;
    }
}
