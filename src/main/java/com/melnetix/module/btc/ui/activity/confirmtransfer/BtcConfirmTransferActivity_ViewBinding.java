/*
 * Binds the activity's view fields to views found by id under a root view, and clears them again.
 * The constructor looks up every id and assigns the result to the matching field. unbind sets each
 * of those fields back to null and forgets the activity. Binding must happen after the layout is
 * inflated, and unbind may be called only once.
 */
package com.melnetix.module.btc.ui.activity.confirmtransfer;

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

import app.wallet.module.btc.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class BtcConfirmTransferActivity_ViewBinding implements Unbinder {
    private BtcConfirmTransferActivity target;

    @UiThread
    public BtcConfirmTransferActivity_ViewBinding(BtcConfirmTransferActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BtcConfirmTransferActivity_ViewBinding(BtcConfirmTransferActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field in its message,
        // when the id is absent or the view is of a different type.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mConfirmTransferFromheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromheaderimg_iv, "field 'mConfirmTransferFromheaderimgIv'", AppCompatImageView.class);
        target.mConfirmTransferFromnameTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromname_tv, "field 'mConfirmTransferFromnameTv'", AppCompatTextView.class);
        target.mConfirmTransferFromaddressTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromaddress_tv, "field 'mConfirmTransferFromaddressTv'", AppCompatTextView.class);
        target.mConfirmTransferBalanceTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_balance_tv, "field 'mConfirmTransferBalanceTv'", AppCompatTextView.class);
        target.mConfirmTransferMoneyTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_money_tv, "field 'mConfirmTransferMoneyTv'", AppCompatTextView.class);
        // The field named mConfirmTransferOngTv is bound to the confirm_transfer_gas_tv id, so the
        // layout ids and field names do not always match.
        target.mConfirmTransferOngTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_gas_tv, "field 'mConfirmTransferOngTv'", AppCompatTextView.class);
        // The recipient avatar is cast to the project's CircleImageView, so the layout must use
        // that class for this id.
        target.mConfirmTransferToheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toheaderimg_iv, "field 'mConfirmTransferToheaderimgIv'", CircleImageView.class);
        target.mConfirmTransferTonameIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toname_iv, "field 'mConfirmTransferTonameIv'", AppCompatTextView.class);
        target.mConfirmTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_namebadge_tv, "field 'mConfirmTransferNamebadgeTv'", AppCompatImageView.class);
        target.mConfirmTransferToaddressIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toaddress_iv, "field 'mConfirmTransferToaddressIv'", AppCompatTextView.class);
        target.mConfirmTransferNextBtn = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_next_btn, "field 'mConfirmTransferNextBtn'", AppCompatButton.class);
        target.mConfirmTransferTokenLogoIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_tokenLogo_iv, "field 'mConfirmTransferTokenLogoIv'", AppCompatImageView.class);
        target.mConfirmTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_alias_tv, "field 'mConfirmTransferAliasTv'", AppCompatTextView.class);
        // The gas row container is bound as a LinearLayout, so changing its layout type requires
        // changing the field type too.
        target.mOngLayout = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_gas_ll, "field 'mOngLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BtcConfirmTransferActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so the binding no longer holds the
        // activity even while its fields are being nulled.
        this.target = null;

        // Every view field assigned in the constructor is nulled here, so the activity must not
        // touch them after unbind.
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
