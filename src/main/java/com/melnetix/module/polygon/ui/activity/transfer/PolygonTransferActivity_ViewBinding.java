/*
 * Binds the transfer screen's views to the activity's fields by resource id and wires three of
 * them to the activity's onViewClicked. The constructor looks every view up under the given root,
 * failing when any is missing or has the wrong type, and keeps the three clickable views so unbind
 * can detach their listeners later. unbind clears every field and listener and may run only once
 * per binding.
 */
package com.melnetix.module.polygon.ui.activity.transfer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.gas.EvmGasLayout;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import app.wallet.core.polygon.R;

public class PolygonTransferActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private PolygonTransferActivity target;

    /**
     * Kept only so unbind can remove the paste button's click listener; the typed field on the
     * activity is cleared separately.
     */
    private View transferPasteBtnView;

    /**
     * Same role for the asset text view, which takes clicks even though it is a text view.
     */
    private View transferAssetethTvView;

    private View transferNextBtnView;

    @UiThread
    public PolygonTransferActivity_ViewBinding(PolygonTransferActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PolygonTransferActivity_ViewBinding(final PolygonTransferActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view cannot be cast, naming the
        // field in the message; none of these fields is optional.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // This header, like the address header further down, is bound as a plain View, so any view
        // class in the layout is accepted.
        target.mTransferContactHeader = Utils.findRequiredView(source, R.id.transfer_contactheader, "field 'mTransferContactHeader'");
        target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
        target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
        target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
        target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
        target.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
        // For clickable views the lookup and the cast are separate steps: the untyped view is kept
        // for unbind, then cast to the field's type.
        view = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
        target.mTransferPasteBtn = Utils.castView(view, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
        transferPasteBtnView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
        // onViewClicked only once.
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
        // The asset text view shares onViewClicked with both buttons, so the activity must tell
        // them apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv' and method 'onViewClicked'");
        target.mTransferAssetethTv = Utils.castView(view, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv'", AppCompatTextView.class);
        transferAssetethTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
        target.mTransferNextBtn = Utils.castView(view, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
        transferNextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTransferAddressHeader = Utils.findRequiredView(source, R.id.transferaddress_header, "field 'mTransferAddressHeader'");
        target.mTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.transfer_alias_tv, "field 'mTransferAliasTv'", AppCompatTextView.class);
        target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
        // A custom widget; binding fails if the layout declares a different class at this id.
        target.mEvmGasLayout = Utils.findRequiredViewAsType(source, R.id.evm_gas_ll, "field 'mEvmGasLayout'", EvmGasLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PolygonTransferActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call has already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields means that a failure partway through still
        // marks the binding as cleared.
        this.target = null;

        // Clearing each field lets the views be collected with the window even while the activity
        // object lives on.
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

        // The listeners reach the activity through the captured target, so they are detached
        // before the kept views are dropped.
        transferPasteBtnView.setOnClickListener(null);
        transferPasteBtnView = null;
        transferAssetethTvView.setOnClickListener(null);
        transferAssetethTvView = null;
        transferNextBtnView.setOnClickListener(null);
        transferNextBtnView = null;
    }
}
