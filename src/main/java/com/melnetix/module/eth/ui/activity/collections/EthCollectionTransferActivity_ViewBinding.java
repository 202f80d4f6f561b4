/*
 * Connects EthCollectionTransferActivity's annotated fields to views in its layout, and routes
 * clicks on the scan icon, the paste button and the next button to onViewClicked. The constructor
 * looks up every view under a source root, by default the window's decor view. It keeps the three
 * clickable views so unbind can remove their listeners. unbind clears all fields and listeners and
 * may run only once.
 */
package com.melnetix.module.eth.ui.activity.collections;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.core.eth.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.gas.EvmGasLayout;

public class EthCollectionTransferActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses null to detect a second call.
     */
    private EthCollectionTransferActivity target;

    /**
     * Held only so unbind can detach the click listener from each view.
     */
    private View scanView;
    private View pasteView;
    private View nextView;

    @UiThread
    public EthCollectionTransferActivity_ViewBinding(EthCollectionTransferActivity target) {
        // Without an explicit root, lookups search the whole window, so binding must happen after
        // the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EthCollectionTransferActivity_ViewBinding(final EthCollectionTransferActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, when the id is missing or the view has
        // the wrong type, so a layout change without a matching view breaks binding as soon as the
        // screen binds.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Clickable views are found first as plain View and then cast, so the same reference
        // serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.toolbar_add_iv, "field 'mScanIv' and method 'onViewClicked'");
        target.mScanIv = Utils.castView(view, R.id.toolbar_add_iv, "field 'mScanIv'", AppCompatImageView.class);
        scanView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
        target.mTransferPasteBtn = Utils.castView(view, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
        pasteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
        target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
        target.mTransferNextBtn = Utils.castView(view, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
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
        EthCollectionTransferActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mScanIv = null;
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

        // Listeners are removed from the stored views so they no longer call into the activity.
        scanView.setOnClickListener(null);
        scanView = null;
        pasteView.setOnClickListener(null);
        pasteView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
