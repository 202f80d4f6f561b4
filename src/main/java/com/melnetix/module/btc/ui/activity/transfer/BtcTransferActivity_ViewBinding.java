/*
 * Butter Knife binding for the BTC transfer screen. The constructor finds each required view under
 * the given root, casts it and stores it in the activity's fields. It also sends taps on three
 * views to the activity's onViewClicked. unbind undoes this: it nulls every bound field and
 * detaches the three listeners. The binding object keeps the activity as shared state, so binding
 * must happen before the fields are used, and unbind may run only once.
 */
package com.melnetix.module.btc.ui.activity.transfer;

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

import app.wallet.common.res.R;

/**
 * One instance is made per activity and kept until unbind. Its target field also records whether
 * the bindings are still live.
 */
public class BtcTransferActivity_ViewBinding implements Unbinder {

    private BtcTransferActivity target;

    /**
     * These three references are kept apart from the activity fields so unbind can still clear
     * their listeners after the activity fields are nulled.
     */
    private View transferPasteBtnView;
    private View transferAssetEthView;
    private View transferNextBtnView;

    /**
     * Binds against the window's decor view, so every id below must exist somewhere in the
     * activity's whole view tree.
     */
    @UiThread
    public BtcTransferActivity_ViewBinding(BtcTransferActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if the id is missing or the view has the wrong type, and the
     * quoted field text goes into the message. A layout change that drops or retypes one of these
     * ids therefore fails here, at bind time.
     */
    @UiThread
    public BtcTransferActivity_ViewBinding(final BtcTransferActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTransferContactHeader = Utils.findRequiredView(source, R.id.transfer_contactheader, "field 'mTransferContactHeader'");
        target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
        target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
        target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
        target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
        target.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
        // The view is looked up as a plain View first. The same reference is then cast into the
        // typed field and also kept for listener removal in unbind.
        View view = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
        target.mTransferPasteBtn = Utils.castView(view, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
        transferPasteBtnView = view;
        // The debouncing listener ignores rapid repeat taps. The tapped view is passed on so
        // onViewClicked can tell the three clickable views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
        target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
        target.mTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.transfer_money_edit, "field 'mTransferMoneyEdit'", AppCompatEditText.class);
        target.mTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.transfer_ymoney_tv, "field 'mTransferYmoneyTv'", AppCompatTextView.class);
        // Same pattern as the paste button: the local view variable is reused, and the reference
        // is kept in transferAssetEthView for unbind.
        view = Utils.findRequiredView(source, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv' and method 'onViewClicked'");
        target.mTransferAssetethTv = Utils.castView(view, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv'", AppCompatTextView.class);
        transferAssetEthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTransferSettingBtnLl = Utils.findRequiredViewAsType(source, R.id.transfer_setting_btn_ll, "field 'mTransferSettingBtnLl'", LinearLayout.class);
        // Third and last clickable view. All three share onViewClicked as their handler.
        view = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
        target.mTransferNextBtn = Utils.castView(view, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
        transferNextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These two are bound with findRequiredView and no cast, so the activity holds them as
        // plain View fields.
        target.mTransferAddressHeader = Utils.findRequiredView(source, R.id.transferaddress_header, "field 'mTransferAddressHeader'");
        target.mTransferSeekBarLl = Utils.findRequiredView(source, R.id.transfer_seekbar_ll, "field 'mTransferSeekBarLl'");
        target.mTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.transfer_alias_tv, "field 'mTransferAliasTv'", AppCompatTextView.class);
        target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
        target.mTransferCollierTv = Utils.findRequiredViewAsType(source, R.id.transfer_collier_tv, "field 'mTransferCollierTv'", AppCompatTextView.class);
        target.mTransferSettingLl = Utils.findRequiredViewAsType(source, R.id.transfer_setting_ll, "field 'mTransferSettingLl'", LinearLayout.class);
        target.mTransferGasprice = Utils.findRequiredViewAsType(source, R.id.transfer_gasprice, "field 'mTransferGasprice'", AppCompatEditText.class);
        target.mTransferSeekbar = Utils.findRequiredViewAsType(source, R.id.transfer_seekbar, "field 'mTransferSeekbar'", CrystalSeekbar.class);
        target.mTransferSettintTv = Utils.findRequiredViewAsType(source, R.id.transfer_setting_tv, "field 'mTransferSettintTv'", AppCompatTextView.class);
        target.mOpReturnSettingTv = Utils.findRequiredViewAsType(source, R.id.btc_transfer_opreturn_tv, "field 'mOpReturnSettingTv'", AppCompatTextView.class);
        // The hex edit field and ASCII text view are bound by their btc_transfer_opreturn ids,
        // inside the container bound just after them.
        target.mOpReturnHexEt = Utils.findRequiredViewAsType(source, R.id.btc_transfer_opreturn_hex_et, "field 'mOpReturnHexEt'", AppCompatEditText.class);
        target.mOpReturnAsciiTv = Utils.findRequiredViewAsType(source, R.id.btc_transfer_opreturn_ascii_tv, "field 'mOpReturnAsciiTv'", AppCompatTextView.class);
        target.mOpReturnLl = Utils.findRequiredViewAsType(source, R.id.btc_transfer_opreturn_ll, "field 'mOpReturnLl'", LinearLayout.class);
        target.mNewTransferHandingFeeTv = Utils.findRequiredViewAsType(source, R.id.transfer_handing_fee_tv, "field 'mNewTransferHandingFeeTv'", AppCompatTextView.class);
        target.mTransferHandingFeeTv = Utils.findRequiredViewAsType(source, R.id.new_transfer_handing_fee_tv, "field 'mTransferHandingFeeTv'", AppCompatTextView.class);
    }

    /**
     * May be called at most once. A second call throws, because the first call clears target.
     */
    @Override
    @CallSuper
    public void unbind() {
        BtcTransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so the already-cleared check fails on any later
        // call.
        this.target = null;

        // Nulling each field drops the activity's references to the views, and any later use of a
        // field fails fast with a NullPointerException.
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
        target.mTransferSettingBtnLl = null;
        target.mTransferNextBtn = null;
        target.mTransferAddressHeader = null;
        target.mTransferSeekBarLl = null;
        target.mTransferAliasTv = null;
        target.mMarqueeView = null;
        target.mTransferCollierTv = null;
        target.mTransferSettingLl = null;
        target.mTransferGasprice = null;
        target.mTransferSeekbar = null;
        target.mTransferSettintTv = null;
        target.mOpReturnSettingTv = null;
        target.mOpReturnHexEt = null;
        target.mOpReturnAsciiTv = null;
        target.mOpReturnLl = null;
        target.mNewTransferHandingFeeTv = null;
        target.mTransferHandingFeeTv = null;

        // The anonymous listeners hold the activity through the captured target. Removing them
        // stops the views from keeping those listeners, and so the activity, reachable.
        transferPasteBtnView.setOnClickListener(null);
        transferPasteBtnView = null;
        transferAssetEthView.setOnClickListener(null);
        transferAssetEthView = null;
        transferNextBtnView.setOnClickListener(null);
        transferNextBtnView = null;
    }
}
