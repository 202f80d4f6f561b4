/*
 * Connects each @BindView field of TortariaConfirmTransferActivity to its view and later clears
 * them. The constructor looks up every field by id under a root view and stores the activity as
 * target. unbind sets the target and every bound field to null. The two steps run as a pair: bind
 * once, then unbind once.
 */
package com.melnetix.module.cosmos.activity.transfer.tortaria;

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

import app.wallet.core.res.R;

public class TortariaConfirmTransferActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bindings are live; set to null by unbind, which marks them as cleared.
     */
    private TortariaConfirmTransferActivity target;

    @UiThread
    public TortariaConfirmTransferActivity_ViewBinding(TortariaConfirmTransferActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TortariaConfirmTransferActivity_ViewBinding(TortariaConfirmTransferActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type. The
        // quoted description names the field in that error.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mConfirmTransferFromheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromheaderimg_iv, "field 'mConfirmTransferFromheaderimgIv'", AppCompatImageView.class);
        target.mConfirmTransferFromnameTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromname_tv, "field 'mConfirmTransferFromnameTv'", AppCompatTextView.class);
        target.mConfirmTransferFromaddressTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromaddress_tv, "field 'mConfirmTransferFromaddressTv'", AppCompatTextView.class);
        target.mConfirmTransferBalanceTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_balance_tv, "field 'mConfirmTransferBalanceTv'", AppCompatTextView.class);
        target.mConfirmTransferMoneyTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_money_tv, "field 'mConfirmTransferMoneyTv'", AppCompatTextView.class);
        target.mConfirmTransferGasTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_gas_tv, "field 'mConfirmTransferGasTv'", AppCompatTextView.class);
        // This view must be a CircleImageView in the layout, or the cast check fails.
        target.mConfirmTransferToheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toheaderimg_iv, "field 'mConfirmTransferToheaderimgIv'", CircleImageView.class);
        target.mConfirmTransferTonameIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toname_iv, "field 'mConfirmTransferTonameIv'", AppCompatTextView.class);
        target.mConfirmTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_namebadge_tv, "field 'mConfirmTransferNamebadgeTv'", AppCompatImageView.class);
        target.mConfirmTransferToaddressIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toaddress_iv, "field 'mConfirmTransferToaddressIv'", AppCompatTextView.class);
        target.mConfirmTransferNextBtn = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_next_btn, "field 'mConfirmTransferNextBtn'", AppCompatButton.class);
        target.mConfirmTransferTokenLogoIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_tokenLogo_iv, "field 'mConfirmTransferTokenLogoIv'", AppCompatImageView.class);
        // Only the fifteen fields listed here are bound. A new @BindView field in the activity
        // needs a matching line here and in unbind.
        target.mConfirmTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_alias_tv, "field 'mConfirmTransferAliasTv'", AppCompatTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TortariaConfirmTransferActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so even a partial run counts as unbound.
        this.target = null;

        // Nulling each field drops the activity's references to the views after unbind.
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mConfirmTransferFromheaderimgIv = null;
        target.mConfirmTransferFromnameTv = null;
        target.mConfirmTransferFromaddressTv = null;
        target.mConfirmTransferBalanceTv = null;
        target.mConfirmTransferMoneyTv = null;
        target.mConfirmTransferGasTv = null;
        target.mConfirmTransferToheaderimgIv = null;
        target.mConfirmTransferTonameIv = null;
        target.mConfirmTransferNamebadgeTv = null;
        target.mConfirmTransferToaddressIv = null;
        target.mConfirmTransferNextBtn = null;
        target.mConfirmTransferTokenLogoIv = null;
        target.mConfirmTransferAliasTv = null;
    }
}
