/*
 * Binds the child fragment's list and refresh layout by id from the inflated view, and clears both
 * again on unbind. findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.melnetix.module.main.ui.fragment.dapp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import vendor.wallet.core.ui.R;

public class DappRNChildFragment_ViewBinding implements Unbinder {

    private DappRNChildFragment target;

    @UiThread
    public DappRNChildFragment_ViewBinding(DappRNChildFragment target, View source) {
        this.target = target;

        target.mChildRlv = Utils.findRequiredViewAsType(source, R.id.child_rlv, "field 'mChildRlv'", RecyclerView.class);
        target.mChildSrl = Utils.findRequiredViewAsType(source, R.id.child_srl, "field 'mChildSrl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DappRNChildFragment target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.mChildRlv = null;
        target.mChildSrl = null;
    }
}
