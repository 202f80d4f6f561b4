/*
 * Binds the confirm-transfer activity's view fields to views in its layout and clears them again
 * on unbind. The constructor looks up each view by id and assigns it straight to the activity's
 * field, so those fields must not be private. unbind sets every field back to null and rejects a
 * second call.
 */
package com.melnetix.module.esn.ui.activity.transfer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.module.esn.R;
import com.melnetix.module.common.widgets.imageview.CircleImageView;

public class EsnConfirmTransferActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity. It is null after unbind, which is how a repeated
     * unbind is detected.
     */
    private EsnConfirmTransferActivity target;

    @UiThread
    public EsnConfirmTransferActivity_ViewBinding(EsnConfirmTransferActivity target2) {
        // The single-argument form searches the window's decor view, so the activity's content
        // view must already be set when this runs.
        this(target2, target2.getWindow().getDecorView());
    }

    @UiThread
    public EsnConfirmTransferActivity_ViewBinding(EsnConfirmTransferActivity target2, View source) {
        this.target = target2;
        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing or the view has another type. A layout lacking any of these ids therefore fails
        // here, at bind time, rather than later.
        target2.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target2.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target2.mConfirmTransferFromheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromheaderimg_iv, "field 'mConfirmTransferFromheaderimgIv'", AppCompatImageView.class);
        target2.mConfirmTransferFromnameTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromname_tv, "field 'mConfirmTransferFromnameTv'", AppCompatTextView.class);
        target2.mConfirmTransferFromaddressTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromaddress_tv, "field 'mConfirmTransferFromaddressTv'", AppCompatTextView.class);
        target2.mConfirmTransferBalanceTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_balance_tv, "field 'mConfirmTransferBalanceTv'", AppCompatTextView.class);
        target2.mConfirmTransferMoneyTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_money_tv, "field 'mConfirmTransferMoneyTv'", AppCompatTextView.class);
        target2.mConfirmTransferGasTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_gas_tv, "field 'mConfirmTransferGasTv'", AppCompatTextView.class);
        // This view must be a CircleImageView, unlike the other image views, which only need to be
        // AppCompatImageView.
        target2.mConfirmTransferToheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toheaderimg_iv, "field 'mConfirmTransferToheaderimgIv'", CircleImageView.class);
        target2.mConfirmTransferTonameIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toname_iv, "field 'mConfirmTransferTonameIv'", AppCompatTextView.class);
        target2.mConfirmTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_namebadge_tv, "field 'mConfirmTransferNamebadgeTv'", AppCompatImageView.class);
        target2.mConfirmTransferToaddressIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toaddress_iv, "field 'mConfirmTransferToaddressIv'", AppCompatTextView.class);
        // This is the button the activity subscribes to for clicks in initViews, so binding has to
        // happen before that subscription or the field is still null.
        target2.mConfirmTransferNextBtn = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_next_btn, "field 'mConfirmTransferNextBtn'", AppCompatButton.class);
        target2.mConfirmTransferTokenLogoIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_tokenLogo_iv, "field 'mConfirmTransferTokenLogoIv'", AppCompatImageView.class);
        target2.mConfirmTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_alias_tv, "field 'mConfirmTransferAliasTv'", AppCompatTextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        EsnConfirmTransferActivity target2 = this.target;
        // Clearing target first sends any later unbind to the throwing branch.
        if (target2 != null) {
            this.target = null;
            // Each bound field is set back to null, so using one of these views after unbind gives
            // a NullPointerException.
            target2.mToolbarTitleTv = null;
            target2.mToolbar = null;
            target2.mConfirmTransferFromheaderimgIv = null;
            target2.mConfirmTransferFromnameTv = null;
            target2.mConfirmTransferFromaddressTv = null;
            target2.mConfirmTransferBalanceTv = null;
            target2.mConfirmTransferMoneyTv = null;
            target2.mConfirmTransferGasTv = null;
            target2.mConfirmTransferToheaderimgIv = null;
            target2.mConfirmTransferTonameIv = null;
            target2.mConfirmTransferNamebadgeTv = null;
            target2.mConfirmTransferToaddressIv = null;
            target2.mConfirmTransferNextBtn = null;
            target2.mConfirmTransferTokenLogoIv = null;
            target2.mConfirmTransferAliasTv = null;
            return;
        }
        // Reached on a second unbind, since the first one cleared target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
