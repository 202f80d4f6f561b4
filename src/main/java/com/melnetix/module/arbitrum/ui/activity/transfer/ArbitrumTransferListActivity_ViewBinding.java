/*
 * Binds the recipient-chooser layout's views to an ArbitrumTransferListActivity and forwards
 * clicks on the dismiss icon and the contact, wallet, QR and search entries to its onViewClicked.
 * Binding happens in the constructor and must precede any use of those fields. unbind may run only
 * once: it nulls the fields, removes the five listeners and drops the stored view references.
 */
package com.melnetix.module.arbitrum.ui.activity.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.core.res.R;

public class ArbitrumTransferListActivity_ViewBinding implements Unbinder {

	private ArbitrumTransferListActivity target;

	/**
	 * References to the five clickable views, kept so unbind can detach their listeners after the
	 * target's fields are cleared.
	 */
	private View viewClick2dismissIv;
	private View viewTranferContactLl;
	private View viewTranferWalletLl;
	private View viewTranferQrLl;
	private View viewSearchtokenLl;

	@UiThread
	public ArbitrumTransferListActivity_ViewBinding(ArbitrumTransferListActivity target) {
		// Uses the window's decor view as the lookup root, so the layout must already be inflated
		// into the activity.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ArbitrumTransferListActivity_ViewBinding(final ArbitrumTransferListActivity target, View source) {
		this.target = target;

		View view;
		// Each clickable view is looked up as a View and then cast. A missing id therefore reports
		// both the field and the method, while a wrong type reports only the field.
		view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
		target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
		viewClick2dismissIv = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
		target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
		viewTranferContactLl = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
		target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
		viewTranferWalletLl = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The list and the title get no listeners here; taps on list rows are handled by the
		// adapter set up in initViews.
		target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
		target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
		viewTranferQrLl = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
		view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
		target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
		viewSearchtokenLl = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ArbitrumTransferListActivity target = this.target;
		// A second unbind throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mClick2dismissIv = null;
		target.mTranferContactLl = null;
		target.mTranferWalletLl = null;
		target.mTranferRlv = null;
		target.mTranferQrLl = null;
		target.mTranferTitleTv = null;
		target.mSearchtokenLl = null;

		// Listeners are detached through the stored references, because the target's fields were
		// nulled just above.
		viewClick2dismissIv.setOnClickListener(null);
		viewClick2dismissIv = null;
		viewTranferContactLl.setOnClickListener(null);
		viewTranferContactLl = null;
		viewTranferWalletLl.setOnClickListener(null);
		viewTranferWalletLl = null;
		viewTranferQrLl.setOnClickListener(null);
		viewTranferQrLl = null;
		viewSearchtokenLl.setOnClickListener(null);
		viewSearchtokenLl = null;
	}
}
