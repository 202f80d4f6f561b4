/*
 * Binds DappInfoFragment's list and refresh-layout fields to views in its inflated layout and
 * clears them again in unbind, which throws if it is called a second time.
 */
package com.melnetix.module.main.ui.fragment.information.dappinfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.wallet.core.res.R;

public class DappInfoFragment_ViewBinding implements Unbinder {

    private DappInfoFragment target;

    @UiThread
    public DappInfoFragment_ViewBinding(DappInfoFragment target, View source) {
        this.target = target;

        // Both views are required; a missing id or a wrong type fails here with the quoted field
        // name.
        target.dappinfoListRlv = Utils.findRequiredViewAsType(source, R.id.dappinfo_list_rlv, "field 'dappinfoListRlv'", RecyclerView.class);
        target.dappinfoSrl = Utils.findRequiredViewAsType(source, R.id.dappinfo_srl, "field 'dappinfoSrl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DappInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw rather than run twice.
        this.target = null;

        target.dappinfoListRlv = null;
        target.dappinfoSrl = null;
    }
}
