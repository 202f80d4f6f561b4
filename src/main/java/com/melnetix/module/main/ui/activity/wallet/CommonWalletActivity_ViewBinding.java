/*
 * Connects CommonWalletActivity's annotated fields to views in its layout and sends clicks on the
 * create and import rows to onViewClicked. The constructor must run after the layout is set,
 * because each lookup is required and fails when its view is absent. unbind then releases the
 * fields and listeners, and it can be called only once.
 */
package com.melnetix.module.main.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.main.R;

public class CommonWalletActivity_ViewBinding implements Unbinder {
  private CommonWalletActivity target;

  /**
   * Kept only so unbind can detach the click listener from the create row.
   */
  private View createWalletView;

  /**
   * Kept only so unbind can detach the click listener from the import row.
   */
  private View importWalletView;

  @UiThread
  public CommonWalletActivity_ViewBinding(CommonWalletActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWalletActivity_ViewBinding(final CommonWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, when the id is not found or
    // the view has another type.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The view is found first and cast separately because the same view also receives a click
    // listener below.
    view = Utils.findRequiredView(source, R.id.create_wallet_ll, "field 'mCreateWalletLl' and method 'onViewClicked'");
    target.mCreateWalletLl = Utils.castView(view, R.id.create_wallet_ll, "field 'mCreateWalletLl'", LinearLayout.class);
    createWalletView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.import_wallet_ll, "field 'mImportWalletLl' and method 'onViewClicked'");
    target.mImportWalletLl = Utils.castView(view, R.id.import_wallet_ll, "field 'mImportWalletLl'", LinearLayout.class);
    importWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCreateWalletTv = Utils.findRequiredViewAsType(source, R.id.create_wallet_tv, "field 'mCreateWalletTv'", AppCompatTextView.class);
    target.mImportWalletTv = Utils.findRequiredViewAsType(source, R.id.import_wallet_tv, "field 'mImportWalletTv'", AppCompatTextView.class);
    target.mCreateWalletRootLl = Utils.findRequiredViewAsType(source, R.id.create_wallet_root_ll, "field 'mCreateWalletRootLl'", LinearLayout.class);
    target.mImportWalletRootLl = Utils.findRequiredViewAsType(source, R.id.import_wallet_root_ll, "field 'mImportWalletRootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWalletActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mCreateWalletLl = null;
    target.mImportWalletLl = null;
    target.mCreateWalletTv = null;
    target.mImportWalletTv = null;
    target.mCreateWalletRootLl = null;
    target.mImportWalletRootLl = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    createWalletView.setOnClickListener(null);
    createWalletView = null;
    importWalletView.setOnClickListener(null);
    importWalletView = null;
  }
}
