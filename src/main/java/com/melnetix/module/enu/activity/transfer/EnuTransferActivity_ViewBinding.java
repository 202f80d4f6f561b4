/*
 * Binds the views of the EnuTransferActivity layout to the activity's fields and routes clicks on
 * five of them to the activity's onViewClicked. The constructor looks up each id under a root
 * view, checks its type and stores it on the target. For clickable views it also keeps a private
 * reference so the listener can be removed later. unbind reverses this by nulling every target
 * field and then detaching and dropping the five listeners. A binding is bound once and unbound
 * once, and a second unbind throws.
 */
package com.melnetix.module.enu.activity.transfer;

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

import app.wallet.core.res.R;

public class EnuTransferActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here is how a repeated unbind is detected.
     */
    private EnuTransferActivity target;

    /**
     * Kept only so unbind can remove the click listener, because the target's own field is already
     * nulled by then.
     */
    private View viewEosTransferPasteBtn;
    private View viewEosTransferAssetTv;
    private View viewEosTransferNextBtn;
    private View viewEosMenoPasteBtn;
    private View viewSetDelayTimeTv;

    @UiThread
    public EnuTransferActivity_ViewBinding(EnuTransferActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window, including the toolbar.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnuTransferActivity_ViewBinding(final EnuTransferActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is
        // not of the given class. The quoted text only names the field in that error message.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mMarqueeviewTv = Utils.findRequiredViewAsType(source, R.id.marqueeview_tv, "field 'mMarqueeviewTv'", MarqueeView.class);
        target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
        target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
        target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
        target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
        target.mEosTransferAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_account_edit, "field 'mEosTransferAccountEdit'", AppCompatEditText.class);
        // Clickable views take two steps: findRequiredView returns an untyped View that gets the
        // listener, then castView checks that view against AppCompatButton before it is stored in
        // the field.
        view = Utils.findRequiredView(source, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn' and method 'onViewClicked'");
        target.mEosTransferPasteBtn = Utils.castView(view, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn'", AppCompatButton.class);
        viewEosTransferPasteBtn = view;
        // The listener forwards the clicked view itself, so onViewClicked must tell the five views
        // apart by id. The debouncing base class drops a click that arrives while a previous one
        // is still pending.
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
        view = Utils.findRequiredView(source, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv' and method 'onViewClicked'");
        target.mEosTransferAssetTv = Utils.castView(view, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv'", AppCompatTextView.class);
        viewEosTransferAssetTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEosAddMemoEdit = Utils.findRequiredViewAsType(source, R.id.eos_add_memo_edit, "field 'mEosAddMemoEdit'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn' and method 'onViewClicked'");
        target.mEosTransferNextBtn = Utils.castView(view, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn'", AppCompatButton.class);
        viewEosTransferNextBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no type check, so any view type under these two ids is
        // accepted.
        target.mEosTransferContactHeader = Utils.findRequiredView(source, R.id.eos_transfer_contactheader, "field 'mEosTransferContactHeader'");
        target.mEosTransferAddressHeader = Utils.findRequiredView(source, R.id.eos_transferaddress_header, "field 'mEosTransferAddressHeader'");
        target.mEosMarqueeView = Utils.findRequiredViewAsType(source, R.id.eos_transfer_marqueeview, "field 'mEosMarqueeView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.eos_meno_paste_btn, "field 'mEosMenoPasteBtn' and method 'onViewClicked'");
        target.mEosMenoPasteBtn = Utils.castView(view, R.id.eos_meno_paste_btn, "field 'mEosMenoPasteBtn'", AppCompatButton.class);
        viewEosMenoPasteBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEosMenoPromtTv = Utils.findRequiredViewAsType(source, R.id.eos_meno_promt_tv, "field 'mEosMenoPromtTv'", AppCompatTextView.class);
        // The delay-time text view is clickable too, so it takes the same two-step lookup and the
        // same forwarding listener as the buttons.
        view = Utils.findRequiredView(source, R.id.set_delay_time_tv, "field 'mSetDelayTimeTv' and method 'onViewClicked'");
        target.mSetDelayTimeTv = Utils.castView(view, R.id.set_delay_time_tv, "field 'mSetDelayTimeTv'", AppCompatTextView.class);
        viewSetDelayTimeTv = view;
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
        // The target is copied into a local and the field is cleared before anything else. Any
        // later unbind call therefore fails the null check instead of repeating the work.
        EnuTransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the activity drop its view references, so none of these fields
        // may be used after unbind.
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

        // Each listener captures the target, so leaving it on its view would keep the activity
        // reachable from the view tree.
        viewEosTransferPasteBtn.setOnClickListener(null);
        viewEosTransferPasteBtn = null;
        viewEosTransferAssetTv.setOnClickListener(null);
        viewEosTransferAssetTv = null;
        viewEosTransferNextBtn.setOnClickListener(null);
        viewEosTransferNextBtn = null;
        viewEosMenoPasteBtn.setOnClickListener(null);
        viewEosMenoPasteBtn = null;
        viewSetDelayTimeTv.setOnClickListener(null);
        viewSetDelayTimeTv = null;
    }
}
