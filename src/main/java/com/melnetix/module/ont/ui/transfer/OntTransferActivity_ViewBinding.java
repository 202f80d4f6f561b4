/*
 * Binds the transfer screen's layout views to OntTransferActivity fields, routes clicks on the
 * paste and next buttons to the activity's onViewClicked, and undoes all of it in unbind. The
 * two-argument constructor does every lookup against the given root view; the one-argument form
 * uses the activity window's decor view as that root. The binding keeps the activity and the two
 * clickable views until unbind. unbind may run only once, and it clears the fields and listeners
 * so the activity no longer holds the views.
 */
package com.melnetix.module.ont.ui.transfer;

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

import app.wallet.core.ont.R;

public class OntTransferActivity_ViewBinding implements Unbinder {
	/**
	 * Kept only so unbind can reach the activity; unbind sets it to null, which also marks the
	 * binding as spent.
	 */
	private OntTransferActivity target;

	/**
	 * The clickable views are kept here because unbind must remove their listeners after the
	 * activity's own fields have been nulled.
	 */
	private View pasteBtnView;
	private View nextBtnView;

	@UiThread
	public OntTransferActivity_ViewBinding(OntTransferActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public OntTransferActivity_ViewBinding(final OntTransferActivity target, View source) {
		this.target = target;

		// Each lookup fails with an exception naming the field if the id is absent from source or,
		// for typed lookups, if the view is of another class, so a layout change shows up here at
		// bind time.
		target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		// Untyped lookup: the view is assigned as found, with no class check.
		target.mTransferContactHeader = Utils.findRequiredView(source, R.id.transfer_contactheader, "field 'mTransferContactHeader'");
		target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
		target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
		target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
		target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
		target.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
		View view;
		// For clickable buttons the view is fetched once untyped and then cast for the field, so
		// the same object gets both the field value and the click listener.
		view = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
		target.mTransferPasteBtn = Utils.castView(view, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
		pasteBtnView = view;
		// The debounced listener forwards the clicked view, so onViewClicked must tell the paste
		// and next buttons apart by the view it receives.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
		target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
		target.mTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.transfer_money_edit, "field 'mTransferMoneyEdit'", AppCompatEditText.class);
		target.mTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.transfer_ymoney_tv, "field 'mTransferYmoneyTv'", AppCompatTextView.class);
		target.mTransferAssetethTv = Utils.findRequiredViewAsType(source, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv'", AppCompatTextView.class);
		target.mTransferSettingBtnLl = Utils.findRequiredViewAsType(source, R.id.transfer_setting_btn_ll, "field 'mTransferSettingBtnLl'", LinearLayout.class);
		View view1;
		view1 = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
		target.mTransferNextBtn = Utils.castView(view1, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
		nextBtnView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mTransferAddressHeader = Utils.findRequiredView(source, R.id.transferaddress_header, "field 'mTransferAddressHeader'");
		target.mTransferSeekBarLl = Utils.findRequiredView(source, R.id.transfer_seekbar_ll, "field 'mTransferSeekBarLl'");
		target.mTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.transfer_alias_tv, "field 'mTransferAliasTv'", AppCompatTextView.class);
		target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
		target.mTransferCollierTv = Utils.findRequiredViewAsType(source, R.id.transfer_collier_tv, "field 'mTransferCollierTv'", AppCompatTextView.class);
		target.mTransferSettingLl = Utils.findRequiredViewAsType(source, R.id.transfer_setting_ll, "field 'mTransferSettingLl'", LinearLayout.class);
		target.mTransferSettingIv = Utils.findRequiredViewAsType(source, R.id.transfer_setting_iv, "field 'mTransferSettingIv'", AppCompatImageView.class);
		target.mTransferGaslimit = Utils.findRequiredViewAsType(source, R.id.transfer_gaslimit, "field 'mTransferGaslimit'", AppCompatEditText.class);
		target.mTransferGasprice = Utils.findRequiredViewAsType(source, R.id.transfer_gasprice, "field 'mTransferGasprice'", AppCompatEditText.class);
		target.mTransferSeekbar = Utils.findRequiredViewAsType(source, R.id.transfer_seekbar, "field 'mTransferSeekbar'", CrystalSeekbar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OntTransferActivity target = this.target;
		// A second unbind throws, because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the field writes, so a failure partway through still leaves the
		// binding marked as spent.
		this.target = null;

		// Every bound field is reset to null so the activity does not keep its views after the
		// binding ends.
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
		target.mTransferSettingIv = null;
		target.mTransferGaslimit = null;
		target.mTransferGasprice = null;
		target.mTransferSeekbar = null;

		// The listeners are removed so the buttons no longer reach the activity through the
		// anonymous click handlers, which capture target.
		pasteBtnView.setOnClickListener(null);
		pasteBtnView = null;
		nextBtnView.setOnClickListener(null);
		nextBtnView = null;
	}
}
