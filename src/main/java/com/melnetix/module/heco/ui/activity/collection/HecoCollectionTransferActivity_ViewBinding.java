/*
 * ButterKnife binding for the transfer activity that looks up each annotated view by id and
 * assigns it to the activity's fields. It also wires the toolbar scan icon, the paste button and
 * the next button to onViewClicked through debouncing listeners. unbind reverses all of this, so
 * the activity's view fields are null afterwards.
 */
package com.melnetix.module.heco.ui.activity.collection;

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

import app.wallet.core.heco.R;

public class HecoCollectionTransferActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, and unbind uses it to detect a second call.
     */
    private HecoCollectionTransferActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View viewToolbarAddIv;
    private View viewTransferPasteBtn;
    private View viewTransferNextBtn;

    @UiThread
    public HecoCollectionTransferActivity_ViewBinding(HecoCollectionTransferActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HecoCollectionTransferActivity_ViewBinding(final HecoCollectionTransferActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        View view;
        // findRequiredView fails with a message naming both the field and the click method when
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv' and method 'onViewClicked'");
        target.mToolbarAddIv = Utils.castView(view, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
        viewToolbarAddIv = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself,
        // which avoids double taps running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
        target.mTransferPasteBtn = Utils.castView(view, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
        viewTransferPasteBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
        target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
        target.mTransferNextBtn = Utils.castView(view, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
        viewTransferNextBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
        target.mTransferCollectionImgIv = Utils.findRequiredViewAsType(source, R.id.transfer_collection_img_iv, "field 'mTransferCollectionImgIv'", AppCompatImageView.class);
        target.mTransferCollectionNameTv = Utils.findRequiredViewAsType(source, R.id.transfer_collection_name_tv, "field 'mTransferCollectionNameTv'", AppCompatTextView.class);
        target.mTransferCollectionIdTv = Utils.findRequiredViewAsType(source, R.id.transfer_collection_id_tv, "field 'mTransferCollectionIdTv'", AppCompatTextView.class);
        target.mEvmGasLayout = Utils.findRequiredViewAsType(source, R.id.evm_gas_ll, "field 'mEvmGasLayout'", EvmGasLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HecoCollectionTransferActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that the binding no longer holds the
        // activity.
        this.target = null;

        // After this point the activity's view fields are null, so any later use of them in the
        // activity fails.
        target.mToolbarTitleTv = null;
        target.mToolbarAddIv = null;
        target.mToolbar = null;
        target.mTransferPasteaddressEdit = null;
        target.mTransferPasteBtn = null;
        target.mTransferDetectionIv = null;
        target.mTransferDetectionLl = null;
        target.mTransferNextBtn = null;
        target.mMarqueeView = null;
        target.mTransferCollectionImgIv = null;
        target.mTransferCollectionNameTv = null;
        target.mTransferCollectionIdTv = null;
        target.mEvmGasLayout = null;

        // Listeners are removed from the views themselves because the views may outlive the
        // binding and would otherwise still call into the activity.
        viewToolbarAddIv.setOnClickListener(null);
        viewToolbarAddIv = null;
        viewTransferPasteBtn.setOnClickListener(null);
        viewTransferPasteBtn = null;
        viewTransferNextBtn.setOnClickListener(null);
        viewTransferNextBtn = null;
    }
}
