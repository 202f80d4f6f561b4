/*
 * Connects the views in a HecoTransferActivity layout to the activity's fields through
 * ButterKnife's Utils lookups. It also wires the paste button, the asset text view and the next
 * button to the activity's onViewClicked through debouncing click listeners. The two-argument
 * constructor does all the binding; the one-argument form only picks the window's decor view as
 * the root. unbind undoes the binding by nulling each bound field and detaching the three
 * listeners. It clears target first, so a second unbind throws.
 */
package com.melnetix.module.heco.ui.activity.transfer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.elsazo.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.gas.EvmGasLayout;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

public class HecoTransferActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private HecoTransferActivity target;

    /**
     * The three clickable views are kept here as well as in the activity's fields. After the
     * activity's fields are nulled, unbind still has these references to remove the listeners.
     */
    private View viewTransferPasteBtn;
    private View viewTransferAssetethTv;
    private View viewTransferNextBtn;

    @UiThread
    public HecoTransferActivity_ViewBinding(HecoTransferActivity target) {
        // The search starts from the decor view, so the activity's layout must already be set.
        // Each required lookup throws when its id is not found in that tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HecoTransferActivity_ViewBinding(final HecoTransferActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts the view. A missing id or a wrong widget
        // type throws, and the quoted field description is put into the error message.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Both headers are bound as plain View with no cast, so any widget type in the layout is
        // accepted for them.
        target.mTransferContactHeader = Utils.findRequiredView(source, R.id.transfer_contactheader, "field 'mTransferContactHeader'");
        target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
        target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
        target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
        target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
        target.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
        // Clickable views are found as plain View first, so one reference can be cast into the
        // activity field and also kept for the listener. The description names both the field and
        // the method that the binding needs.
        view = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
        target.mTransferPasteBtn = Utils.castView(view, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
        viewTransferPasteBtn = view;
        // The debouncing listener ignores repeat taps that arrive while a click is still being
        // handled. All three clickable views call the same onViewClicked and pass the clicked
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
        target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
        target.mTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.transfer_money_edit, "field 'mTransferMoneyEdit'", AppCompatEditText.class);
        target.mTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.transfer_ymoney_tv, "field 'mTransferYmoneyTv'", AppCompatTextView.class);
        // The asset text view is clickable too, wired to the same onViewClicked as the two
        // buttons.
        view = Utils.findRequiredView(source, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv' and method 'onViewClicked'");
        target.mTransferAssetethTv = Utils.castView(view, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv'", AppCompatTextView.class);
        viewTransferAssetethTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
        target.mTransferNextBtn = Utils.castView(view, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
        viewTransferNextBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTransferAddressHeader = Utils.findRequiredView(source, R.id.transferaddress_header, "field 'mTransferAddressHeader'");
        target.mTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.transfer_alias_tv, "field 'mTransferAliasTv'", AppCompatTextView.class);
        target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
        // Binds the custom EvmGasLayout widget by type. A layout that puts a different widget
        // under evm_gas_ll fails here.
        target.mEvmGasLayout = Utils.findRequiredViewAsType(source, R.id.evm_gas_ll, "field 'mEvmGasLayout'", EvmGasLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HecoTransferActivity target = this.target;
        // A second unbind, or one after the bindings were cleared, throws IllegalStateException
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be released with the layout while the activity object
        // lives on. After this, code must not use these fields.
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mTransferContactHeader = null;
        target.mTransferHeaderCiv = null;
        target.mTransferTonameTv = null;
        target.mTransferNamebadgeTv = null;
        target.mTransferToaddressTv = null;
        target.mTransferPasteaddressEdit = null;
        target.mTransferPasteBtn = null;
        target.mTransferDetectionIv = null;
        target.mTransferDetectionLl = null;
        target.mTransferMoneyEdit = null;
        target.mTransferYmoneyTv = null;
        target.mTransferAssetethTv = null;
        target.mTransferNextBtn = null;
        target.mTransferAddressHeader = null;
        target.mTransferAliasTv = null;
        target.mMarqueeView = null;
        target.mEvmGasLayout = null;

        // Each listener holds the activity through onViewClicked. Removing the listeners drops
        // that link from the views, and the saved references are then nulled too.
        viewTransferPasteBtn.setOnClickListener(null);
        viewTransferPasteBtn = null;
        viewTransferAssetethTv.setOnClickListener(null);
        viewTransferAssetethTv = null;
        viewTransferNextBtn.setOnClickListener(null);
        viewTransferNextBtn = null;
    }
}
