/*
 * Binds the views of TelosTransferActivity's transfer form into the activity's fields with
 * ButterKnife and sends clicks on five of them to its onViewClicked. The constructor looks up each
 * view under a source root and casts it to the declared type. For the clickable views it also
 * keeps the View in a private field here. unbind reverses this: it nulls every field on the
 * activity, then removes the click listeners through the kept references. It can run only once
 * after the constructor.
 */
package com.melnetix.module.telos.activity.transfer;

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

import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import app.wallet.modules.telos.R;

public class TelosTransferActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private TelosTransferActivity target;

    @UiThread
    public TelosTransferActivity_ViewBinding(TelosTransferActivity target) {
        // Uses the window's decor view as the search root, so every ID below must exist somewhere
        // in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TelosTransferActivity_ViewBinding(final TelosTransferActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view is not of the given
        // class. The quoted text names the field in that error.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mMarqueeviewTv = Utils.findRequiredViewAsType(source, R.id.marqueeview_tv, "field 'mMarqueeviewTv'", MarqueeView.class);
        target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
        target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
        target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
        target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
        target.mEosTransferAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_account_edit, "field 'mEosTransferAccountEdit'", AppCompatEditText.class);
        // Reused for each clickable view. It holds the raw View so a listener can be set and the
        // reference kept for unbind.
        View view;
        // Finding and casting are separate steps so the same View can get a listener. The error
        // message names both the field and the method in case the ID is missing.
        view = Utils.findRequiredView(source, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn' and method 'onViewClicked'");
        target.mEosTransferPasteBtn = Utils.castView(view, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn'", AppCompatButton.class);
        pasteButtonView = view;
        // DebouncingOnClickListener ignores clicks that follow a handled one in quick succession,
        // so a fast double tap reaches onViewClicked once. The activity tells the views apart by
        // the one passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
        target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
        target.mEosTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_money_edit, "field 'mEosTransferMoneyEdit'", AppCompatEditText.class);
        target.mEosTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_alias_tv, "field 'mEosTransferAliasTv'", AppCompatTextView.class);
        target.mEosTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_ymoney_tv, "field 'mEosTransferYmoneyTv'", AppCompatTextView.class);
        // The asset text view is also clickable and shares the same onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv' and method 'onViewClicked'");
        target.mEosTransferAssetTv = Utils.castView(view, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv'", AppCompatTextView.class);
        assetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEosAddMemoEdit = Utils.findRequiredViewAsType(source, R.id.eos_add_memo_edit, "field 'mEosAddMemoEdit'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn' and method 'onViewClicked'");
        target.mEosTransferNextBtn = Utils.castView(view, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn'", AppCompatButton.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two headers are bound as plain View with no cast, so any view type with these IDs
        // is accepted.
        target.mEosTransferContactHeader = Utils.findRequiredView(source, R.id.eos_transfer_contactheader, "field 'mEosTransferContactHeader'");
        target.mEosTransferAddressHeader = Utils.findRequiredView(source, R.id.eos_transferaddress_header, "field 'mEosTransferAddressHeader'");
        target.mEosMarqueeView = Utils.findRequiredViewAsType(source, R.id.eos_transfer_marqueeview, "field 'mEosMarqueeView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.eos_meno_paste_btn, "field 'mEosMenoPasteBtn' and method 'onViewClicked'");
        target.mEosMenoPasteBtn = Utils.castView(view, R.id.eos_meno_paste_btn, "field 'mEosMenoPasteBtn'", AppCompatButton.class);
        memoPasteButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEosMenoPromtTv = Utils.findRequiredViewAsType(source, R.id.eos_meno_promt_tv, "field 'mEosMenoPromtTv'", AppCompatTextView.class);
        // The delay time text view is the last of the five clickable views. Each one stored here
        // has its listener cleared in unbind.
        view = Utils.findRequiredView(source, R.id.set_delay_time_tv, "field 'mSetDelayTimeTv' and method 'onViewClicked'");
        target.mSetDelayTimeTv = Utils.castView(view, R.id.set_delay_time_tv, "field 'mSetDelayTimeTv'", AppCompatTextView.class);
        delayTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TelosTransferActivity target = this.target;
        // Guards against a second unbind: target is already null then, so the method throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds the activity, even if a later
        // step throws.
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mMarqueeviewTv = null;
        target.mTransferHeaderCiv = null;
        target.mTransferTonameTv = null;
        target.mTransferNamebadgeTv = null;
        target.mTransferToaddressTv = null;
        target.mEosTransferAccountEdit = null;
        target.mEosTransferPasteBtn = null;
        target.mTransferDetectionIv = null;
        target.mTransferDetectionLl = null;
        target.mEosTransferMoneyEdit = null;
        target.mEosTransferAliasTv = null;
        target.mEosTransferYmoneyTv = null;
        target.mEosTransferAssetTv = null;
        target.mEosAddMemoEdit = null;
        target.mEosTransferNextBtn = null;
        target.mEosTransferContactHeader = null;
        target.mEosTransferAddressHeader = null;
        target.mEosMarqueeView = null;
        target.mEosMenoPasteBtn = null;
        target.mEosMenoPromtTv = null;
        target.mSetDelayTimeTv = null;

        // Each listener captures the activity, so it is removed before the reference is dropped.
        // These five View fields are set only in the constructor.
        pasteButtonView.setOnClickListener(null);
        pasteButtonView = null;
        assetView.setOnClickListener(null);
        assetView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        memoPasteButtonView.setOnClickListener(null);
        memoPasteButtonView = null;
        delayTimeView.setOnClickListener(null);
        delayTimeView = null;
    }

    /**
     * Kept only so unbind can clear the paste button's listener.
     */
    private View pasteButtonView;

    private View assetView;

    private View nextButtonView;

    private View memoPasteButtonView;

    private View delayTimeView;
}
