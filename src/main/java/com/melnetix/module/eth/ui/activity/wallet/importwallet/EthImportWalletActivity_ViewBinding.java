/*
 * Binds the import-menu screen's views to the activity's fields and wires its four option rows.
 * The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor finds each required view by ID, casts the rows to LinearLayout, and gives each row a
 * debounced listener that calls onViewClicked. unbind clears every field and listener and can run
 * only once.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.shared.res.R;

public class EthImportWalletActivity_ViewBinding implements Unbinder {

  /**
   * Holds the bound activity. unbind sets it to null to mark the binding as cleared.
   */
  private EthImportWalletActivity target;

  /**
   * Each clickable row is kept in its own field so unbind can detach its listener later.
   */
  private View viewKeystoreItemLl;

  private View viewPrivatekeyItemLl;

  private View viewMnenonicItemLl;

  private View viewOtherImportItemLl;

  @UiThread
  public EthImportWalletActivity_ViewBinding(EthImportWalletActivity target) {
    // Lookups start from the decor view, so the content layout must already be set for the
    // required IDs to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EthImportWalletActivity_ViewBinding(final EthImportWalletActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID or a wrong view type makes these lookups throw IllegalStateException, naming
    // the field.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The row is found as a plain View, stored for unbind, then cast for the activity's field.
    view = Utils.findRequiredView(source, R.id.keystore_item_ll, "field 'mKeystoreItemLl' and method 'onViewClicked'");
    target.mKeystoreItemLl = Utils.castView(view, R.id.keystore_item_ll, "field 'mKeystoreItemLl'", LinearLayout.class);
    viewKeystoreItemLl = view;
    // Debouncing drops clicks that arrive before the listener resets on the main thread, so a
    // double tap on a row opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl' and method 'onViewClicked'");
    target.mPrivatekeyItemLl = Utils.castView(view, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl'", LinearLayout.class);
    viewPrivatekeyItemLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl' and method 'onViewClicked'");
    target.mMnenonicItemLl = Utils.castView(view, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl'", LinearLayout.class);
    viewMnenonicItemLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The divider fields are plain View, so no cast is needed and no listener is set.
    target.mLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'mLine1'");
    target.mLine4 = Utils.findRequiredView(source, R.id.view_line4, "field 'mLine4'");
    // The cross-chain row gets a listener even while hidden. It only becomes tappable once
    // initViews makes it visible.
    view = Utils.findRequiredView(source, R.id.other_import_item_ll, "field 'mOtherImportItemLl' and method 'onViewClicked'");
    target.mOtherImportItemLl = Utils.castView(view, R.id.other_import_item_ll, "field 'mOtherImportItemLl'", LinearLayout.class);
    viewOtherImportItemLl = view;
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
    EthImportWalletActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity drops its view references.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mKeystoreItemLl = null;
    target.mPrivatekeyItemLl = null;
    target.mMnenonicItemLl = null;
    target.mLine1 = null;
    target.mLine4 = null;
    target.mOtherImportItemLl = null;

    // Each stored row has its listener removed before its reference is dropped, so the rows no
    // longer call into the activity.
    viewKeystoreItemLl.setOnClickListener(null);
    viewKeystoreItemLl = null;
    viewPrivatekeyItemLl.setOnClickListener(null);
    viewPrivatekeyItemLl = null;
    viewMnenonicItemLl.setOnClickListener(null);
    viewMnenonicItemLl = null;
    viewOtherImportItemLl.setOnClickListener(null);
    viewOtherImportItemLl = null;
  }
}
