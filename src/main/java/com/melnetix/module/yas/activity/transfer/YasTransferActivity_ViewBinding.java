/*
 * Looks up each view of a YasTransferActivity by resource id inside a source view, casts it to its
 * expected widget type and stores it in the activity's field. Five of those views also get a
 * debounced click listener that forwards to the activity's onViewClicked. The views carrying
 * listeners are kept in private fields of this binding so that unbind can detach the listeners
 * later. unbind clears the target first, then nulls every bound field, then removes the five
 * listeners, and a second call is refused with an exception.
 */
package com.melnetix.module.yas.activity.transfer;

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

/**
 * Holds the activity only from construction until unbind; a null target marks the bindings as
 * already cleared.
 */
public class YasTransferActivity_ViewBinding implements Unbinder {
    private YasTransferActivity target;

    @UiThread
    public YasTransferActivity_ViewBinding(YasTransferActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set, or
        // the required lookups throw when an id is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YasTransferActivity_ViewBinding(final YasTransferActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found as a plain View, cast into the typed field,
        // remembered for unbind, then given its listener.
        View view;
        // findRequiredViewAsType throws with the quoted field name when the id is missing or the
        // view has another type, so a layout mismatch fails at bind time rather than showing up
        // later as a null field.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mMarqueeviewTv = Utils.findRequiredViewAsType(source, R.id.marqueeview_tv, "field 'mMarqueeviewTv'", MarqueeView.class);
        target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
        target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
        target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
        target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
        target.mEosTransferAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_account_edit, "field 'mEosTransferAccountEdit'", AppCompatEditText.class);
        // The description names both the field and the click method, so an error for a missing
        // view points at both.
        view = Utils.findRequiredView(source, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn' and method 'onViewClicked'");
        target.mEosTransferPasteBtn = Utils.castView(view, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn'", AppCompatButton.class);
        // Kept so unbind can still remove this listener after the typed field on the activity has
        // been nulled.
        pasteBtnView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap normally reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five wired views share this one handler, which has to tell them apart by the
                // clicked view's id.
                target.onViewClicked(p0);
            }
        });
        target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
        target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
        target.mEosTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_money_edit, "field 'mEosTransferMoneyEdit'", AppCompatEditText.class);
        target.mEosTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_alias_tv, "field 'mEosTransferAliasTv'", AppCompatTextView.class);
        target.mEosTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_ymoney_tv, "field 'mEosTransferYmoneyTv'", AppCompatTextView.class);
        // The asset label is a text view but still takes clicks through the same handler.
        view = Utils.findRequiredView(source, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv' and method 'onViewClicked'");
        target.mEosTransferAssetTv = Utils.castView(view, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv'", AppCompatTextView.class);
        assetTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEosAddMemoEdit = Utils.findRequiredViewAsType( source, R.id.eos_add_memo_edit, "field 'mEosAddMemoEdit'", AppCompatEditText.class);
        // The next button is wired the same way and also forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn' and method 'onViewClicked'");
        target.mEosTransferNextBtn = Utils.castView(view, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn'", AppCompatButton.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two headers are bound as plain View with no cast, so any view type under these ids
        // is accepted.
        target.mEosTransferContactHeader = Utils.findRequiredView(source, R.id.eos_transfer_contactheader, "field 'mEosTransferContactHeader'");
        target.mEosTransferAddressHeader = Utils.findRequiredView(source, R.id.eos_transferaddress_header, "field 'mEosTransferAddressHeader'");
        // This id is cast to LinearLayout, unlike the MarqueeView bound to marqueeview_tv above.
        target.mEosMarqueeView = Utils.findRequiredViewAsType(source, R.id.eos_transfer_marqueeview, "field 'mEosMarqueeView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.eos_meno_paste_btn, "field 'mEosMenoPasteBtn' and method 'onViewClicked'");
        target.mEosMenoPasteBtn = Utils.castView(view, R.id.eos_meno_paste_btn, "field 'mEosMenoPasteBtn'", AppCompatButton.class);
        menoPasteBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEosMenoPromtTv = Utils.findRequiredViewAsType(source, R.id.eos_meno_promt_tv, "field 'mEosMenoPromtTv'", AppCompatTextView.class);
        // The delay-time text is the fifth and last view wired for clicks.
        view = Utils.findRequiredView(source, R.id.set_delay_time_tv, "field 'mSetDelayTimeTv' and method 'onViewClicked'");
        target.mSetDelayTimeTv = Utils.castView(view, R.id.set_delay_time_tv, "field 'mSetDelayTimeTv'", AppCompatTextView.class);
        setDelayTimeTvView = view;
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
        // Copies the target into a local before clearing the field, so the rest of the method can
        // still reach the activity.
        YasTransferActivity target = this.target;
        // Guards against a second unbind, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every bound view.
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

        // Each listener is removed before its stored view is dropped, because this field is the
        // only handle left to that view. Each listener's anonymous class captures the activity, so
        // the view no longer reaches the activity afterwards.
        pasteBtnView.setOnClickListener(null);
        pasteBtnView = null;
        assetTvView.setOnClickListener(null);
        assetTvView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
        menoPasteBtnView.setOnClickListener(null);
        menoPasteBtnView = null;
        setDelayTimeTvView.setOnClickListener(null);
        setDelayTimeTvView=null;
    }

    /**
     * Views that carry a click listener, stored only for unbind; the constructor sets them and
     * unbind nulls them.
     */
    private View pasteBtnView;

    private View assetTvView;
    private View  nextBtnView;

    private View menoPasteBtnView;
    private View setDelayTimeTvView;
}
