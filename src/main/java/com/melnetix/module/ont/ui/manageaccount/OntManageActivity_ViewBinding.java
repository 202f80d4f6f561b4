/*
 * Finds each view OntManageActivity marks with @BindView under a root view, stores it in the
 * matching field, and wires the seven clickable rows to onViewClicked; unbind reverses all of it.
 * A missing view or one of the wrong type makes findRequiredView or castView throw with a message
 * naming the field. DebouncingOnClickListener drops further taps that arrive right after one it
 * has accepted.
 */
package com.melnetix.module.ont.ui.manageaccount;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.textview.AutofitTextView;
import app.core.module.ont.R;

public class OntManageActivity_ViewBinding implements Unbinder {
	private OntManageActivity target;

	/**
	 * view2 to view8 keep the clickable views so unbind can remove their listeners after the
	 * target's fields are cleared.
	 */
	private View view2;

	private View view3;

	private View view4;

	private View view5;

	private View view6;

	private View view7;

	private View view8;

	@UiThread
	public OntManageActivity_ViewBinding(OntManageActivity target) {
		// Uses the window's decor view as the root, so the activity's content must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public OntManageActivity_ViewBinding(final OntManageActivity target, View source) {
		this.target = target;

		View view;
		target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mWalletaddressItemLl = Utils.findRequiredViewAsType(source, R.id.walletaddress_item_ll, "field 'mWalletaddressItemLl'", LinearLayout.class);
		// Clickable rows are found first and cast afterwards, so a lookup error can name both the
		// field and onViewClicked.
		view = Utils.findRequiredView(source, R.id.ont_walletname_item_ll, "field 'mWalletnameItemLl' and method 'onViewClicked'");
		target.mWalletnameItemLl = Utils.castView(view, R.id.ont_walletname_item_ll, "field 'mWalletnameItemLl'", LinearLayout.class);
		view2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl' and method 'onViewClicked'");
		target.mCopyKeystoreItemLl = Utils.castView(view, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl'", LinearLayout.class);
		view3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.copy_wif_item_ll, "field 'mCopyWifItemLl' and method 'onViewClicked'");
		target.mCopyWifItemLl = Utils.castView(view, R.id.copy_wif_item_ll, "field 'mCopyWifItemLl'", LinearLayout.class);
		view4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl' and method 'onViewClicked'");
		target.mCopyPrivatekeyItemLl = Utils.castView(view, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl'", LinearLayout.class);
		view5 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl' and method 'onViewClicked'");
		target.mCopyMnenonicItemLl = Utils.castView(view, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl'", LinearLayout.class);
		view6 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.delete_wallet_tv, "field 'mDeleteWalletTv' and method 'onViewClicked'");
		target.mDeleteWalletTv = Utils.castView(view, R.id.delete_wallet_tv, "field 'mDeleteWalletTv'", AppCompatTextView.class);
		view7 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Display-only views are found and cast in one call because they need no listener.
		target.mManageWalletaddressTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaddress_tv, "field 'mManageWalletaddressTv'", AutofitTextView.class);
		target.mManageWalletanameTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaname_tv, "field 'mManageWalletanameTv'", AppCompatTextView.class);
		view = Utils.findRequiredView(source, R.id.ont_walletpassword_item_ll, "field 'mWalletPasswordLl' and method 'onViewClicked'");
		target.mWalletPasswordLl = Utils.castView(view, R.id.ont_walletpassword_item_ll, "field 'mWalletPasswordLl'", LinearLayout.class);
		view8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", AppCompatTextView.class);
		target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OntManageActivity target = this.target;
		// A second unbind throws, since the first one clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbarTitleTv = null;
		target.mToolbar = null;
		target.mWalletaddressItemLl = null;
		target.mWalletnameItemLl = null;
		target.mCopyKeystoreItemLl = null;
		target.mCopyWifItemLl = null;
		target.mCopyPrivatekeyItemLl = null;
		target.mCopyMnenonicItemLl = null;
		target.mDeleteWalletTv = null;
		target.mManageWalletaddressTv = null;
		target.mManageWalletanameTv = null;
		target.mWalletPasswordLl = null;
		target.mNoSecertPayTv = null;
		target.mNoSecertPayLl = null;

		// Removing the listeners drops the views' references to the activity held by the anonymous
		// listeners.
		view2.setOnClickListener(null);
		view2 = null;
		view3.setOnClickListener(null);
		view3 = null;
		view4.setOnClickListener(null);
		view4 = null;
		view5.setOnClickListener(null);
		view5 = null;
		view6.setOnClickListener(null);
		view6 = null;
		view7.setOnClickListener(null);
		view7 = null;
		view8.setOnClickListener(null);
		view8 = null;
	}
}
