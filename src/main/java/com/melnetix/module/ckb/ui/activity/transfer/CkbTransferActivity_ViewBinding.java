/*
 * Looks up every view of the transfer screen in a root view and stores it in the matching field of
 * the activity, so the activity can use those fields once binding is done. Three of the views, the
 * paste button, the asset text and the next button, also get click listeners that all call the
 * activity's single onViewClicked, which must then tell them apart by view id. unbind reverses the
 * work: it nulls every field it set and detaches the three listeners, and it may run only once per
 * binding.
 */
package com.melnetix.module.ckb.ui.activity.transfer;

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

import app.wallet.core.res.R;

public class CkbTransferActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; set in the constructor and cleared first in unbind, where a null
     * value marks the binding as already released.
     */
    private CkbTransferActivity target;

    /**
     * The three clickable views are kept here, apart from the activity's fields, so unbind can
     * still reach them to remove their listeners after those fields are nulled.
     */
    private View viewTransferPasteBtn;
    private View viewTransferAssetethTv;
    private View viewTransferNextBtn;

    @UiThread
    public CkbTransferActivity_ViewBinding(CkbTransferActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set;
        // otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CkbTransferActivity_ViewBinding(final CkbTransferActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from the root or the view is not of the
        // given class; the quoted text names the field in that error message.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTransferContactHeader = Utils.findRequiredView(source, R.id.transfer_contactheader, "field 'mTransferContactHeader'");
        target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
        target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
        target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
        target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
        target.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
        View view;
        // For clickable views the plain view is found first and then cast, keeping the uncast
        // reference for the listener and for the field saved below.
        view = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
        target.mTransferPasteBtn = Utils.castView(view, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
        viewTransferPasteBtn = view;
        // The debouncing listener ignores clicks that arrive before its posted reset runs, which
        // guards onViewClicked against a rapid double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same method with the clicked view, so adding
                // another clickable view means adding a branch on its id there.
                target.onViewClicked(p0);
            }
        });
        target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
        target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
        target.mTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.transfer_money_edit, "field 'mTransferMoneyEdit'", AppCompatEditText.class);
        target.mTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.transfer_ymoney_tv, "field 'mTransferYmoneyTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv' and method 'onViewClicked'");
        target.mTransferAssetethTv = Utils.castView(view, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv'", AppCompatTextView.class);
        viewTransferAssetethTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTransferGaslimit = Utils.findRequiredViewAsType(source, R.id.transfer_gaslimit, "field 'mTransferGaslimit'", AppCompatEditText.class);
        target.mTransferGasprice = Utils.findRequiredViewAsType(source, R.id.transfer_gasprice, "field 'mTransferGasprice'", AppCompatEditText.class);
        target.mTransferDecimalEdit = Utils.findRequiredViewAsType(source, R.id.transfer_decimal_edit, "field 'mTransferDecimalEdit'", AppCompatEditText.class);
        target.mTransferSettingIv = Utils.findRequiredViewAsType(source, R.id.transfer_setting_iv, "field 'mTransferSettingIv'", AppCompatImageView.class);
        target.mTransferSettingLl = Utils.findRequiredViewAsType(source, R.id.transfer_setting_ll, "field 'mTransferSettingLl'", LinearLayout.class);
        target.mTransferSettingBtnLl = Utils.findRequiredViewAsType(source, R.id.transfer_setting_btn_ll, "field 'mTransferSettingBtnLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
        target.mTransferNextBtn = Utils.castView(view, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
        viewTransferNextBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no type check, so any view class in the layout is accepted
        // for this field.
        target.mTransferAddressHeader = Utils.findRequiredView(source, R.id.transferaddress_header, "field 'mTransferAddressHeader'");
        target.mTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.transfer_alias_tv, "field 'mTransferAliasTv'", AppCompatTextView.class);
        target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
        target.mTransferSeekBarLl = Utils.findRequiredView(source, R.id.transfer_seekbar_ll, "field 'mTransferSeekBarLl'");
        target.mTransferSeekbar = Utils.findRequiredViewAsType(source, R.id.transfer_seekbar, "field 'mTransferSeekbar'", CrystalSeekbar.class);
        target.mTransferCollierTv = Utils.findRequiredViewAsType(source, R.id.transfer_collier_tv, "field 'mTransferCollierTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CkbTransferActivity target = this.target;
        // A second call to unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the check above fails on any later call.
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

        // Removing the listeners drops the anonymous objects that capture the activity, so the
        // views no longer keep it reachable after unbinding.
        viewTransferPasteBtn.setOnClickListener(null);
        viewTransferPasteBtn = null;
        viewTransferAssetethTv.setOnClickListener(null);
        viewTransferAssetethTv = null;
        viewTransferNextBtn.setOnClickListener(null);
        viewTransferNextBtn = null;
    }
}
