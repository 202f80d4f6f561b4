/*
 * Binds IdentityWalletActivity's toolbar, its two row layouts and their labels, and forwards
 * clicks on the create and import rows to onViewClicked. Both rows share that one handler, which
 * receives the clicked view. The two rows are kept in fields so that unbind can clear their
 * listeners along with the activity's fields, and unbind may run only once.
 */
package com.melnetix.module.main.ui.activity.identity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.kit.core.res.R;

public class IdentityWalletActivity_ViewBinding implements Unbinder {
  private IdentityWalletActivity target;

  private View viewCreateWalletLl;

  private View viewImportWalletLl;

  @UiThread
  public IdentityWalletActivity_ViewBinding(IdentityWalletActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityWalletActivity_ViewBinding(final IdentityWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The row is found once and then cast, so the listener goes on the same view the field holds.
    view = Utils.findRequiredView(source, R.id.create_wallet_ll, "field 'mCreateWalletLl' and method 'onViewClicked'");
    target.mCreateWalletLl = Utils.castView(view, R.id.create_wallet_ll, "field 'mCreateWalletLl'", LinearLayout.class);
    viewCreateWalletLl = view;
    // Debounced: repeat clicks are ignored until the queued re-enable runs, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.import_wallet_ll, "field 'mImportWalletLl' and method 'onViewClicked'");
    target.mImportWalletLl = Utils.castView(view, R.id.import_wallet_ll, "field 'mImportWalletLl'", LinearLayout.class);
    viewImportWalletLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A missing label or one of another class throws, naming the field.
    target.mCreateWalletTv = Utils.findRequiredViewAsType(source, R.id.create_wallet_tv, "field 'mCreateWalletTv'", AppCompatTextView.class);
    target.mImportWalletTv = Utils.findRequiredViewAsType(source, R.id.import_wallet_tv, "field 'mImportWalletTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityWalletActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mCreateWalletLl = null;
    target.mImportWalletLl = null;
    target.mCreateWalletTv = null;
    target.mImportWalletTv = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewCreateWalletLl.setOnClickListener(null);
    viewCreateWalletLl = null;
    viewImportWalletLl.setOnClickListener(null);
    viewImportWalletLl = null;
  }
}
