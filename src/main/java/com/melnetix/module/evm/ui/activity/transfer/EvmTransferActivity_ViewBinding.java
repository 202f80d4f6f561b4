/*
 * Binds the EvmTransferActivity screen's views to the activity's fields and wires its click
 * handlers. The constructor looks up each view by id under a root view and casts it to the field's
 * type. It gives three of the views (paste button, asset label, next button) a debounced listener
 * that forwards to the activity's onViewClicked, and it keeps those three views in its own fields.
 * unbind nulls every bound field and detaches those listeners. It may run only once per binding.
 */
package com.melnetix.module.evm.ui.activity.transfer;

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

import app.wallet.core.res.R;

public class EvmTransferActivity_ViewBinding implements Unbinder {

    /**
     * Cleared to null by unbind, which makes it the marker that a second unbind call checks for.
     */
    private EvmTransferActivity target;

    /**
     * Plain View references to the three clickable views, kept so unbind can remove their
     * listeners after the activity's typed fields are already null.
     */
    private View viewTransferAssetethTv;
    private View viewTransferNextBtn;
    private View viewTransferPasteBtn;

    @UiThread
    public EvmTransferActivity_ViewBinding(final EvmTransferActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvmTransferActivity_ViewBinding(final EvmTransferActivity target, View source) {
        this.target = target;
        // Each required lookup throws an IllegalStateException that names the quoted field if the
        // id is absent or the view has a different class, so the layout and these types must stay
        // in step.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTransferContactHeader = Utils.findRequiredView(source, R.id.transfer_contactheader, "field 'mTransferContactHeader'");
        target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
        target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
        target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
        target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
        target.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
        // Views that take clicks are found once as a plain View, then cast for the typed field;
        // the same object is kept for unbind.
        View pasteView = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
        target.mTransferPasteBtn = Utils.castView(pasteView, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
        viewTransferPasteBtn = pasteView;
        // The debouncing listener drops rapid repeat taps, so a double tap on paste does not run
        // onViewClicked twice.
        pasteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call the same onViewClicked, and the activity tells
                // them apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
        target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
        target.mTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.transfer_money_edit, "field 'mTransferMoneyEdit'", AppCompatEditText.class);
        target.mTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.transfer_ymoney_tv, "field 'mTransferYmoneyTv'", AppCompatTextView.class);
        // The asset label is found and cast like the paste button; it is the second view sent to
        // onViewClicked.
        View assetView = Utils.findRequiredView(source, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv' and method 'onViewClicked'");
        target.mTransferAssetethTv = Utils.castView(assetView, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv'", AppCompatTextView.class);
        viewTransferAssetethTv = assetView;
        assetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The next button is the last clickable view; its listener also forwards the clicked view
        // to onViewClicked.
        View nextView = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
        target.mTransferNextBtn = Utils.castView(nextView, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
        viewTransferNextBtn = nextView;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTransferAddressHeader = Utils.findRequiredView(source, R.id.transferaddress_header, "field 'mTransferAddressHeader'");
        target.mTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.transfer_alias_tv, "field 'mTransferAliasTv'", AppCompatTextView.class);
        target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
        // The gas layout is looked up last and must be an EvmGasLayout, or the cast fails like the
        // others.
        target.mEvmGasLayout=Utils.findRequiredViewAsType(source,R.id.evm_gas_ll,"field 'mEvmGasLayout'",EvmGasLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvmTransferActivity target = this.target;
        // A second unbind fails fast instead of calling setOnClickListener on view fields that are
        // already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first while the local copy is used for the field resets, so
            // the binding counts as cleared from this point on.
            this.target = null;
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
            // Each anonymous listener holds the activity, so detaching them lets the views stop
            // referencing it; each field is nulled right after its listener is removed.
            viewTransferPasteBtn.setOnClickListener(null);
            viewTransferPasteBtn = null;
            viewTransferAssetethTv.setOnClickListener(null);
            viewTransferAssetethTv = null;
            viewTransferNextBtn.setOnClickListener(null);
            viewTransferNextBtn = null;
        }
    }
}
