/*
 * ButterKnife binding for the import-wallet chooser screen. The constructor finds the toolbar
 * title, the toolbar and three row layouts by id, stores them in the activity's fields and gives
 * each row a debouncing click listener. It keeps its own references to the rows so unbind can
 * remove their listeners after the activity's fields are cleared. It must be built after the
 * layout is set, and unbind may run only once.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.lib.core.res.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the toolbar views and the three import-option rows of DalriTorImportWalletActivity. All
 * three rows send clicks to the same onViewClicked, so that method must tell them apart by the
 * view it receives.
 */
public class DalriTorImportWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already released.
   */
  private DalriTorImportWalletActivity target;

  private View mnenonicItemView;

  private View privatekeyItemView;

  private View keystoreItemView;

  @UiThread
  public DalriTorImportWalletActivity_ViewBinding(DalriTorImportWalletActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DalriTorImportWalletActivity_ViewBinding(final DalriTorImportWalletActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // findRequiredView throws if the id is missing from the layout, so a layout that drops this
    // row fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.keystore_item_ll, "field 'mKeystoreItemLl' and method 'onViewClicked'");
    target.mKeystoreItemLl = Utils.castView(view, R.id.keystore_item_ll, "field 'mKeystoreItemLl'", LinearLayout.class);
    keystoreItemView = view;
    // The debouncing listener ignores repeated taps that arrive before the first tap is processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl' and method 'onViewClicked'");
    target.mPrivatekeyItemLl = Utils.castView(view, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl'", LinearLayout.class);
    privatekeyItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl' and method 'onViewClicked'");
    target.mMnenonicItemLl = Utils.castView(view, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl'", LinearLayout.class);
    mnenonicItemView = view;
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
    DalriTorImportWalletActivity target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mKeystoreItemLl = null;
    target.mPrivatekeyItemLl = null;
    target.mMnenonicItemLl = null;

    // Listeners are removed through the saved views, not the activity fields, because those fields
    // were just set to null.
    keystoreItemView.setOnClickListener(null);
    keystoreItemView = null;
    privatekeyItemView.setOnClickListener(null);
    privatekeyItemView = null;
    mnenonicItemView.setOnClickListener(null);
    mnenonicItemView = null;
  }
}
