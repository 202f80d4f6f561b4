/*
 * Butter Knife view binding for the confirm-transfer activity. The constructor finds each required
 * view in the given root, or in the window's decor view for the one-argument form, and assigns it
 * to the matching activity field. unbind clears the held activity reference and sets every bound
 * field back to null, and a second unbind throws.
 */
package com.melnetix.module.polygon.ui.activity.transfer;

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

import v.wallet.core.polygon.R;

/**
 * Implements Unbinder so the caller can release all view references with a single unbind call.
 */
public class PolygonConfirmTransferActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind; null here means the bindings have already been
     * cleared.
     */
    private PolygonConfirmTransferActivity activity;

    @UiThread
    public PolygonConfirmTransferActivity_ViewBinding(PolygonConfirmTransferActivity activity) {
        // Delegates with the decor view, so lookups search the whole window rather than only the
        // content view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PolygonConfirmTransferActivity_ViewBinding(PolygonConfirmTransferActivity activity, View view) {
        this.activity = activity;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field; the first failure stops binding, leaving later fields unset.
        activity.mToolbarTitleTv = Utils.findRequiredViewAsType(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'",
                AppCompatTextView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mConfirmTransferFromheaderimgIv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_fromheaderimg_iv,
                "field 'mConfirmTransferFromheaderimgIv'", AppCompatImageView.class);
        activity.mConfirmTransferFromnameTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_fromname_tv, "field " +
                "'mConfirmTransferFromnameTv'", AppCompatTextView.class);
        activity.mConfirmTransferFromaddressTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_fromaddress_tv,
                "field 'mConfirmTransferFromaddressTv'", AppCompatTextView.class);
        activity.mConfirmTransferBalanceTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_balance_tv,
                "field 'mConfirmTransferBalanceTv'", AppCompatTextView.class);
        activity.mConfirmTransferMoneyTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_money_tv,
                "field 'mConfirmTransferMoneyTv'", AppCompatTextView.class);
        activity.mConfirmTransferGasTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_gas_tv,
                "field 'mConfirmTransferGasTv'", AppCompatTextView.class);
        // The recipient avatar is bound as a CircleImageView, so the layout must use that widget
        // for this id.
        activity.mConfirmTransferToheaderimgIv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_toheaderimg_iv,
                "field 'mConfirmTransferToheaderimgIv'", CircleImageView.class);
        activity.mConfirmTransferTonameIv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_toname_iv,
                "field 'mConfirmTransferTonameIv'", AppCompatTextView.class);
        activity.mConfirmTransferNamebadgeTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_namebadge_tv,
                "field 'mConfirmTransferNamebadgeTv'", AppCompatImageView.class);
        activity.mConfirmTransferToaddressIv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_toaddress_iv,
                "field 'mConfirmTransferToaddressIv'", AppCompatTextView.class);
        activity.mConfirmTransferNextBtn = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_next_btn,
                "field 'mConfirmTransferNextBtn'", AppCompatButton.class);
        activity.mConfirmTransferTokenLogoIv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_tokenLogo_iv,
                "field 'mConfirmTransferTokenLogoIv'", AppCompatImageView.class);
        activity.mConfirmTransferAliasTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_alias_tv,
                "field 'mConfirmTransferAliasTv'", AppCompatTextView.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        // The reference is copied and cleared before the fields are reset, so a second unbind hits
        // the null check and throws IllegalStateException instead of silently running again.
        PolygonConfirmTransferActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // Each field bound in the constructor is reset here so the activity keeps no views after
        // unbinding; a new field must be added in both places.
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
