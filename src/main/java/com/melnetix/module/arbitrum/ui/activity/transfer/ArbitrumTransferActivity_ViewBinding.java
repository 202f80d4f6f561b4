/*
 * Binds the views of an ArbitrumTransferActivity layout to the activity's fields and routes clicks
 * on the paste button, the asset text and the next button to its onViewClicked. The constructor
 * looks up every required view by id and fails with a descriptive message if one is missing or of
 * the wrong type. It also keeps its own reference to each clickable view. unbind reverses this
 * once: it nulls the activity's fields, detaches the three click listeners and clears its own
 * references, so the activity no longer holds these views afterwards.
 */
package com.melnetix.module.arbitrum.ui.activity.transfer;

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

import com.melnetix.module.common.widgets.gas.EvmGasLayout;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import app.wallet.core.res.R;

public class ArbitrumTransferActivity_ViewBinding implements Unbinder {

	/**
	 * Cleared by unbind, so a null value marks the binding as already released.
	 */
	private ArbitrumTransferActivity target;

	/**
	 * Clickable views are kept here so unbind can still remove their listeners after the target's
	 * fields are nulled.
	 */
	private View viewTransferPasteBtn;
	private View viewTransferAssetethTv;
	private View viewTransferNextBtn;

	@UiThread
	public ArbitrumTransferActivity_ViewBinding(ArbitrumTransferActivity target) {
		// Binds against the window's decor view, so the activity's content view must already be
		// set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ArbitrumTransferActivity_ViewBinding(final ArbitrumTransferActivity target, View source) {
		this.target = target;

		// Reused for each clickable view. The view is found as a plain View first and then cast,
		// so a missing id reports both the field and the click method.
		View view;
		target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mTransferContactHeader = Utils.findRequiredView(source, R.id.transfer_contactheader, "field 'mTransferContactHeader'");
		target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
		target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
		target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
		target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
		target.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
		view = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
		target.mTransferPasteBtn = Utils.castView(view, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
		viewTransferPasteBtn = view;
		// ButterKnife's DebouncingOnClickListener suppresses clicks that arrive in quick
		// succession before forwarding them to onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
		target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
		target.mTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.transfer_money_edit, "field 'mTransferMoneyEdit'", AppCompatEditText.class);
		target.mTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.transfer_ymoney_tv, "field 'mTransferYmoneyTv'", AppCompatTextView.class);
		// Follows the same pattern as the paste button. All three clickable views share one
		// handler, which has to tell them apart by view id.
		view = Utils.findRequiredView(source, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv' and method 'onViewClicked'");
		target.mTransferAssetethTv = Utils.castView(view, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv'", AppCompatTextView.class);
		viewTransferAssetethTv = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The next button is bound last among the clickable views, with the same lookup, cast and
		// debounced forwarding.
		view = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
		target.mTransferNextBtn = Utils.castView(view, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
		viewTransferNextBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Bound as a plain View with no cast, like mTransferContactHeader.
		target.mTransferAddressHeader = Utils.findRequiredView(source, R.id.transferaddress_header, "field 'mTransferAddressHeader'");
		target.mTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.transfer_alias_tv, "field 'mTransferAliasTv'", AppCompatTextView.class);
		target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
		target.mEvmGasLayout = Utils.findRequiredViewAsType(source, R.id.evm_gas_ll, "field 'mEvmGasLayout'", EvmGasLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ArbitrumTransferActivity target = this.target;
		// A second unbind throws IllegalStateException instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields so the guard above trips on any later call, even if a step
		// below throws.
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
		target.mTransferNextBtn = null;
		target.mTransferAddressHeader = null;
		target.mTransferAliasTv = null;
		target.mMarqueeView = null;
		target.mEvmGasLayout = null;

		// Listeners are removed through the stored views, not through the target's fields, because
		// those fields are already null at this point.
		viewTransferPasteBtn.setOnClickListener(null);
		viewTransferPasteBtn = null;
		viewTransferAssetethTv.setOnClickListener(null);
		viewTransferAssetethTv = null;
		viewTransferNextBtn.setOnClickListener(null);
		viewTransferNextBtn = null;
	}
}
