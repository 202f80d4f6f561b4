/*
 * Wires the fragment's five annotated view fields to views found in the inflated layout, and
 * clears them again on unbind. The constructor fills all five fields at once. unbind nulls them
 * and releases the fragment, so a binding can be cleared only once.
 */
package com.melnetix.module.main.ui.fragment.debank;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.main.R;

public class DeBankDefiFragment_ViewBinding implements Unbinder {
    private DeBankDefiFragment target;

    @UiThread
    public DeBankDefiFragment_ViewBinding(DeBankDefiFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the quoted field name
        // appears in the error raised when it does not.
        target.mWalletLsitRlv = Utils.findRequiredViewAsType(source, R.id.wallet_lsit_rlv, "field 'mWalletLsitRlv'", RecyclerView.class);
        target.mWalletSrl = Utils.findRequiredViewAsType(source, R.id.wallet_srl, "field 'mWalletSrl'", SmartRefreshLayout.class);
        target.mTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'mTotalMoneyTv'", AppCompatTextView.class);
        target.mPowerTv = Utils.findRequiredViewAsType(source, R.id.power_tv, "field 'mPowerTv'", AppCompatTextView.class);
        target.mHeaderCl = Utils.findRequiredViewAsType(source, R.id.header_cl, "field 'mHeaderCl'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeBankDefiFragment target = this.target;
        // A second unbind call fails here because the target was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so any later call hits
        // the check above.
        this.target = null;

        target.mWalletLsitRlv = null;
        target.mWalletSrl = null;
        target.mTotalMoneyTv = null;
        target.mPowerTv = null;
        target.mHeaderCl = null;
    }
}
