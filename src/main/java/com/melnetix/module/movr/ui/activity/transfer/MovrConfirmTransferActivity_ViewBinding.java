/*
 * Binds each annotated view field of the confirm-transfer activity by finding its id in a view
 * tree and checking its type, and clears those fields again on unbind. The constructor with only a
 * target uses the activity's decor view as the root.
 */
package com.melnetix.module.movr.ui.activity.transfer;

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

import app.wallet.module.movr.R;

public class MovrConfirmTransferActivity_ViewBinding implements Unbinder {
    /**
     * Keeps the bound activity so that unbind can clear it, and only once.
     */
    private MovrConfirmTransferActivity target;

    @UiThread
    public MovrConfirmTransferActivity_ViewBinding(MovrConfirmTransferActivity target) {
        // The decor view must already hold the inflated layout, or the required lookups below
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MovrConfirmTransferActivity_ViewBinding(MovrConfirmTransferActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or the view has another type, and it
        // puts the quoted field name into that error. The fields here must match the activity's
        // @BindView fields one for one.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mConfirmTransferFromheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromheaderimg_iv, "field 'mConfirmTransferFromheaderimgIv'", AppCompatImageView.class);
        target.mConfirmTransferFromnameTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromname_tv, "field 'mConfirmTransferFromnameTv'", AppCompatTextView.class);
        target.mConfirmTransferFromaddressTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromaddress_tv, "field 'mConfirmTransferFromaddressTv'", AppCompatTextView.class);
        target.mConfirmTransferBalanceTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_balance_tv, "field 'mConfirmTransferBalanceTv'", AppCompatTextView.class);
        target.mConfirmTransferMoneyTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_money_tv, "field 'mConfirmTransferMoneyTv'", AppCompatTextView.class);
        target.mConfirmTransferGasTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_gas_tv, "field 'mConfirmTransferGasTv'", AppCompatTextView.class);
        // The recipient avatar is the only field typed as CircleImageView, so the layout must use
        // that class for this id.
        target.mConfirmTransferToheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toheaderimg_iv, "field 'mConfirmTransferToheaderimgIv'", CircleImageView.class);
        target.mConfirmTransferTonameIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toname_iv, "field 'mConfirmTransferTonameIv'", AppCompatTextView.class);
        target.mConfirmTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_namebadge_tv, "field 'mConfirmTransferNamebadgeTv'", AppCompatImageView.class);
        target.mConfirmTransferToaddressIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toaddress_iv, "field 'mConfirmTransferToaddressIv'", AppCompatTextView.class);
        target.mConfirmTransferNextBtn = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_next_btn, "field 'mConfirmTransferNextBtn'", AppCompatButton.class);
        target.mConfirmTransferTokenLogoIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_tokenLogo_iv, "field 'mConfirmTransferTokenLogoIv'", AppCompatImageView.class);
        target.mConfirmTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_alias_tv, "field 'mConfirmTransferAliasTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling the field first makes a second unbind throw instead of
        // clearing again.
        MovrConfirmTransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the activity's references to its views. A field added
        // to the activity needs a line here and in the constructor.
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
