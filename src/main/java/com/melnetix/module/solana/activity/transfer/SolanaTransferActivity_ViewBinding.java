/*
 * Butter Knife view binding for the Solana transfer screen. The constructor looks up each view by
 * resource id under a source view, casts it to the expected widget type and stores it in the
 * activity's fields. Three of those views (paste button, asset label, next button) also get
 * debounced click listeners that call the activity's single onViewClicked. unbind reverses this by
 * nulling every field and detaching those three listeners. The lookups are required, so the
 * activity's layout must be set before binding, and unbind may run only once.
 */
package com.melnetix.module.solana.activity.transfer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.core.resources.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

/**
 * Solana转账页面.
 * <p>
 */
public class SolanaTransferActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; its null state afterwards marks the binding as cleared and makes a second
     * unbind throw.
     */
    private SolanaTransferActivity target;

    /**
     * Raw views that received click listeners, kept so unbind can remove those listeners after the
     * activity's typed fields are nulled.
     */
    private View pasteView;
    private View assetView;
    private View nextView;

    @UiThread
    public SolanaTransferActivity_ViewBinding(SolanaTransferActivity target) {
        // Uses the window's decor view as the lookup root, which only finds the views once the
        // activity's content view has been inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SolanaTransferActivity_ViewBinding(final SolanaTransferActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: find it untyped, cast it into the field, remember it for
        // unbind, then attach the listener.
        View view;
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
        target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
        target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
        target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
        target.mEosTransferAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_account_edit, "field 'mEosTransferAccountEdit'", AppCompatEditText.class);
        // The description string appears in the exception thrown when the id is missing or the
        // view has the wrong type.
        view = Utils.findRequiredView(source, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn' and method 'onViewClicked'");
        target.mEosTransferPasteBtn = Utils.castView(view, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn'", AppCompatButton.class);
        pasteView = view;
        // The debouncing listener ignores a click arriving before the previous one has been
        // released on the main thread, so a fast double tap calls onViewClicked once.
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
        assetView = view;
        // Routes to the same onViewClicked as the paste button, so the activity has to tell the
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn' and method 'onViewClicked'");
        target.mEosTransferNextBtn = Utils.castView(view, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn'", AppCompatButton.class);
        nextView = view;
        // The next button shares the handler too; debouncing keeps a double tap from invoking it
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as plain View with no cast, so any widget type in the layout satisfies these two
        // fields.
        target.mEosTransferContactHeader = Utils.findRequiredView(source, R.id.eos_transfer_contactheader, "field 'mEosTransferContactHeader'");
        target.mEosTransferAddressHeader = Utils.findRequiredView(source, R.id.eos_transferaddress_header, "field 'mEosTransferAddressHeader'");
        target.mSoltarixFeeTv = Utils.findRequiredViewAsType(source, R.id.soltarix_fee_tv, "field 'mSoltarixFeeTv'", AppCompatTextView.class);
        target.mSetDelayTimeTv = Utils.findRequiredViewAsType(source, R.id.set_delay_time_tv, "field 'mSetDelayTimeTv'", AppCompatTextView.class);
        target.mEosMenoPromtTv = Utils.findRequiredViewAsType(source, R.id.eos_meno_promt_tv, "field 'mEosMenoPromtTv'", AppCompatTextView.class);
        target.mEosMemoLl = Utils.findRequiredViewAsType(source, R.id.eos_memo_ll, "field 'mEosMemoLl'", LinearLayout.class);
        target.mEosMenoPromtLl = Utils.findRequiredViewAsType(source, R.id.eos_memo_promt_ll, "field 'mEosMenoPromtLl'", LinearLayout.class);
        target.mKsmTipEdit = Utils.findRequiredViewAsType(source, R.id.ksm_tip_edit, "field 'mKsmTipEdit'", AppCompatEditText.class);
        target.mKsmTipAliasTv = Utils.findRequiredViewAsType(source, R.id.ksm_tip_alias_tv, "field 'mKsmTipAliasTv'", AppCompatTextView.class);
        target.mKsmTipLl = Utils.findRequiredViewAsType(source, R.id.ksm_tip_ll, "field 'mKsmTipLl'", LinearLayout.class);
        // This paste button gets no click listener in this binding, unlike the transfer paste
        // button above.
        target.mEosMemoPasteBtn = Utils.findRequiredViewAsType(source, R.id.eos_meno_paste_btn, "field 'mEosMemoPasteBtn'", AppCompatButton.class);
        // Also bound as plain View, so only the seekbar itself below is checked against a widget
        // type.
        target.mTransferSeekBarLl = Utils.findRequiredView(source, R.id.transfer_seekbar_ll, "field 'mTransferSeekBarLl'");
        target.mTransferSeekbar = Utils.findRequiredViewAsType(source, R.id.transfer_seekbar, "field 'mTransferSeekbar'", CrystalSeekbar.class);
        target.mTransferCollierTv = Utils.findRequiredViewAsType(source, R.id.transfer_collier_tv, "field 'mTransferCollierTv'", AppCompatTextView.class);
        target.mMemoEdit = Utils.findRequiredViewAsType(source, R.id.eos_add_memo_edit, "field 'mMemoEdit'", AppCompatEditText.class);
        target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.eos_transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is set
        // to null.
        SolanaTransferActivity target = this.target;
        // A second unbind reaches this because target was nulled by the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling every view field drops the activity's references into the view tree.
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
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
        target.mEosTransferNextBtn = null;
        target.mEosTransferContactHeader = null;
        target.mEosTransferAddressHeader = null;
        target.mSoltarixFeeTv = null;
        target.mSetDelayTimeTv = null;
        target.mEosMenoPromtTv = null;
        target.mEosMemoLl = null;
        target.mEosMenoPromtLl = null;
        target.mKsmTipEdit = null;
        target.mKsmTipAliasTv = null;
        target.mKsmTipLl = null;
        target.mEosMemoPasteBtn = null;
        target.mTransferSeekBarLl = null;
        target.mTransferSeekbar = null;
        target.mTransferCollierTv = null;
        target.mMemoEdit = null;
        target.mMarqueeView = null;

        // The stored views are non-null here because the constructor assigns all three, and the
        // guard above stops a repeat call before it reaches these lines.
        pasteView.setOnClickListener(null);
        pasteView = null;
        assetView.setOnClickListener(null);
        assetView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
