/*
 * ButterKnife binding that looks up every view EsnTransferActivity uses by resource id, writes
 * each into the activity's fields, and wires the paste, asset and next views to the activity's
 * onViewClicked. Construction performs the whole lookup at once, so it must run after the layout
 * is set. unbind reverses it by clearing the activity fields and the three click listeners, and it
 * can succeed only once. The three clickable views are kept in this object's own fields so unbind
 * can detach their listeners after the activity fields are nulled.
 */
package com.melnetix.module.esn.ui.activity.transfer;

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
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import app.wallet.core.res.R;

public class EsnTransferActivity_ViewBinding implements Unbinder {

    /**
     * Bound activity; null after unbind, which is how a second unbind is detected.
     */
    private EsnTransferActivity activity;

    /**
     * Views holding click listeners, kept so unbind can remove them; the other bound views need no
     * such handle.
     */
    private View pasteButtonView;
    private View assetEthView;
    private View nextButtonView;

    /**
     * Binds against the window's decor view, so every id is searched across the whole activity
     * window.
     */
    @UiThread
    public EsnTransferActivity_ViewBinding(EsnTransferActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public EsnTransferActivity_ViewBinding(final EsnTransferActivity activity, View source) {
        this.activity = activity;
        // Each findRequiredViewAsType throws if the id is absent or the view has a different
        // class; the quoted string names the field in that error message.
        activity.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Looked up as a plain View, so any view class at this id is accepted.
        activity.mTransferContactHeader = Utils.findRequiredView(source, R.id.transfer_contactheader, "field 'mTransferContactHeader'");
        activity.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
        activity.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
        activity.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
        activity.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
        activity.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
        View view;
        // Clickable views are fetched once as View and cast for the activity field, and that same
        // View object gets the listener and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
        activity.mTransferPasteBtn = Utils.castView(view, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
        pasteButtonView = view;
        // The debouncing listener drops further clicks until its posted reset runs, so a quick
        // double tap reaches onViewClicked once; the activity tells the views apart by the clicked
        // view's id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            activity.onViewClicked(clickedView);
          }
        });
        activity.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
        activity.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
        activity.mTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.transfer_money_edit, "field 'mTransferMoneyEdit'", AppCompatEditText.class);
        activity.mTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.transfer_ymoney_tv, "field 'mTransferYmoneyTv'", AppCompatTextView.class);
        // Second of the three clickable views, bound the same way as the paste button.
        view = Utils.findRequiredView(source, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv' and method 'onViewClicked'");
        activity.mTransferAssetethTv = Utils.castView(view, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv'", AppCompatTextView.class);
        assetEthView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            activity.onViewClicked(clickedView);
          }
        });
        activity.mTransferSeekbar = Utils.findRequiredViewAsType(source, R.id.transfer_seekbar, "field 'mTransferSeekbar'", CrystalSeekbar.class);
        activity.mTransferCollierTv = Utils.findRequiredViewAsType(source, R.id.transfer_collier_tv, "field 'mTransferCollierTv'", AppCompatTextView.class);
        activity.mTransferGaslimit = Utils.findRequiredViewAsType(source, R.id.transfer_gaslimit, "field 'mTransferGaslimit'", AppCompatEditText.class);
        activity.mTransferGasprice = Utils.findRequiredViewAsType(source, R.id.transfer_gasprice, "field 'mTransferGasprice'", AppCompatEditText.class);
        activity.mTransferDecimalEdit = Utils.findRequiredViewAsType(source, R.id.transfer_decimal_edit, "field 'mTransferDecimalEdit'", AppCompatEditText.class);
        activity.mTransferSettingIv = Utils.findRequiredViewAsType(source, R.id.transfer_setting_iv, "field 'mTransferSettingIv'", AppCompatImageView.class);
        activity.mTransferSettingLl = Utils.findRequiredViewAsType(source, R.id.transfer_setting_ll, "field 'mTransferSettingLl'", LinearLayout.class);
        activity.mTransferSettingBtnLl = Utils.findRequiredViewAsType(source, R.id.transfer_setting_btn_ll, "field 'mTransferSettingBtnLl'", LinearLayout.class);
        // Next button, the third clickable view; its listener also routes to onViewClicked.
        view = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
        activity.mTransferNextBtn = Utils.castView(view, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
        nextButtonView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            activity.onViewClicked(clickedView);
          }
        });
        // Two headers and the seek bar row are bound as plain View with no cast.
        activity.mTransferAddressHeader = Utils.findRequiredView(source, R.id.transferaddress_header, "field 'mTransferAddressHeader'");
        activity.mTransferSeekBarLl = Utils.findRequiredView(source, R.id.transfer_seekbar_ll, "field 'mTransferSeekBarLl'");
        activity.mTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.transfer_alias_tv, "field 'mTransferAliasTv'", AppCompatTextView.class);
        // The marquee field is typed as LinearLayout here, so the view at this id must be one or
        // the cast throws.
        activity.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
    }

    /**
     * Sets every bound activity field to null and detaches the click listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        EsnTransferActivity target = activity;
        // A second call finds the field already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as released even if a later step throws.
        activity = null;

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
        target.mTransferSeekbar = null;
        target.mTransferCollierTv = null;
        target.mTransferGaslimit = null;
        target.mTransferGasprice = null;
        target.mTransferDecimalEdit = null;
        target.mTransferSettingIv = null;
        target.mTransferSettingLl = null;
        target.mTransferSettingBtnLl = null;
        target.mTransferNextBtn = null;
        target.mTransferAddressHeader = null;
        target.mTransferSeekBarLl = null;
        target.mTransferAliasTv = null;
        target.mMarqueeView = null;

        // Detaching the listeners drops the anonymous classes that capture the activity, so these
        // views no longer reference it.
        pasteButtonView.setOnClickListener(null);
        pasteButtonView = null;
        assetEthView.setOnClickListener(null);
        assetEthView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
