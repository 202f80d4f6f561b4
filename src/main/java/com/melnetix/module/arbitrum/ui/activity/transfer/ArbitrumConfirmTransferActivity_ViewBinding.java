/*
 * Fills the confirm-transfer activity's view fields with views found by id under a root view, and
 * clears them again. The one-argument constructor uses the window's decor view as that root. Each
 * lookup requires the view to exist with the stated type, and the quoted field name identifies the
 * failing field in the error. unbind works once: it drops its activity reference first and then
 * nulls every field, so a second call throws IllegalStateException.
 */
package com.melnetix.module.arbitrum.ui.activity.transfer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.imageview.CircleImageView;

import app.core.modules.arbitrum.R;

public class ArbitrumConfirmTransferActivity_ViewBinding implements Unbinder {
    private ArbitrumConfirmTransferActivity activity;

    @UiThread
    public ArbitrumConfirmTransferActivity_ViewBinding(ArbitrumConfirmTransferActivity activity) {
        // The decor view is the window's top view, so any id inside the activity's inflated layout
        // can be found from it.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ArbitrumConfirmTransferActivity_ViewBinding(ArbitrumConfirmTransferActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing or the view cannot be cast to the
        // given class, so a layout change shows up here at bind time.
        activity.mToolbarTitleTv = Utils.findRequiredViewAsType(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mConfirmTransferFromheaderimgIv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_fromheaderimg_iv, "field 'mConfirmTransferFromheaderimgIv'", AppCompatImageView.class);
        activity.mConfirmTransferFromnameTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_fromname_tv, "field 'mConfirmTransferFromnameTv'", AppCompatTextView.class);
        activity.mConfirmTransferFromaddressTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_fromaddress_tv, "field 'mConfirmTransferFromaddressTv'", AppCompatTextView.class);
        activity.mConfirmTransferBalanceTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_balance_tv, "field 'mConfirmTransferBalanceTv'", AppCompatTextView.class);
        activity.mConfirmTransferMoneyTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_money_tv, "field 'mConfirmTransferMoneyTv'", AppCompatTextView.class);
        activity.mConfirmTransferGasTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_gas_tv, "field 'mConfirmTransferGasTv'", AppCompatTextView.class);
        // The class passed here must match the field's declared CircleImageView type, unlike the
        // AppCompat types used elsewhere.
        activity.mConfirmTransferToheaderimgIv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_toheaderimg_iv, "field 'mConfirmTransferToheaderimgIv'", CircleImageView.class);
        activity.mConfirmTransferTonameIv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_toname_iv, "field 'mConfirmTransferTonameIv'", AppCompatTextView.class);
        activity.mConfirmTransferNamebadgeTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_namebadge_tv, "field 'mConfirmTransferNamebadgeTv'", AppCompatImageView.class);
        activity.mConfirmTransferToaddressIv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_toaddress_iv, "field 'mConfirmTransferToaddressIv'", AppCompatTextView.class);
        activity.mConfirmTransferNextBtn = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_next_btn, "field 'mConfirmTransferNextBtn'", AppCompatButton.class);
        activity.mConfirmTransferTokenLogoIv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_tokenLogo_iv, "field 'mConfirmTransferTokenLogoIv'", AppCompatImageView.class);
        activity.mConfirmTransferAliasTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_alias_tv, "field 'mConfirmTransferAliasTv'", AppCompatTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ArbitrumConfirmTransferActivity activity = this.activity;
        // A null reference means unbind already ran.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields makes any repeated call hit the guard above.
        this.activity = null;
        // Nulling each field keeps the activity from holding these views after unbind.
        activity.mToolbarTitleTv = null;
        activity.mToolbar = null;
        activity.mConfirmTransferFromheaderimgIv = null;
        activity.mConfirmTransferFromnameTv = null;
        activity.mConfirmTransferFromaddressTv = null;
        activity.mConfirmTransferBalanceTv = null;
        activity.mConfirmTransferMoneyTv = null;
        activity.mConfirmTransferGasTv = null;
        activity.mConfirmTransferToheaderimgIv = null;
        activity.mConfirmTransferTonameIv = null;
        activity.mConfirmTransferNamebadgeTv = null;
        activity.mConfirmTransferToaddressIv = null;
        activity.mConfirmTransferNextBtn = null;
        activity.mConfirmTransferTokenLogoIv = null;
        activity.mConfirmTransferAliasTv = null;
    }
}
