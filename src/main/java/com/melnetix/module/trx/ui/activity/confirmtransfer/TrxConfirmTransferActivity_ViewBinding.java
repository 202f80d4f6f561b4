/*
 * Connects TrxConfirmTransferActivity's annotated view fields to the views in its layout. The
 * constructor looks up each view by id in a root view and stores it in the matching field, and
 * unbind later sets all those fields back to null. A lookup fails at once when a view is missing
 * or has the wrong type, so a layout that lacks one of these ids breaks the screen as soon as it
 * is bound.
 */
package com.melnetix.module.trx.ui.activity.confirmtransfer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.imageview.CircleImageView;

import wallet.app.module.trx.R;

public class TrxConfirmTransferActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private TrxConfirmTransferActivity activity;

    @UiThread
    public TrxConfirmTransferActivity_ViewBinding(TrxConfirmTransferActivity activity) {
        // Uses the window's decor view as the root, so the lookup covers the whole view tree the
        // activity has set, toolbar included.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TrxConfirmTransferActivity_ViewBinding(TrxConfirmTransferActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws when the id is absent or the view cannot be cast to the
        // given class. The quoted field name only appears in that exception's message.
        activity.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mConfirmTransferFromheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromheaderimg_iv, "field 'mConfirmTransferFromheaderimgIv'", AppCompatImageView.class);
        activity.mConfirmTransferFromnameTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromname_tv, "field 'mConfirmTransferFromnameTv'", AppCompatTextView.class);
        activity.mConfirmTransferFromaddressTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromaddress_tv, "field 'mConfirmTransferFromaddressTv'", AppCompatTextView.class);
        activity.mConfirmTransferBalanceTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_balance_tv, "field 'mConfirmTransferBalanceTv'", AppCompatTextView.class);
        activity.mConfirmTransferMoneyTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_money_tv, "field 'mConfirmTransferMoneyTv'", AppCompatTextView.class);
        // The view with the gas id is stored in the field named mConfirmTransferOngTv.
        activity.mConfirmTransferOngTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_gas_tv, "field 'mConfirmTransferOngTv'", AppCompatTextView.class);
        activity.mConfirmTransferToheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toheaderimg_iv, "field 'mConfirmTransferToheaderimgIv'", CircleImageView.class);
        activity.mConfirmTransferTonameIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toname_iv, "field 'mConfirmTransferTonameIv'", AppCompatTextView.class);
        activity.mConfirmTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_namebadge_tv, "field 'mConfirmTransferNamebadgeTv'", AppCompatImageView.class);
        activity.mConfirmTransferToaddressIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toaddress_iv, "field 'mConfirmTransferToaddressIv'", AppCompatTextView.class);
        activity.mConfirmTransferNextBtn = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_next_btn, "field 'mConfirmTransferNextBtn'", AppCompatButton.class);
        activity.mConfirmTransferTokenLogoIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_tokenLogo_iv, "field 'mConfirmTransferTokenLogoIv'", AppCompatImageView.class);
        activity.mConfirmTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_alias_tv, "field 'mConfirmTransferAliasTv'", AppCompatTextView.class);
        // The gas row's container is stored in mOngLayout, the last of the sixteen fields listed
        // in the activity.
        activity.mOngLayout = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_gas_ll, "field 'mOngLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrxConfirmTransferActivity target = this.activity;
        // Calling unbind a second time throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a failure partway through
        // still leaves the binding marked as cleared.
        this.activity = null;
        // Each field is set to null so the activity no longer holds its views once unbound.
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mConfirmTransferFromheaderimgIv = null;
        target.mConfirmTransferFromnameTv = null;
        target.mConfirmTransferFromaddressTv = null;
        target.mConfirmTransferBalanceTv = null;
        target.mConfirmTransferMoneyTv = null;
        target.mConfirmTransferOngTv = null;
        target.mConfirmTransferToheaderimgIv = null;
        target.mConfirmTransferTonameIv = null;
        target.mConfirmTransferNamebadgeTv = null;
        target.mConfirmTransferToaddressIv = null;
        target.mConfirmTransferNextBtn = null;
        target.mConfirmTransferTokenLogoIv = null;
        target.mConfirmTransferAliasTv = null;
        target.mOngLayout = null;
    }
}
