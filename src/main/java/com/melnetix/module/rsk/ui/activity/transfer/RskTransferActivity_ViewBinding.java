/*
 * Binds RskTransferActivity's view fields to its layout and wires three of those views to the
 * activity's onViewClicked. A constructor looks each id up under a root view, and the paste
 * button, the asset text and the next button get a debouncing click listener that forwards the
 * clicked view. Those three views are also kept in private fields of this binding, so unbind can
 * remove their listeners after the activity's own fields have been nulled. unbind clears the
 * target reference first, then the activity fields, then the listeners, and a second call throws.
 */
package com.melnetix.module.rsk.ui.activity.transfer;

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

import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import app.wallet.module.rsk.R;

public class RskTransferActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; its presence is how unbind tells a first call from a repeated one.
     */
    private RskTransferActivity target;

    /**
     * Kept separately from the activity's fields because unbind nulls those first and still needs
     * these views to remove their listeners.
     */
    private View viewTransferNextBtn;
    private View viewTransferAssetethTv;
    private View viewTransferPasteBtn;

    @UiThread
    public RskTransferActivity_ViewBinding(RskTransferActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RskTransferActivity_ViewBinding(final RskTransferActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Bound with findRequiredView and no type check, so the field receives a plain View; the
        // address header and seekbar container below are bound the same way.
        target.mTransferContactHeader = Utils.findRequiredView(source, R.id.transfer_contactheader, "field 'mTransferContactHeader'");
        target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
        target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
        target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
        target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
        target.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
        // The view is found once and then cast with castView, so one lookup feeds both the
        // listener and the typed activity field.
        viewTransferPasteBtn = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
        target.mTransferPasteBtn = Utils.castView(viewTransferPasteBtn, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
        // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the
        // first one's reset has run on the main thread, and then calls doClick.
        viewTransferPasteBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three clickable views go to the same onViewClicked, which must tell them
                // apart by the clicked view.
                target.onViewClicked(clickedView);
            }
        });
        target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
        target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
        target.mTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.transfer_money_edit, "field 'mTransferMoneyEdit'", AppCompatEditText.class);
        target.mTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.transfer_ymoney_tv, "field 'mTransferYmoneyTv'", AppCompatTextView.class);
        // Same pattern as the paste button: one lookup, a cast for the field and a debounced click
        // sent to onViewClicked.
        viewTransferAssetethTv = Utils.findRequiredView(source, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv' and method 'onViewClicked'");
        target.mTransferAssetethTv = Utils.castView(viewTransferAssetethTv, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv'", AppCompatTextView.class);
        viewTransferAssetethTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTransferGaslimit = Utils.findRequiredViewAsType(source, R.id.transfer_gaslimit, "field 'mTransferGaslimit'", AppCompatEditText.class);
        target.mTransferGasprice = Utils.findRequiredViewAsType(source, R.id.transfer_gasprice, "field 'mTransferGasprice'", AppCompatEditText.class);
        target.mTransferDecimalEdit = Utils.findRequiredViewAsType(source, R.id.transfer_decimal_edit, "field 'mTransferDecimalEdit'", AppCompatEditText.class);
        target.mTransferSettingIv = Utils.findRequiredViewAsType(source, R.id.transfer_setting_iv, "field 'mTransferSettingIv'", AppCompatImageView.class);
        target.mTransferSettingLl = Utils.findRequiredViewAsType(source, R.id.transfer_setting_ll, "field 'mTransferSettingLl'", LinearLayout.class);
        target.mTransferSettingBtnLl = Utils.findRequiredViewAsType(source, R.id.transfer_setting_btn_ll, "field 'mTransferSettingBtnLl'", LinearLayout.class);
        // The next button follows the same pattern; its clicks go to onViewClicked like the other
        // two.
        viewTransferNextBtn = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
        target.mTransferNextBtn = Utils.castView(viewTransferNextBtn, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
        viewTransferNextBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTransferAddressHeader = Utils.findRequiredView(source, R.id.transferaddress_header, "field 'mTransferAddressHeader'");
        target.mTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.transfer_alias_tv, "field 'mTransferAliasTv'", AppCompatTextView.class);
        target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
        target.mTransferSeekBarLl = Utils.findRequiredView(source, R.id.transfer_seekbar_ll, "field 'mTransferSeekBarLl'");
        // Each typed lookup throws, with the quoted field description in its message, when the id
        // is missing or the view is not the requested type, such as CrystalSeekbar here.
        target.mTransferSeekbar = Utils.findRequiredViewAsType(source, R.id.transfer_seekbar, "field 'mTransferSeekbar'", CrystalSeekbar.class);
        target.mTransferCollierTv = Utils.findRequiredViewAsType(source, R.id.transfer_collier_tv, "field 'mTransferCollierTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RskTransferActivity target = this.target;
        // Calling unbind twice ends here with an IllegalStateException, because the first call
        // already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity view field is reset to null, so the activity must not touch its views
        // after unbind.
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
        target.mTransferGaslimit = null;
        target.mTransferGasprice = null;
        target.mTransferDecimalEdit = null;
        target.mTransferSettingIv = null;
        target.mTransferSettingLl = null;
        target.mTransferSettingBtnLl = null;
        target.mTransferNextBtn = null;
        target.mTransferAddressHeader = null;
        target.mTransferAliasTv = null;
        target.mMarqueeView = null;
        target.mTransferSeekBarLl = null;
        target.mTransferSeekbar = null;
        target.mTransferCollierTv = null;

        // Removing the listeners drops the anonymous classes that captured the activity, so these
        // views stop holding a reference to it.
        viewTransferPasteBtn.setOnClickListener(null);
        viewTransferPasteBtn = null;
        viewTransferAssetethTv.setOnClickListener(null);
        viewTransferAssetethTv = null;
        viewTransferNextBtn.setOnClickListener(null);
        viewTransferNextBtn = null;
    }
}
