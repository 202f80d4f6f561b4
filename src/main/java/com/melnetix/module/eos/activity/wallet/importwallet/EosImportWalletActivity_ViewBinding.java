/*
 * Wires EosImportWalletActivity to its layout: it stores the toolbar views and the two option rows
 * into the activity's fields and routes clicks on both rows to onViewClicked. It keeps its own
 * references to the two clickable rows, so unbind can remove their listeners after the activity's
 * fields are cleared. A binding can be unbound only once; a second unbind throws.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shared.wallet.core.eos.R;

public class EosImportWalletActivity_ViewBinding implements Unbinder {
  private EosImportWalletActivity target;

  /**
   * Kept apart from target's fields so unbind can still reach this view after nulling them.
   */
  private View importByPrivatekeyView;

  private View importByMnView;

  @UiThread
  public EosImportWalletActivity_ViewBinding(EosImportWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EosImportWalletActivity_ViewBinding(EosImportWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The row is looked up once and used both as the field and as the click source; the error text
    // names both uses.
    view = Utils.findRequiredView(source, R.id.import_by_privatekey_ll, "field 'mImportByPrivatekeyLl' and method 'onViewClicked'");
    target.mImportByPrivatekeyLl = Utils.castView(view, R.id.import_by_privatekey_ll, "field 'mImportByPrivatekeyLl'", LinearLayout.class);
    importByPrivatekeyView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.import_by_mn_ll, "field 'mImportByMnLl' and method 'onViewClicked'");
    target.mImportByMnLl = Utils.castView(view, R.id.import_by_mn_ll, "field 'mImportByMnLl'", LinearLayout.class);
    importByMnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EosImportWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mImportByPrivatekeyLl = null;
    target.mImportByMnLl = null;

    // Listeners are removed so the rows no longer hold an anonymous listener that refers to
    // target.
    importByPrivatekeyView.setOnClickListener(null);
    importByPrivatekeyView = null;
    importByMnView.setOnClickListener(null);
    importByMnView = null;
  }
}
