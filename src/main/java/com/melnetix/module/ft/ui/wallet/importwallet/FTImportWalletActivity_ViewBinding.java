/*
 * Binds the import-wallet chooser screen's title, toolbar and three option rows to fields on the
 * activity, and sends a tap on any row to the activity's single onViewClicked handler. The
 * constructor looks up each view by id and throws if one is missing or of the wrong type. The row
 * views are also kept here, so that unbind can detach their listeners and drop every reference.
 * unbind may be called only once.
 */
package com.melnetix.module.ft.ui.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.core.ft.R;

public class FTImportWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark that bindings were already
   * cleared.
   */
  private FTImportWalletActivity target;

  /**
   * Kept separately from the activity's field so that unbind can still reach the view after that
   * field has been nulled.
   */
  private View keystoreItemView;

  private View privatekeyItemView;

  private View mnemonicItemView;

  @UiThread
  public FTImportWalletActivity_ViewBinding(FTImportWalletActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FTImportWalletActivity_ViewBinding(final FTImportWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Fetched as a plain View first so the same reference can hold the click listener. castView
    // then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.keystore_item_ll, "field 'mKeystoreItemLl' and method 'onViewClicked'");
    target.mKeystoreItemLl = Utils.castView(view, R.id.keystore_item_ll, "field 'mKeystoreItemLl'", LinearLayout.class);
    keystoreItemView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not start the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row passes its own view to the same handler, so the handler can tell the rows
        // apart by v's id.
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
    mnemonicItemView = view;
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
    FTImportWalletActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mKeystoreItemLl = null;
    target.mPrivatekeyItemLl = null;
    target.mMnenonicItemLl = null;

    // Listeners are removed through the saved views. This must happen here because the activity's
    // fields were nulled above.
    keystoreItemView.setOnClickListener(null);
    keystoreItemView = null;
    privatekeyItemView.setOnClickListener(null);
    privatekeyItemView = null;
    mnemonicItemView.setOnClickListener(null);
    mnemonicItemView = null;
  }
}
